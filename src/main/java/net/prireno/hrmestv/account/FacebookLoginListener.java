/*
 * Reports how a Facebook login ended, either with filled user info or with an error message.
 */
package net.prireno.hrmestv.account;

public interface FacebookLoginListener {
	void onSuccess(ThirdPartyUserInfo userInfo);

	void onError(String errorMsg);
}
