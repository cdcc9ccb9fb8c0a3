// Stand-in for the Easemob chat SDK: the result callback of login and send (see com.easemob.chat.EMChatManager).
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
