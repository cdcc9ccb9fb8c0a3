/*
 * Holds the signed-in user's AccountStore and a set of per-user stores and caches. They are built
 * once around the application Context and reached through getInstance or its static shortcuts.
 * Account actions such as email, mobile and third-party logins, binding, profile edits and uploads
 * call ApiClient with a callback wrapper from this package. Those wrappers write results back into
 * userSession, and after a login they call logoutAll to reload per-user data and restart the chat
 * session. Third-party login objects are kept in fields from the start of a login until the
 * Activity result or Intent that completes it arrives, and each is cleared after one delivery.
 * clearAll wipes the stores, caches and account on sign-out.
 */
package net.prireno.hrmestv.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import net.prireno.hrmestv.AppUtils;
import net.prireno.hrmestv.CheckoutSelfProfileActivity;
import net.prireno.hrmestv.R;
import net.prireno.hrmestv.SelectLoginActivity;
import net.prireno.hrmestv.UserProfileActivity;
import net.prireno.hrmestv.cache.CacheCleaner;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.CancelableCallback;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.network.PushWebSocket;
import net.prireno.hrmestv.network.ResponseListener;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class AccountManager {

    /**
     * Always the application context, because the private constructor is only reached from
     * getInstance with getApplicationContext().
     */
    Context context;
    ApiClient apiClient;
    /**
     * Current account and profile data. The callback wrappers in this package read and write it
     * directly through this package-private field.
     */
    AccountStore userSession;
    private FollowStore friendManager;
    private FriendCache settingsManager;
    private LikeStore sessionManager;
    private GuessStore pushManager;
    private FavoriteManager syncManager;
    private MessageCache chatManager;
    private NotificationLikeCache groupManager;
    private NotificationFollowedCache contactManager;
    private VoteCache locationManager;
    /**
     * Pending third-party logins are set when a login starts and cleared once onActivityResult or
     * handleWeixinResponse hands them a result.
     */
    private WeiboLogin weiboLogin;
    private TwitterLogin qqLogin;
    private WeChatLogin weixinLogin;
    private FacebookLogin facebookLogin;

    /**
     * Created by the first getInstance call and never reset here, so it lives for the rest of the
     * process.
     */
    private static AccountManager instance = null;

    /**
     * The Context only matters on the first call. Later calls return the same instance whatever
     * Context they pass.
     */
    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * With finish set to true, pressing Cancel sends the Activity to the main screen through
     * LoginDialogListener.
     */
    public static void showLoginDialog(Activity activity, int requestCode, boolean finish) {
        showLoginDialog((Object) activity, requestCode, finish);
    }

    /**
     * A logged-in user whose name matches username opens the self-profile screen, which gets no
     * extras. Any other user's profile gets nick, profileImage and username extras. A logged-out
     * user gets the login picker with request code 7 and a bottom-in animation instead.
     */
    public static void openUserProfile(Activity activity, String username, String nick, String profileImage) {
        Intent intent;

        if (getUserSession(activity).isLoggedIn()) {
            if (getUserSession(activity).getUsername().equals(username)) {
                intent = new Intent(activity, CheckoutSelfProfileActivity.class);
            } else {
                intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("nick", nick);
                intent.putExtra("profileImage", profileImage);
                intent.putExtra("username", username);
            }
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(new Intent(activity, SelectLoginActivity.class), 7);
            activity.overridePendingTransition(R.anim.bottom_in, R.anim.slide_in_none);
        }
    }

    /**
     * Passes finish as false. LoginDialogListener also only acts on that flag for an Activity
     * target.
     */
    public static void showLoginDialog(Fragment fragment, int requestCode) {
        showLoginDialog(fragment, requestCode, false);
    }

    /**
     * object must be an Activity or a Fragment; anything else fails the Fragment cast. One
     * listener serves both buttons and tells them apart by the button id it receives.
     */
    private static void showLoginDialog(Object object, int requestCode, boolean finish) {
        Context context;
        if (object instanceof Activity) {
            context = (Activity) object;
        } else {
            context = ((Fragment) object).getActivity();
        }

        LoginDialogListener listener = new LoginDialogListener(context, object, requestCode, finish);

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(R.string.login_dialog_title);
        alertDialog.setMessage(context.getString(R.string.login_dialog_msg));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), listener);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.sign_in), listener);

        // show() may throw when the host Activity's window is no longer valid. The exception is
        // printed and no dialog appears.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean checkLogin(Activity activity, View lockedView, int tabNum, int current, int requestCode) {
        return checkLogin((Object) activity, lockedView, tabNum, current, requestCode);
    }

    public static boolean checkLogin(Fragment fragment, View lockedView, int tabNum, int current, int requestCode) {
        return checkLogin((Object) fragment, lockedView, tabNum, current, requestCode);
    }

    /**
     * Returns true when nobody is logged in and the login picker was started, so the caller should
     * stop what it was doing. Returns false when a user is logged in, and then nothing is changed.
     */
    private static boolean checkLogin(Object object, View lockedView, int tabNum, int current, int requestCode) {
        Context context;
        if (object instanceof Activity) {
            context = (Activity) object;
        } else {
            context = ((Fragment) object).getActivity();
        }

        if (!AccountManager.getInstance(context).getUserSession().isLoggedIn()) {
            // A null lockedView is allowed and simply skipped.
            if (lockedView != null) {
                lockedView.setEnabled(true);
            }
            Intent intent = new Intent(context, SelectLoginActivity.class);
            // Starting from the Fragment delivers the result to that Fragment's onActivityResult
            // rather than only to its Activity.
            if (object instanceof Activity) {
                ((Activity) object).startActivityForResult(intent, requestCode);
            } else {
                ((Fragment) object).startActivityForResult(intent, requestCode);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Each static shortcut goes through getInstance, so any of them creates the singleton on first
     * use.
     */
    public static AccountStore getUserSession(Context context) {
        return getInstance(context).getUserSession();
    }

    public static FollowStore getFriendManager(Context context) {
        return getInstance(context).getFriendManager();
    }

    public static FriendCache getSettingsManager(Context context) {
        return getInstance(context).getSettingsManager();
    }

    public static LikeStore getSessionManager(Context context) {
        return getInstance(context).getSessionManager();
    }

    public static GuessStore getPushManager(Context context) {
        return getInstance(context).getPushManager();
    }

    public static FavoriteManager getSyncManager(Context context) {
        return getInstance(context).getSyncManager();
    }

    public static MessageCache getChatManager(Context context) {
        return getInstance(context).getChatManager();
    }

    public static NotificationLikeCache getGroupManager(Context context) {
        return getInstance(context).getGroupManager();
    }

    public static NotificationFollowedCache getContactManager(Context context) {
        return getInstance(context).getContactManager();
    }

    public static VoteCache getLocationManager(Context context) {
        return getInstance(context).getLocationManager();
    }

    /**
     * Called by AccountResponseCallback after a login has been stored. It clears the like and
     * message caches, then reloads favorites, follows, votes and guesses for the new user. It
     * fetches the score, ends any open chat session and schedules a fresh chat login.
     */
    final void logoutAll() {
        sessionManager.clear();
        chatManager.clearMessages();
        groupManager.clearMessages();
        contactManager.clearMessages();
        syncManager.syncFavorites();
        friendManager.refreshFromServer();
        locationManager.loadVotes();
        pushManager.load();
        // Despite its name, loginChat only requests the score, and ScoreCallback stores the total
        // in userSession.
        loginChat();

        // The old chat session is closed first, so the delayed login below runs for the account
        // now in userSession.
        if (EMChat.getInstance().isLoggedIn()) {
            EMChatManager.getInstance().logout();
        }

        // new Handler() binds to the calling thread's Looper, so this needs a thread that has one,
        // such as the main thread. The runnable reads the username and session when it fires, 500
        // ms later.
        Handler handler = new Handler();
        handler.postDelayed(new ChatLoginRunnable(this), 500);
    }

    private void loginChat() {
        apiClient.getScore(userSession.getUsername(), new ScoreCallback(this, context));
    }

    public AccountStore getUserSession() {
        return userSession;
    }

    public ProgressRequest<?> updateUserInfo(final String birthday,
                                             final int gender,
                                             final String signature,
                                             final String nick,
                                             final CancelableCallback<Void> callback) {
        // Only values that differ from the stored profile are sent; unchanged ones become null.
        String tmpBirthday = (birthday == null || birthday.equals(userSession.getBirthday())) ? null : birthday;
        // gender is a primitive and cannot be null, so it is boxed only when it differs from the
        // stored value. For example, with 1 stored, passing 2 sends 2 and passing 1 sends null.
        Integer tmpGender = gender != userSession.getGender() ? Integer.valueOf(gender) : null;
        String tmpSignature = (signature == null || signature.equals(userSession.getSignature())) ? null : signature;
        String tmpNick = (nick == null || nick.equals(userSession.getNick())) ? null : nick;

        // UpdateCallback gets the same filtered values and writes them into userSession only after
        // the server accepts them.
        return apiClient.updateUserInfo(
                userSession,
                tmpBirthday,
                tmpGender,
                tmpSignature,
                tmpNick,
                new UpdateCallback(
                        this,
                        tmpBirthday,
                        tmpGender,
                        tmpSignature,
                        tmpNick,
                        callback));
    }

    /**
     * Registration and the login calls below wrap the listener in AccountResponseCallback. That
     * wrapper stores the returned account and runs logoutAll before the caller's onSuccess.
     */
    public ProgressRequest<?> registerEmail(String email, String password, String referrer, int gender, ResponseListener<Void> callback) {
        return apiClient.registerEmail(email, password, referrer, gender, new AccountResponseCallback(this, callback));
    }

    public ProgressRequest<?> bindEmail(String email, String password, String captcha, CancelableCallback<Void> callback) {
        // AccountCallback extends AccountResponseCallback, so a successful bind also replaces the
        // stored account and triggers the same reload, while the caller's cancel state is passed
        // through.
        return apiClient.bindEmail(userSession, email, password, captcha, new AccountCallback(this, callback));
    }

    public ProgressRequest<?> resetPassword(String oldPassword, String newPassword, CancelableCallback<Void> callback) {
        // ChangePasswordCallback stores the session token from the reply when it is non-empty.
        return apiClient.resetPassword(userSession, oldPassword, newPassword, new ChangePasswordCallback(this, callback));
    }

    public ProgressRequest<?> loginMobileCode(String mobile, String captcha, ResponseListener<Void> callback) {
        return apiClient.loginMobileCode(mobile, captcha, new AccountResponseCallback(this, callback));
    }

    /**
     * PhotoUploadCallback keeps these bytes and saves them locally only if the upload succeeds.
     */
    public ProgressRequest<?> uploadProfileImage(byte[] bytes, CancelableCallback<Void> callback) {
        return apiClient.uploadProfileImage(userSession, bytes, new PhotoUploadCallback(this, bytes, callback));
    }

    /**
     * Each pending login receives the same result, whatever the requestCode, and is then dropped,
     * so one login attempt consumes one result. The qqLogin object takes it through
     * onActivityResult2.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (weiboLogin != null) {
            weiboLogin.onActivityResult(requestCode, resultCode, data);
            weiboLogin = null;
        }
        if (qqLogin != null) {
            qqLogin.onActivityResult2(requestCode, resultCode, data);
            qqLogin = null;
        }
        if (facebookLogin != null) {
            facebookLogin.onActivityResult(requestCode, resultCode, data);
            facebookLogin = null;
        }
    }

    /**
     * facbookID is handed to FacebookLogin as its permission argument, where null falls back to
     * public_profile.
     */
    public void loginWithFacebook(Activity activity, String facbookID, ResponseListener<Void> callback) {
        facebookLogin = new FacebookLogin(activity, facbookID, new FacebookAuthListener(this, callback));
        facebookLogin.login();
    }

    public void loginWithWeibo(Activity activity,
                               final ResponseListener<Void> callback) {
        weiboLogin = new WeiboLogin(activity, new ThirdPartyAuthListener(this, callback));
        weiboLogin.startLogin(activity);
    }

    public ProgressRequest<?> loginMobilePassword(String mobile, String password, ResponseListener<Void> callback) {
        return apiClient.loginMobilePassword(mobile, password, new AccountResponseCallback(this, callback));
    }

    public ProgressRequest<?> uploadProfileBanner(final byte[] bytes,
                                                  final CancelableCallback<Void> callback) {
        // CoverUploadCallback saves these bytes as the local banner only after the upload
        // succeeds.
        return apiClient.uploadProfileBanner(userSession, bytes, new CoverUploadCallback(this, bytes, callback));
    }

    public void loginWithTwitter(Activity activity,
                                 final ResponseListener<Void> callback) {
        qqLogin = new TwitterLogin(activity, new TwitterAuthListener(this, callback));
        qqLogin.startLogin(activity);
    }

    /**
     * Unlike the account calls above, the caller's listener goes straight to ApiClient, so success
     * here leaves userSession untouched.
     */
    public ProgressRequest<?> bindMobile(String mobile, String password, ResponseListener<Void> callback) {
        return apiClient.bindMobile(userSession.getUsername(), userSession.getSession(), mobile, password, callback);
    }

    /**
     * This listener also goes straight through without changing any local state.
     */
    public ProgressRequest<?> sendSmsCode(String mobile, String des, final ResponseListener<Void> callback) {
        return apiClient.sendSmsCode(userSession.getUsername(), userSession.getSession(), mobile, des, callback);
    }

    public void loginWithWeixin(Activity activity,
                                final ResponseListener<Void> callback) {
        weixinLogin = new WeChatLogin(activity, new WeixinAuthListener(this, callback));
        weixinLogin.login();
    }

    /**
     * The Weixin login's result arrives as an Intent rather than through onActivityResult. The
     * pending login is used once and then cleared.
     */
    public void handleWeixinResponse(Intent intent) {
        if (weixinLogin != null) {
            weixinLogin.handleResponse(intent);
            weixinLogin = null;
        }
    }

    /**
     * For the signed-in user, a locally saved image file takes priority over url, and a null url
     * clears the view. username must not be null, because equals is called on it.
     */
    public void loadProfileImage(String username, String url, QiniuNetworkImageView imageView) {
        if (username.equals(userSession.getUsername()) && userSession.getProfileImagePath() != null) {
            apiClient.loadImage("file://" + userSession.getProfileImagePath(), imageView);
        } else if (url == null) {
            imageView.setImageUrl(null, null);
        } else {
            apiClient.loadImage(url, imageView);
        }
    }

    /**
     * Checked in the same order as loadProfileImage, but a null url first sets the user_banner
     * drawable as the default.
     */
    public void loadProfileBanner(String username, String url, QiniuNetworkImageView imageView) {
        if (username.equals(userSession.getUsername()) && userSession.getProfileBannerPath() != null) {
            apiClient.loadImage("file://" + userSession.getProfileBannerPath(), imageView);
        } else if (url == null) {
            imageView.setDefaultImageResId(R.drawable.user_banner);
            imageView.setImageUrl(null, null);
        } else {
            apiClient.loadImage(url, imageView);
        }
    }

    public FollowStore getFriendManager() {
        return friendManager;
    }

    public FriendCache getSettingsManager() {
        return settingsManager;
    }

    public LikeStore getSessionManager() {
        return sessionManager;
    }

    public GuessStore getPushManager() {
        return pushManager;
    }

    public FavoriteManager getSyncManager() {
        return syncManager;
    }

    public MessageCache getChatManager() {
        return chatManager;
    }

    public NotificationLikeCache getGroupManager() {
        return groupManager;
    }

    public NotificationFollowedCache getContactManager() {
        return contactManager;
    }

    public VoteCache getLocationManager() {
        return locationManager;
    }

    /**
     * Delegates to AccountStore.logout. The other stores and caches are not touched here.
     */
    public void logout() {
        userSession.logout();
    }

    /**
     * Wipes every per-user store, the WebView caches and databases, the app cache and the stored
     * account, and ends any chat session. It then reconnects the push socket with only the device
     * id and a null session and username.
     */
    public void clearAll() {
        sessionManager.clear();
        chatManager.clearMessages();
        groupManager.clearMessages();
        contactManager.clearMessages();
        syncManager.clearFavorites();
        friendManager.clear();
        settingsManager.clearFollows();

        CacheCleaner cacheCleaner = new CacheCleaner(context);
        cacheCleaner.clearWebViewCache();
        cacheCleaner.clearWebViewDatabases();
        cacheCleaner.clearCache();

        userSession.clearAll();
        if (EMChat.getInstance().isLoggedIn()) {
            EMChatManager.getInstance().logout();
        }
        PushWebSocket.getInstance(context).connect(AppUtils.getDeviceId2(context), null, null);
    }


    /**
     * apiClient and userSession are assigned before the stores that receive this manager are
     * built. Each store gets the application context and this instance.
     */
    private AccountManager(Context context) {
        this.context = context;
        this.apiClient = ApiClient.getInstance(context);
        userSession = new AccountStore(this.context);
        friendManager = new FollowStore(context, this);
        settingsManager = new FriendCache(context, this);
        sessionManager = new LikeStore(context, this);
        pushManager = new GuessStore(context, this);
        syncManager = new FavoriteManager(context, this);
        chatManager = new MessageCache(context, this);
        groupManager = new NotificationLikeCache(context, this);
        contactManager = new NotificationFollowedCache(context, this);
        locationManager = new VoteCache(context, this);
    }

}
