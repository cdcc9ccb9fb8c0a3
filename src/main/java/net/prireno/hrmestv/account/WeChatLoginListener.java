package net.prireno.hrmestv.account;

/**
 * Outcome of one WeChat login attempt: onCodeReceived on success, otherwise onFailed or
 * onUnavailable.
 */
public interface WeChatLoginListener {
    /**
     * Called when the WeChat intent or response could not be handled or does not match the request.
     */
    void onFailed();

    /**
     * Called with the authorization code once the response type and state match the request.
     */
    void onCodeReceived(String code);

    /**
     * Called when WeChat cannot be used: {@code unsupported} is false if it is not installed,
     * true if the installed version does not support the API.
     */
    void onUnavailable(boolean unsupported);
}
