/*
 * Receives JSON messages from page script through call and turns them into app actions. Only
 * messages whose action is "PUT" do anything. Their type selects one of these: storing the user's
 * choices or the right answers for an info id, forcing a fresh login, or opening the comments or
 * the author profile on the host activity. Unknown types are ignored.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.webkit.JavascriptInterface;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.GuessMixSelectedResponse;

public class WebJsBridge {
  final BaseWebActivity host;
  Context context;

  public WebJsBridge(BaseWebActivity host, Context context) {
    this.host = host;
    this.context = context;
  }

  /**
   * Methods marked with JavascriptInterface run on a WebView background thread rather than the UI
   * thread, which matters for any UI work added here.
   */
  @JavascriptInterface
  public void call(String message) {
    GuessMixSelectedResponse response =
      GsonUtils.gson().fromJson(message, GuessMixSelectedResponse.class);
    String action = response.getAction();
    if("PUT".equals(action)) {
      if("USER_CHOICES".equals(response.getType())) {
        AccountManager.getPushManager(host).setUserChoice(
          response.getData().getInfoId(), response.getData().getChoices());
      } else if("RIGHT_ANSWERS".equals(response.getType())) {
        AccountManager.getPushManager(host).setRightAnswer(
          response.getData().getInfoId(), response.getData().getChoices());
      } else if("NEED_LOGIN".equals(response.getType())) {
        // A remaining session is cleared first; then checkLogin is called with the unauthorized
        // message, the login title and the number 4.
        AccountStore accountStore = AccountManager.getUserSession(host);
        if(accountStore.isLoggedIn()) {
          accountStore.clearAll();
        }
        AccountManager.checkLogin(host, null, R.string.unauthorized,
            R.string.login_title, 4);
      } else if("JUMP_COMMENTS_PAGE".equals(response.getType())) {
        host.openReply();
      } else if("JUMP_USER_PROFILE_PAGE".equals(response.getType())) {
        host.openAuthorProfile();
      }
    }
  }
}
