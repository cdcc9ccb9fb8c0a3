package net.prireno.hrmestv.network;

import net.prireno.hrmestv.R;

/**
 * Error reported by the server API, or raised locally. Server codes are wrapped for ease of use
 * on the client side.
 */
public enum ApiError {
    NOT_CONNECTED(R.string.msg_not_connected, 999),

    /* 服务器返回的bean */
    INVALID_EMAIL_FORMAT(R.string.msg_invalid_email, 101),
    EMAIL_REGISTERED(R.string.msg_email_registered, 102),
    NICK_USED(R.string.msg_nick_used, 103),
    EMAIL_NOT_REGISTERED(R.string.msg_email_not_registered, 104),
    INVALID_PASSWORD(R.string.msg_invalid_password, 105),
    EMAIL_BOUND(R.string.msg_email_bound, 106),
    WEIBO_BOUND(R.string.msg_weibo_bound, 107),
    WEIXIN_BOUND(R.string.msg_weixin_bound, 108),
    INVALID_PASSWORD_LENGTH(R.string.msg_invalid_password_length, 109),
    INVALID_PASSWORD_CHARACTER(R.string.msg_invalid_password_character, 110),
    INVALID_OLD_PASSWORD(R.string.msg_invalid_old_password, 111),
    INVALID_NEW_PASSWORD_LENGTH(R.string.msg_invalid_new_password_length, 112),
    INVALID_NEW_PASSWORD_CHARACTER(R.string.msg_invalid_new_password_character, 113),
    WEIXIN_AUTH_FAILED(R.string.msg_weixin_auth_failed, 114),
    INVALID_NICK_LENGTH(R.string.msg_invalid_nick_length, 115),
    CONTAIN_SENSITIVE_WORD(R.string.msg_contain_sensitive_word, 116),
    INVALID_THREAD_LENGTH(R.string.msg_invalid_thread_title_length, 117),
    INVALID_REPLY_LENGTH(R.string.msg_invalid_reply_length, 118),
    USER_UGC_POST_NOT_FOUND(R.string.msg_user_ugc_post_not_found, 119),

    MOBILE_HAS_BEEN_REGISTERED(R.string.msg_mobile_no_has_been_registered, 124),
    INVITE_NOT_EXISTS(R.string.msg_invite_not_exists,125),
    USER_HAS_INVITED(R.string.msg_user_has_invited,126),
    USER_USE_OWN_INVITE(R.string.msg_user_use_own_invite,127),
    MOBILE_OR_PWD_NOT_VALID(R.string.msg_mobile_or_pwd_not_vaild,128),
    CODE_NOT_VALID(R.string.msg_code_not_valid,129),
    OPERATE_TOO_FREQUENTLY(R.string.msg_operate_too_frequently,130),
    INVALID_PHONE_NUM(R.string.msg_phone_No_error,131),
    INVALID_MOB_APPKEY(R.string.msg_mob_appkey_not_vaild, 132),

    /* 本地错误提示 */
    AUTH_CANCELED(R.string.msg_auth_cancelled, null),
    AUTH_FAILED(R.string.msg_auth_failed, null),
    WEIXIN_NOT_INSTALLED(R.string.msg_weixin_not_installed, null),
    WEIXIN_NOT_SUPPORTED(R.string.msg_weixin_not_supported, null),

    /* 错误提示服务器bean*/
    DETAIL_REPLY_CONTENT_LENGTH_MAX(R.string.msg_detail_reply_content_max_length,400),

    DUEL_PAYMENT_FAILURE_SOMETHING(R.string.msg_duel_payment_failure,407),
    DUEL_PAYMENT_NO_MONEY(R.string.msg_duel_no_money,408),
    DUEL_PAYMENT_SLOW_HAND(R.string.msg_duel_payment_be_vote_by_else,409),
    DUEL_PAYMENT_GAME_EXPIRED(R.string.msg_duel_payment_game_expired,410),

    /**
     * Shares its message with DUEL_PAYMENT_GAME_EXPIRED but has a different server code.
     */
    DUEL_CREATE_GAME_EXPIRED(R.string.msg_duel_payment_game_expired,412),

    DELETE_UGC_POST_INVAIL(R.string.msg_delete_ugc_post_invail, 500),
    LIKED_ALREADY(R.string.msg_liked_already, 501),
    UNLIKE_EXCEPTION(R.string.msg_unlike_exception, 502),

    /**
     * Has no server code and is what fromServerCode returns when no constant matches, so its
     * message is shown for any unrecognised code.
     */
    TODO(R.string.msg_todo, null);

    private int messageResId;
    /**
     * An Integer rather than an int, so that local errors can hold null.
     */
    private Integer serverCode;

    ApiError(int stringId, Integer code) {
        messageResId = stringId;
        serverCode = code;
    }

    public static ApiError fromServerCode(Integer serverCode) {
        for (ApiError error : ApiError.values()) {
            // Calling equals on the argument means constants with a null code never match any
            // input.
            if (serverCode != null && serverCode.equals(error.serverCode))
                return error;
        }
        return TODO;
    }

    public int getMessageResId() {
        return messageResId;
    }

    /**
     * A local error or the fallback has no server code and gives 0, which matches no code here.
     */
    public int getServerCode() {
        return serverCode == null ? 0 : serverCode;
    }
}
