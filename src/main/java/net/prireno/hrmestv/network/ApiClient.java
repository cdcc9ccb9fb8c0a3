/*
 * Builds and queues the app's HTTP calls to its backend services through one process-wide instance
 * that owns a Volley request queue, an ImageLoader over a BytesCache, and a ServerUrl that
 * supplies one root URL per service. Each request method joins a root and a path, packs its
 * arguments into name/value Pair objects or a raw body string, and wraps them in one of the
 * request classes (TypedRequest, TypedBodyRequest, VoidParamRequest, UploadImageRequest,
 * SyncRequest) together with the caller's listener or callback. It then adds the request to the
 * shared queue, so results arrive later through that listener. Calls made for a signed-in user
 * read username and session from an AccountStore. resolveUrl and encodePath turn relative or
 * unencoded resource paths into full, percent-encoded URLs for images and static JSON.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.AppUtils;
import net.prireno.hrmestv.ToastHelper;
import net.prireno.hrmestv.account.AccountInfo;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.account.ThirdPartyUserInfo;
import net.prireno.hrmestv.account.WeiboAccountInfo;
import net.prireno.hrmestv.model.EntryPointModel;
import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.InvitationCodeResponse;
import net.prireno.hrmestv.model.PointResponse;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.model.ServerUrl;
import net.prireno.hrmestv.model.net.AccountResponse;
import net.prireno.hrmestv.model.net.ChangePasswordResponse;
import net.prireno.hrmestv.model.net.CheckFriendResponse;
import net.prireno.hrmestv.model.net.DuelHistoryResponse;
import net.prireno.hrmestv.model.net.FavoriteResponseItem;
import net.prireno.hrmestv.model.net.FollowResponse;
import net.prireno.hrmestv.model.net.GameResponse;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.model.net.IpInfo;
import net.prireno.hrmestv.model.net.MessageResponse;
import net.prireno.hrmestv.model.net.NewThreadResponse;
import net.prireno.hrmestv.model.net.RankUserinfoResponse;
import net.prireno.hrmestv.model.net.RepliesAndThreadResponse;
import net.prireno.hrmestv.model.net.RepliesResponse;
import net.prireno.hrmestv.model.net.ScoreResponse;
import net.prireno.hrmestv.model.net.SearchUserResponse;
import net.prireno.hrmestv.model.net.SyncResponse;
import net.prireno.hrmestv.model.net.TagResponse;
import net.prireno.hrmestv.model.net.TopicResponse;
import net.prireno.hrmestv.model.net.UgcLikeResponse;
import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.model.net.UgcUploadResourceResponse;
import net.prireno.hrmestv.model.net.UnreadNotificationResponse;
import net.prireno.hrmestv.model.net.UpdateResponse;
import net.prireno.hrmestv.model.net.UserInfoResponse;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

import org.apache.commons.lang3.StringUtils;

public class ApiClient {
    /**
     * Created lazily by getInstance and never reset in this class, so the first caller's
     * application context is used for the rest of the process.
     */
    private static ApiClient instance = null;

    // Request method codes passed to the request constructors
    private static final int METHOD_GET = 0;
    /**
     * The four codes match Volley's Request.Method values (GET 0, POST 1, PUT 2, DELETE 3).
     */
    private static final int METHOD_POST = 1;
    private static final int METHOD_PUT = 2;
    private static final int METHOD_DELETE = 3;

    /**
     * Gives the root URL of each backend service (account, forum, ugc, duel, score, sync, tag,
     * vote, news, profile, static). Every request URL in this class starts from one of these roots
     * except in uploadFile, getIpInfo and getUpdateInfo.
     */
    private ServerUrl serverUrl;
    /**
     * One queue shared by all requests and the image loader. Volley runs queued requests on its
     * own worker threads and delivers responses back on the main thread.
     */
    private com.android.volley.RequestQueue requestQueue;
    /**
     * Image cache handed to the ImageLoader; clearCache works on it through evictAndGetCache.
     */
    private BytesCache cache;
    /**
     * Loads images over requestQueue and keeps decoded bitmaps in cache. It is used only by
     * loadImage.
     */
    private com.android.volley.toolbox.ImageLoader imageLoader;
    /**
     * Application context from getInstance, passed to every request and also used for the device
     * id, toasts, the account session and the push socket.
     */
    private Context context;

    /**
     * Order matters: the queue and the cache have to exist before the ImageLoader that wraps them
     * is built, and ServerUrl needs the context stored first.
     */
    private ApiClient(Context context) {
        this.context = context;
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this.context);
        cache = new BytesCache();
        imageLoader = new com.android.volley.toolbox.ImageLoader(requestQueue, cache);
        serverUrl = new ServerUrl(this.context);
    }

    /**
     * Stores the application context rather than the caller's context, so the long-lived singleton
     * does not keep an Activity alive. Once the instance exists, later calls ignore their context
     * argument and return the same object.
     */
    public static ApiClient getInstance(Context context) {
        if (ApiClient.instance == null) {
            ApiClient.instance = new ApiClient(context.getApplicationContext());
        }
        return ApiClient.instance;
    }

    /**
     * Percent-encodes each '/'-separated segment on its own, so the slashes themselves survive.
     * URLEncoder does form encoding, which turns a space into '+', so '+' is then replaced with
     * '%20'. A literal '+' in the input has already become '%2B' and is not touched. Example: "a
     * b/c+d" becomes "a%20b/c%2Bd". A leading slash yields an empty first segment and is kept, but
     * String.split drops trailing empty segments, so "x/" comes back as "x".
     */
    private static String encodePath(String path) {
        String[] components = path.split("/");
        for (int i = 0; i < components.length; i++) {
            try {
                components[i] = URLEncoder.encode(components[i], "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                Log.wtf("PRIRENO_DEBUG", "Error in encoding url: " + path, e);
            }
        }
        return StringUtils.join(components, '/');
    }

    // Relative paths are put under the static root; the path of an absolute url is
    // percent-encoded unless it points at a Facebook image host.
    public String resolveUrl(String url) {
        // Returns null for a null url before any parsing takes place.
        if (url == null) return null;
        // Anything without a scheme separator counts as a path relative to the static root. For
        // example, "programs.json" becomes the static root followed by the encoded
        // "programs.json".
        if (!url.contains("://")) {
            url = this.serverUrl.getUrlStaticRoot() + encodePath(url);
        } else if (!Uri.parse(url).getHost().equals("graph.facebook.com") && !Uri.parse(url).getHost().equals("scontent.xx.fbcdn.net")) {
            int startPathIndex = url.indexOf("/", url.indexOf("://") + 3);
            url = url.substring(0, startPathIndex) + encodePath(url.substring(startPathIndex));
        }
        return url;
    }

    /**
     * Calls evictAndGetCache on the image cache and discards what it returns.
     */
    public void clearCache() {
        cache.evictAndGetCache();
    }

    /**
     * Same as the three-argument form with noCache set to false.
     */
    public void loadImage(String url, QiniuNetworkImageView imageView) {
        loadImage(url, imageView, false);
    }

    /**
     * Resolves the url first, so relative paths and unencoded segments reach the view as full
     * URLs. The view then fetches through the shared ImageLoader and honours noCache. A toast
     * showing the resolved URL appears on every call.
     */
    public void loadImage(String url, QiniuNetworkImageView imageView, boolean noCache) {
        url = resolveUrl(url);
        imageView.setImageUrl(url, imageLoader, noCache);
        ToastHelper.showToast(this.context, "GET " + url);
    }

    /**
     * With a null start no start parameter is sent. The pair is built up front, but it is passed
     * only in the else branch, so the text "null" that String.valueOf gives for a null Long never
     * leaves this method.
     */
    public com.android.volley.Request<?> getInstances(Long start, ResponseListener<List<InstanceResponse>> listener) {
        String url = serverUrl.getUrlDuelRoot() + "instances";
        com.android.volley.Request<?> result;
        Pair<String, String> param = Pair.create("start", String.valueOf(start));
        if (start == null) {
            result = requestQueue.add(new TypedRequest<List<InstanceResponse>>(
                    METHOD_GET,
                    url,
                    GsonUtils.TYPE_INSTANCE_RESPONSE,
                    this.context,
                    listener));
        } else {
            result = requestQueue.add(new TypedRequest<List<InstanceResponse>>(
                    METHOD_GET,
                    url,
                    GsonUtils.TYPE_INSTANCE_RESPONSE,
                    this.context,
                    listener,
                    param));
        }
        return result;
    }

    /**
     * Both parameters are always paired, tourney_id even when null, and type goes out as its
     * decimal text.
     */
    public com.android.volley.Request<?> getTopRankUsers(String userId, int type, String tourney_id, ResponseListener<List<RankUserinfoResponse>> listener) {
        String url = serverUrl.getUrlScoreRoot() + "users/" + userId + "/top";
        Pair<String, String> type_param = Pair.create("type", String.valueOf(type));
        Pair<String, String> tourney_id_param = Pair.create("tourney_id", tourney_id);
        return requestQueue.add(new TypedRequest<List<RankUserinfoResponse>>(
                METHOD_GET,
                url,
                GsonUtils.TYPE_RANK_USERINFO_RESPONSE,
                this.context,
                listener,
                type_param,
                tourney_id_param));
    }

    /**
     * Sends a PUT, not a GET, to instances/<id> with a type parameter, as a TypedBodyRequest. It
     * returns the request object itself, so the caller holds a ProgressRequest it can track or
     * cancel.
     */
    public ProgressRequest<?> getDuelInstance(String type, String id, ResponseListener<InstanceResponse> listener) {
        String url = serverUrl.getUrlDuelRoot() + "instances/" + id;
        Pair<String, String> type_param = Pair.create("type", type);
        TypedBodyRequest<InstanceResponse> request = new TypedBodyRequest<>(
                METHOD_PUT,
                url,
                InstanceResponse.class,
                this.context,
                listener,
                type_param);
        requestQueue.add(request);
        return request;
    }

    /**
     * p carries the username and start the numeric offset as decimal text. Both are always sent.
     */
    public com.android.volley.Request<?> getForumThreads(String username, int start, ResponseListener<List<ForumThread>> listener) {
        String url = serverUrl.getUrlForumRoot() + "threads";
        Pair<String, String> username_param = Pair.create("p", username);
        Pair<String, String> start_param = Pair.create("start", String.valueOf(start));
        return requestQueue.add(new TypedRequest<List<ForumThread>>(
                METHOD_GET,
                url,
                GsonUtils.TYPE_FORUM_THREAD_LIST,
                this.context,
                listener,
                username_param,
                start_param));
    }

    /**
     * The tag goes into the path as given. A non-null timestamp becomes the only query parameter,
     * appended as "?timestamp=".
     */
    public com.android.volley.Request<?> getTagUgcPosts(String tag, Long timestamp, ResponseListener<List<UgcResponse>> listener) {
        String url = serverUrl.getUrlUgcRoot() + "tags/" + tag;
        if (timestamp != null)
            url += "?timestamp=" + timestamp;
        return requestQueue.add(new TypedRequest<List<UgcResponse>>(
                METHOD_GET,
                url,
                GsonUtils.TYPE_UGC_POST_RESPONSE,
                this.context,
                listener));
    }

    /**
     * start is optional: when it is null, a null slot is passed instead of a pair, so no start
     * pair is built. username and me are always paired.
     */
    public com.android.volley.Request<?> getFollowedList(String username, String me, String start, ResponseListener<FollowResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "followed_list";
        return requestQueue.add(new TypedRequest<FollowResponse>(
                METHOD_GET,
                url,
                FollowResponse.class,
                this.context,
                listener,
                Pair.create("username", username),
                Pair.create("me", me),
                start == null ? null : Pair.create("start", start)));
    }

    /**
     * Unlike the null-slot pattern used elsewhere, exclusive false still produces an exclusive
     * pair, only with a null value; true sends "1". start and end are paired even when null.
     */
    public com.android.volley.Request<?> getReplies(String threadId, String start, String end, boolean exclusive, ResponseListener<RepliesResponse> listener) {
        String url = serverUrl.getUrlForumRoot() + "replies2";
        return requestQueue.add(new TypedRequest<RepliesResponse>(
                METHOD_GET,
                url,
                RepliesResponse.class,
                this.context,
                listener,
                Pair.create("t", threadId),
                Pair.create("start", start),
                Pair.create("end", end),
                Pair.create("exclusive", exclusive ? "1" : null)));
    }

    /**
     * An empty or null end passes a null slot instead of an end pair. Otherwise end is sent as the
     * cursor, next to t for the thread.
     */
    public com.android.volley.Request<?> getRepliesAndThread(String threadId, String end, ResponseListener<RepliesAndThreadResponse> listener) {
        String url = serverUrl.getUrlForumRoot() + "replies_and_thread2";
        return requestQueue.add(new TypedRequest<RepliesAndThreadResponse>(
                METHOD_GET,
                url,
                RepliesAndThreadResponse.class,
                this.context,
                listener,
                end == null || end.isEmpty() ? null : Pair.create("end", end),
                Pair.create("t", threadId)));
    }

    /**
     * Reconnects the shared PushWebSocket when it reports that it is not connected, then asks for
     * the episode's info list. The session is read again from AccountManager on every call, so a
     * login or logout takes effect on the next call.
     */
    public com.android.volley.Request<?> getSubscribedInfoList(String episodeid, ResponseListener<List<Info>> listener) {
        AccountStore accountStore = AccountManager.getUserSession(context);
        if (!PushWebSocket.getInstance(context).isConnected()) {
            PushWebSocket.getInstance(context).reconnect();
        }
        Log.d("PRIRENO_DEBUG", "getPushedInfoList episodeid=" + episodeid);
        String url = serverUrl.getUrlSyncRoot() + "subscribe/episode/";
        // A logged-out user gets the URL without credentials. episodeid and deviceid are paired
        // either way.
        if (accountStore.isLoggedIn()) {
            // credentials are sent as query parameters
            url += "?username=" + accountStore.getUsername() + "&session=" + accountStore.getSession();
        }
        return requestQueue.add(new TypedRequest<List<Info>>(
                METHOD_GET,
                url,
                GsonUtils.TYPE_INFO_LIST,
                this.context,
                listener,
                Pair.create("episodeid", episodeid),
                Pair.create("deviceid", AppUtils.getDeviceId2(context))));
    }

    /**
     * Exactly one query form is chosen. paged wins and sends flag=2 with pagenum, ignoring
     * timestamp. Otherwise flag=1 is sent, plus start=timestamp only when a timestamp is given.
     * Example: paged false with timestamp 1500 gives "posts/<id>/replies?flag=1&start=1500".
     */
    public com.android.volley.Request<?> getPostReplies(String postId, boolean paged, Long timestamp, int pagenum, ResponseListener<RepliesResponse> listener) {
        String url = serverUrl.getUrlUgcRoot() + "posts/" + postId + "/replies";
        if (paged) {
            url += "?flag=2&pagenum=" + pagenum;
        } else if (timestamp != null) {
            url += "?flag=1&start=" + timestamp;
        } else {
            url += "?flag=1";
        }
        return requestQueue.add(new TypedRequest<RepliesResponse>(
                METHOD_GET,
                url,
                RepliesResponse.class,
                this.context,
                listener));
    }

    /**
     * Mirrors getPostReplies through Pair parameters: flag is "2" when paged and "1" otherwise,
     * and exclusive is "1" only when unpaged. start and pagenum become null slots when they are
     * null.
     */
    public com.android.volley.Request<?> getHotNewReplies(String postId, boolean paged, String start, String pagenum, ResponseListener<RepliesResponse> listener) {
        String url = serverUrl.getUrlForumRoot() + "replies/hot_new";
        return requestQueue.add(new TypedRequest<RepliesResponse>(
                METHOD_GET,
                url,
                RepliesResponse.class,
                this.context,
                listener,
                Pair.create("t", postId),
                Pair.create("flag", paged ? "2" : "1"),
                start != null ? Pair.create("start", start) : null,
                Pair.create("exclusive", paged ? null : "1"),
                pagenum != null ? Pair.create("pagenum", pagenum) : null));
    }

    /**
     * Sends a one-element JSON array under items, which Gson builds from a map holding t and time,
     * e.g. [{"t":"42","time":1000}]. Key order follows the HashMap and may differ. accountStore
     * must be non-null because username and session are read from it.
     */
    public com.android.volley.Request<?> addFavorite(AccountStore accountStore, String postId, long timestamp, CancelableCallback<Void> callback) {
        com.google.gson.Gson gson = GsonUtils.gson();
        Map<String, Object> favor = new HashMap<>();
        favor.put("t", postId);
        favor.put("time", timestamp);
        String url = serverUrl.getUrlAccountRoot() + "favor";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create("items", gson.toJson(Collections.singletonList(favor))));
        return requestQueue.add(request);
    }

    /**
     * The boolean picks the parameter name for the cursor: true sends start=cursor and false sends
     * end=cursor. likeMessage and followMessages use the same scheme against other message paths.
     */
    public com.android.volley.Request<?> getReplyMessages(AccountStore accountStore, String cursor, boolean start, CancelableCallback<MessageResponse> callback) {
        String url = serverUrl.getUrlAccountRoot() + "messages/reply";
        String direction = start ? "start" : "end";
        TypedRequest<MessageResponse> request = new TypedRequest<>(
                METHOD_GET,
                url,
                MessageResponse.class,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create(direction, cursor)
        );
        return requestQueue.add(request);
    }

    /**
     * Fetches the favourite list with a POST that carries only username and session. The response
     * is parsed as a list through TYPE_FAVORITE_RESPONSE.
     */
    public com.android.volley.Request<?> getFavorites(AccountStore accountStore, CancelableCallback<List<FavoriteResponseItem>> callback) {
        String url = serverUrl.getUrlAccountRoot() + "favorite";
        TypedRequest<List<FavoriteResponseItem>> request = new TypedRequest<>(
                METHOD_POST,
                url,
                GsonUtils.TYPE_FAVORITE_RESPONSE,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession())
        );
        return requestQueue.add(request);
    }

    /**
     * The trending and latest feeds page differently. trending uses page_number and ignores
     * timestamp, while latest uses timestamp and ignores pageNumber. Example: trending false with
     * timestamp 900 builds "posts?sort=latest&timestamp=900".
     */
    public com.android.volley.Request<?> getUgcPosts(boolean trending, Long timestamp, Integer pageNumber, ResponseListener<List<UgcResponse>> listener) {
        String url = serverUrl.getUrlUgcRoot() + "posts";
        if (trending) {
            if (pageNumber == null)
                url += "?sort=trending";
            else
                url += "?sort=trending" + "&page_number=" + pageNumber;
        } else {
            if (timestamp == null)
                url += "?sort=latest";
            else
                url += "?sort=latest" + "&timestamp=" + timestamp;
        }
        return requestQueue.add(new TypedRequest<List<UgcResponse>>(
                METHOD_GET,
                url,
                GsonUtils.TYPE_UGC_POST_RESPONSE,
                this.context,
                listener));
    }

    /**
     * like picks the /like or /unlike suffix. The cast holds because requestQueue.add returns the
     * request it was given, which is a TypedRequest, and TypedRequest is a ProgressRequest
     * (registerEmail returns one without a cast).
     */
    public ProgressRequest<?> likePost(boolean like, String id, CancelableCallback<UgcLikeResponse> callback) {
        String url = serverUrl.getUrlUgcRoot() + "posts/" + id;
        url += like ? "/like" : "/unlike";
        return (ProgressRequest<?>) requestQueue.add(new TypedRequest<UgcLikeResponse>(
                METHOD_PUT,
                url,
                GsonUtils.TYPE_UGC_POST_LIKE,
                this.context,
                callback
        ));
    }

    /**
     * The two costs travel as decimal strings with the template and answer ids in a POST to
     * instances. The created instance comes back to the listener, and the request object is
     * returned for tracking.
     */
    public ProgressRequest<?> createDuel(String templateId, String creatorAnswerId, int creatorCost, int competitorCost, ResponseListener<InstanceResponse> listener) {
        String url = serverUrl.getUrlDuelRoot() + "instances";
        TypedBodyRequest<InstanceResponse> request = new TypedBodyRequest<>(
                METHOD_POST,
                url,
                InstanceResponse.class,
                this.context,
                listener,
                Pair.create("template_id", templateId),
                Pair.create("creator_answer_id", creatorAnswerId),
                Pair.create("creator_cost", String.valueOf(creatorCost)),
                Pair.create("competitor_cost", String.valueOf(competitorCost)));
        requestQueue.add(request);
        return request;
    }

    /**
     * Registration sends device details along with the form: the device id from AppUtils, the
     * build model, and device_type fixed at "1". The other loginer calls send the same three
     * values, except the two mobile ones, which send no device_type.
     */
    public ProgressRequest<?> registerEmail(String email, String nick, String newpassword, int gender, ResponseListener<AccountResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "register_email";
        TypedRequest<AccountResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                AccountResponse.class,
                this.context,
                listener,
                Pair.create("device", AppUtils.getDeviceId2(context)),
                Pair.create("device_model", android.os.Build.MODEL),
                Pair.create("device_type", String.valueOf(1)),
                Pair.create("email", email),
                Pair.create("nick", nick),
                Pair.create("newpassword", newpassword),
                Pair.create("gender", String.valueOf(gender)));
        requestQueue.add(request);
        return request;
    }

    /**
     * Sends the mobile number and code together with a fixed key value and the caller's username
     * and session. sendSmsCode builds the same parameter set for the sms/code endpoint.
     */
    public ProgressRequest<?> bindMobile(String username, String session, String mobile, String code, ResponseListener<Void> listener) {
        String url = serverUrl.getUrlAccountRoot() + "thirdparty/bindmobile";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                listener,
                Pair.create("mobile", mobile),
                Pair.create("code", code),
                Pair.create("key", "YOUR_SMS_APP_KEY"),
                Pair.create("session", session),
                Pair.create("username", username));
        requestQueue.add(request);
        return request;
    }

    /**
     * body goes out as the raw POST body. The reply, parsed as UgcUploadResourceResponse, is
     * handed to the callback.
     */
    public ProgressRequest<?> getUploadUrl(String target, String body, CancelableCallback<UgcUploadResourceResponse> callback) {
        String url = serverUrl.getUrlUgcRoot() + "resources/uploadurl";
        TypedBodyRequest<UgcUploadResourceResponse> request = new TypedBodyRequest<>(
                METHOD_POST,
                url,
                UgcUploadResourceResponse.class,
                this.context,
                callback,
                body);
        requestQueue.add(request);
        return request;
    }

    /**
     * The post arrives already serialized in body, and the created post is parsed back as
     * UgcResponse.
     */
    public ProgressRequest<?> createPost(String body, CancelableCallback<UgcResponse> callback) {
        String url = serverUrl.getUrlUgcRoot() + "posts";
        TypedBodyRequest<UgcResponse> request = new TypedBodyRequest<>(
                METHOD_POST,
                url,
                UgcResponse.class,
                this.context,
                callback,
                body);
        requestQueue.add(request);
        return request;
    }

    /**
     * Uploads to the absolute uploadUrl as given, so no server root is prefixed. No method code is
     * passed here, so UploadImageRequest decides how the bytes are sent.
     */
    public ProgressRequest<?> uploadFile(String uploadUrl, byte[] bytes, String filename, CancelableCallback<Void> callback) {
        UploadImageRequest request = new UploadImageRequest(
                uploadUrl,
                bytes,
                filename,
                this.context,
                callback);
        requestQueue.add(request);
        return request;
    }

    /**
     * Only non-null fields are turned into pairs; each null one becomes a null slot. gender goes
     * out as its decimal text, and username and session are always sent.
     */
    public ProgressRequest<?> updateUserInfo(AccountStore accountStore, String birthday, Integer gender, String signature, String nickname, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlAccountRoot() + "update_userinfo";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                birthday == null ? null : Pair.create("birthday", birthday),
                gender == null ? null : Pair.create("gender", gender.toString()),
                signature == null ? null : Pair.create("signature", signature),
                nickname == null ? null : Pair.create("nickname", nickname));
        requestQueue.add(request);
        return request;
    }

    /**
     * reply_to is paired even when replyTo is null. The reply list in the response is parsed as
     * RepliesResponse.
     */
    public ProgressRequest<?> createReply(AccountStore accountStore, String threadId, String content, String replyTo, CancelableCallback<RepliesResponse> callback) {
        String url = serverUrl.getUrlForumRoot() + "new_reply2";
        TypedRequest<RepliesResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                RepliesResponse.class,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create("t", threadId),
                Pair.create("content", content),
                Pair.create("reply_to", replyTo));
        requestQueue.add(request);
        return request;
    }

    /**
     * p carries the forum id here. The response is parsed as NewThreadResponse.
     */
    public ProgressRequest<?> createThread(AccountStore accountStore, String forumId, String content, CancelableCallback<NewThreadResponse> callback) {
        String url = serverUrl.getUrlForumRoot() + "new_thread";
        TypedRequest<NewThreadResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                NewThreadResponse.class,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create("p", forumId),
                Pair.create("content", content));
        requestQueue.add(request);
        return request;
    }

    /**
     * target is the username being followed. unfollow sends the same three pairs to its own
     * endpoint.
     */
    public ProgressRequest<?> follow(AccountStore accountStore, String targetUsername, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlAccountRoot() + "follow";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create("target", targetUsername));
        requestQueue.add(request);
        return request;
    }

    /**
     * Sends the push client id under the session's username.
     */
    public ProgressRequest<?> uploadPushClientId(AccountStore accountStore, String clientId, ResponseListener<Void> listener) {
        String url = serverUrl.getUrlAccountRoot() + "upload_pushclientid";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                listener,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create("clientId", clientId));
        requestQueue.add(request);
        return request;
    }

    /**
     * A GET whose only parameters are username and session.
     */
    public ProgressRequest<?> getUnreadCount(AccountStore accountStore, ResponseListener<UnreadNotificationResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "query_unread_count";
        TypedRequest<UnreadNotificationResponse> request = new TypedRequest<>(
                METHOD_GET,
                url,
                UnreadNotificationResponse.class,
                this.context,
                listener,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession())
                );
        requestQueue.add(request);
        return request;
    }

    /**
     * The profile root is followed by the encoded segment "profile". The bytes are handed over
     * with "profile" and "1.jpg" as the second and third constructor arguments, plus username and
     * session pairs.
     */
    public ProgressRequest<?> uploadProfileImage(AccountStore accountStore, byte[] bytes, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlProfileRoot() + encodePath("profile");
        UploadImageRequest request = new UploadImageRequest(
                url,
                "profile",
                "1.jpg",
                bytes,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()));
        requestQueue.add(request);
        return request;
    }

    /**
     * Sends the account's uid, token, display name and avatar URL, plus the device id, model and
     * device_type; the account comes back as AccountResponse.
     */
    public ProgressRequest<?> loginTwitter(AccountInfo accountInfo, ResponseListener<AccountResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "loginer/twitter";
        TypedRequest<AccountResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                AccountResponse.class,
                this.context,
                listener,
                Pair.create("device", AppUtils.getDeviceId2(context)),
                Pair.create("device_model", android.os.Build.MODEL),
                Pair.create("device_type", String.valueOf(1)),
                Pair.create("uid", accountInfo.uid),
                Pair.create("token", accountInfo.token),
                Pair.create("screen_name", accountInfo.name),
                Pair.create("profile_image", accountInfo.avatarUrl));
        requestQueue.add(request);
        return request;
    }

    /**
     * Same shape as loginTwitter, with one extra pair: token_expire, the decimal text of
     * expiresAt.
     */
    public ProgressRequest<?> loginWeibo(WeiboAccountInfo weiboAccountInfo, ResponseListener<AccountResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "loginer/weibo";
        TypedRequest<AccountResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                AccountResponse.class,
                this.context,
                listener,
                Pair.create("device", AppUtils.getDeviceId2(context)),
                Pair.create("device_model", android.os.Build.MODEL),
                Pair.create("device_type", String.valueOf(1)),
                Pair.create("uid", weiboAccountInfo.uid),
                Pair.create("token", weiboAccountInfo.token),
                Pair.create("token_expire", String.valueOf(weiboAccountInfo.expiresAt)),
                Pair.create("screen_name", weiboAccountInfo.screenName),
                Pair.create("profile_image", weiboAccountInfo.avatarUrl));
        requestQueue.add(request);
        return request;
    }

    /**
     * Same shape as loginTwitter, taking uid, token, name and picture from ThirdPartyUserInfo.
     */
    public ProgressRequest<?> loginFacebook(ThirdPartyUserInfo thirdPartyUserInfo, ResponseListener<AccountResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "loginer/facebook";
        TypedRequest<AccountResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                AccountResponse.class,
                this.context,
                listener,
                Pair.create("device", AppUtils.getDeviceId2(context)),
                Pair.create("device_model", android.os.Build.MODEL),
                Pair.create("device_type", String.valueOf(1)),
                Pair.create("uid", thirdPartyUserInfo.userId),
                Pair.create("token", thirdPartyUserInfo.token),
                Pair.create("screen_name", thirdPartyUserInfo.name),
                Pair.create("profile_image", thirdPartyUserInfo.pictureUrl));
        requestQueue.add(request);
        return request;
    }

    /**
     * Requests the news root itself, with no path suffix and no parameters.
     */
    public ProgressRequest<?> getNewsEntry(ResponseListener<EntryPointModel> listener) {
        String targetUrl = serverUrl.getUrlNewsRoot();
        TypedRequest<EntryPointModel> request = new TypedRequest<>(
                METHOD_GET,
                targetUrl,
                EntryPointModel.class,
                this.context,
                listener);
        requestQueue.add(request);
        return request;
    }

    /**
     * Credentials are appended only when isLoggedIn is true, and accountStore is dereferenced only
     * then, so a logged-out call may pass null for it. Both branches start from the same
     * static-root URL built by resolveUrl.
     */
    public ProgressRequest<?> getPrograms(boolean isLoggedIn, AccountStore accountStore, ResponseListener<EntryPointModel> listener) {
        String url = null;
        if (isLoggedIn) {
            url = resolveUrl("programs.json");
            url += "?username=" + accountStore.getUsername() + "&session=" + accountStore.getSession();
        } else {
            url = resolveUrl("programs.json");
        }

        Log.d("PRIRENO_DEBUG", "getProgramAndHotInfo url= " + url);
        TypedRequest<EntryPointModel> request = new TypedRequest<>(
                METHOD_GET,
                url,
                EntryPointModel.class,
                this.context,
                listener);
        requestQueue.add(request);
        return request;
    }

    /**
     * pagenum goes out as decimal text. getDuelHistory differs only by the /history path suffix.
     */
    public com.android.volley.Request<?> getDuelUserGames(String user_id, int pageNum, ResponseListener<GameResponse> listener) {
        String url = serverUrl.getUrlDuelRoot() + "users/" + user_id;
        return requestQueue.add(new TypedRequest<GameResponse>(
                METHOD_GET,
                url,
                GameResponse.class,
                this.context,
                listener,
                Pair.create("pagenum", String.valueOf(pageNum))));
    }

    /**
     * sort=latest is already in the URL, so the optional timestamp is joined with '&' rather than
     * '?'.
     */
    public com.android.volley.Request<?> getProgramUgcPosts(String programId, Long timestamp, ResponseListener<List<UgcResponse>> listener) {
        String url = serverUrl.getUrlUgcRoot() + "programs/" + programId + "?sort=latest";
        if (timestamp != null)
            url += "&timestamp=" + timestamp;
        return requestQueue.add(new TypedRequest<List<UgcResponse>>(
                METHOD_GET,
                url,
                GsonUtils.TYPE_UGC_POST_RESPONSE,
                this.context,
                listener));
    }

    /**
     * The caller's own name travels as username. pageNum is passed through as given text.
     */
    public com.android.volley.Request<?> searchUsers(String keyword, String me, String pageNum, ResponseListener<SearchUserResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "search_user";
        return requestQueue.add(new TypedRequest<SearchUserResponse>(
                METHOD_GET,
                url,
                SearchUserResponse.class,
                this.context,
                listener,
                Pair.create("keyword", keyword),
                Pair.create("username", me),
                Pair.create("pagenum", pageNum)));
    }

    /**
     * Unlike getFollowedList, start is paired even when null, and getAll becomes "1" or "0".
     */
    public com.android.volley.Request<?> getFollowingList(String username, String me, String start, boolean getAll, ResponseListener<FollowResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "following_list";
        return requestQueue.add(new TypedRequest<FollowResponse>(
                METHOD_GET,
                url,
                FollowResponse.class,
                this.context,
                listener,
                Pair.create("username", username),
                Pair.create("me", me),
                Pair.create("start", start),
                Pair.create("get_all", getAll ? "1" : "0")));
    }

    /**
     * Both names are always paired; the result is parsed as CheckFriendResponse.
     */
    public com.android.volley.Request<?> checkFriend(String username, String me, ResponseListener<CheckFriendResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "check_friend";
        return requestQueue.add(new TypedRequest<CheckFriendResponse>(
                METHOD_GET,
                url,
                CheckFriendResponse.class,
                this.context,
                listener,
                Pair.create("username", username),
                Pair.create("me", me)
        ));
    }


    /**
     * Counterpart of getSubscribedInfoList, sent as a POST with the same credential and deviceid
     * handling but without the push socket reconnect.
     */
    public com.android.volley.Request<?> unsubscribeInfoList(String episodeId, ResponseListener<List<Info>> listener) {
        AccountStore accountStore;
        accountStore = AccountManager.getUserSession(context);
        String url = serverUrl.getUrlSyncRoot() + "unsubscribe/episode/";
        if (accountStore.isLoggedIn()) {
            url += "?username=" + accountStore.getUsername() + "&session=" + accountStore.getSession();
        }
        Log.d("PRIRENO_DEBUG", "unSubscribeInfoList episodeid=" + episodeId);
        return requestQueue.add(new TypedRequest<List<Info>>(
                METHOD_POST,
                url,
                GsonUtils.TYPE_INFO_LIST,
                this.context,
                listener,
                Pair.create("episodeid", episodeId),
                Pair.create("deviceid", AppUtils.getDeviceId2(context))));
    }

    /**
     * Uses the cursor scheme of getReplyMessages against messages/like.
     */
    public com.android.volley.Request<?> likeMessage(AccountStore accountStore, String cursor, boolean start, CancelableCallback<MessageResponse> callback) {
        String url = serverUrl.getUrlAccountRoot() + "messages/like";
        String direction = start ? "start" : "end";
        TypedRequest<MessageResponse> request = new TypedRequest<>(
                METHOD_GET,
                url,
                MessageResponse.class,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create(direction, cursor)
        );
        return requestQueue.add(request);
    }

    /**
     * The cast relies on requestQueue.add returning the TypedRequest it was given.
     */
    public ProgressRequest<?> getTopics(ResponseListener<List<TopicResponse>> listener) {
        String url = serverUrl.getUrlDuelRoot() + "topics";
        return (ProgressRequest<?>) requestQueue.add(new TypedRequest<List<TopicResponse>>(
                METHOD_GET,
                url,
                GsonUtils.TYPE_TOPIC_RESPONSE,
                this.context,
                listener));
    }

    /**
     * A PUT with no parameters. like chooses the /like or /unlike suffix, as in likePost, but
     * against replies/<id>.
     */
    public com.android.volley.Request<?> likeReply(boolean like, String id, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlUgcRoot() + "replies/" + id;
        url += like ? "/like" : "/unlike";
        return requestQueue.add(new VoidParamRequest(
                METHOD_PUT,
                url,
                this.context,
                callback
        ));
    }

    /**
     * Same parameters as bindMobile, sent to sms/code.
     */
    public ProgressRequest<?> sendSmsCode(String username, String session, String mobile, String code, ResponseListener<Void> listener) {
        String url = serverUrl.getUrlAccountRoot() + "sms/code";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                listener,
                Pair.create("mobile", mobile),
                Pair.create("code", code),
                Pair.create("key", "YOUR_SMS_APP_KEY"),
                Pair.create("session", session),
                Pair.create("username", username));
        requestQueue.add(request);
        return request;
    }

    /**
     * body is the already serialized reply. The created reply is parsed as Reply.
     */
    public ProgressRequest<?> createReplyTo(String id, String body, CancelableCallback<Reply> callback) {
        String url = serverUrl.getUrlUgcRoot() + "posts/" + id + "/replies";
        TypedBodyRequest<Reply> request = new TypedBodyRequest<>(
                METHOD_POST,
                url,
                Reply.class,
                this.context,
                callback,
                body);
        requestQueue.add(request);
        return request;
    }

    /**
     * A PUT with no parameters; the post id appears only in the path.
     */
    public ProgressRequest<?> reportPost(String id, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlUgcRoot() + "posts" + "/" + id + "/report";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_PUT,
                url,
                this.context,
                callback);
        requestQueue.add(request);
        return request;
    }

    /**
     * Adds email, nick and password to the account named by the store's username and session; the
     * result is parsed as AccountResponse.
     */
    public ProgressRequest<?> bindEmail(AccountStore store, String email, String nick, String newpassword, CancelableCallback<AccountResponse> callback) {
        String url = serverUrl.getUrlAccountRoot() + "bind_email";
        TypedRequest<AccountResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                AccountResponse.class,
                this.context,
                callback,
                Pair.create("username", store.getUsername()),
                Pair.create("session", store.getSession()),
                Pair.create("email", email),
                Pair.create("nick", nick),
                Pair.create("newpassword", newpassword));
        requestQueue.add(request);
        return request;
    }

    /**
     * r names the reply within thread t. unlikeThread sends the same four pairs to the unlike
     * endpoint.
     */
    public ProgressRequest<?> likeThread(AccountStore store, String threadId, String replyId, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlForumRoot() + "like";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                callback,
                Pair.create("username", store.getUsername()),
                Pair.create("session", store.getSession()),
                Pair.create("t", threadId),
                Pair.create("r", replyId));
        requestQueue.add(request);
        return request;
    }

    /**
     * Mirror of follow: the same three pairs, posted to unfollow.
     */
    public ProgressRequest<?> unfollow(AccountStore accountStore, String targetUsername, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlAccountRoot() + "unfollow";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create("target", targetUsername));
        requestQueue.add(request);
        return request;
    }

    /**
     * id selects the notification, under the session's username.
     */
    public ProgressRequest<?> deleteNotification(AccountStore accountStore, String id, ResponseListener<Void> listener) {
        String url = serverUrl.getUrlAccountRoot() + "delete_notification";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                listener,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create("id", id));
        requestQueue.add(request);
        return request;
    }

    /**
     * Same upload as uploadProfileImage, but to the profile_banner segment and with "image" as the
     * second constructor argument.
     */
    public ProgressRequest<?> uploadProfileBanner(AccountStore accountStore, byte[] bytes, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlProfileRoot() + encodePath("profile_banner");
        UploadImageRequest request = new UploadImageRequest(
                url,
                "image",
                "1.jpg",
                bytes,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession())
                );
        requestQueue.add(request);
        return request;
    }

    /**
     * Same request as getDuelUserGames with /history appended; pagenum goes out as decimal text.
     */
    public com.android.volley.Request<?> getDuelHistory(String user_id, int pageNum, ResponseListener<GameResponse> listener) {
        String url = serverUrl.getUrlDuelRoot() + "users/" + user_id + "/history";
        return requestQueue.add(new TypedRequest<GameResponse>(
                METHOD_GET,
                url,
                GameResponse.class,
                this.context,
                listener,
                Pair.create("pagenum", String.valueOf(pageNum))));
    }

    /**
     * A non-null timestamp is the only query parameter.
     */
    public com.android.volley.Request<?> getUserUgcPosts(String user_id, Long timestamp, ResponseListener<List<UgcResponse>> listener) {
        String url = serverUrl.getUrlUgcRoot() + "users/" + user_id;
        if (timestamp != null)
            url += "?timestamp=" + timestamp;
        return requestQueue.add(new TypedRequest<List<UgcResponse>>(
                METHOD_GET,
                url,
                GsonUtils.TYPE_UGC_POST_RESPONSE,
                this.context,
                listener));
    }

    /**
     * services to check user invitation
     *
     * @param username the username
     * @param session  the username session
     * @param invite   the invitation code
     * @return  the queued request
     */
    public com.android.volley.Request<?> checkInvite(String username, String session, String invite, ResponseListener<InvitationCodeResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "check_invite";
        return requestQueue.add(new TypedRequest<InvitationCodeResponse>(
                METHOD_POST,
                url,
                InvitationCodeResponse.class,
                this.context,
                listener,
                Pair.create("invite", String.valueOf(invite)),
                Pair.create("session", session),
                Pair.create("username", String.valueOf(username))));
    }

    /**
     * Sends t as the thread to drop. The return value is whatever requestQueue.add gives back for
     * this request.
     */
    public com.android.volley.Request<?> unfavor(AccountStore store, String threadId, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlAccountRoot() + "unfavor";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                callback,
                Pair.create("username", store.getUsername()),
                Pair.create("session", store.getSession()),
                Pair.create("t", threadId));
        return requestQueue.add(request);
    }

    /**
     * Uses the cursor scheme of getReplyMessages against messages/follow.
     */
    public com.android.volley.Request<?> followMessages(AccountStore accountStore, String cursor, boolean start, CancelableCallback<MessageResponse> callback) {
        String url = serverUrl.getUrlAccountRoot() + "messages/follow";
        String direction = start ? "start" : "end";
        TypedRequest<MessageResponse> request = new TypedRequest<>(
                METHOD_GET,
                url,
                MessageResponse.class,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create(direction, cursor)
        );
        return requestQueue.add(request);
    }

    /**
     * Appends "/hot" to the tag root. getTags instead uses the bare root with an s parameter.
     */
    public com.android.volley.Request<?> getHotTags(ResponseListener<List<TagResponse>> listener) {
        String targetUrl = serverUrl.getUrlTagRoot() + "/hot";
        TypedRequest<List<TagResponse>> request = new TypedRequest<>(
                METHOD_GET,
                targetUrl,
                GsonUtils.TYPE_TAG_RESPONSE,
                this.context,
                listener);
        return requestQueue.add(request);
    }

    /**
     * Both names are always paired, and the request object is returned for tracking.
     */
    public ProgressRequest<?> getUserInfo(String username, String me, ResponseListener<UserInfoResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "userinfo";
        TypedRequest<UserInfoResponse> request = new TypedRequest<>(
                METHOD_GET,
                url,
                UserInfoResponse.class,
                this.context,
                listener,
                Pair.create("username", username),
                Pair.create("me", me));
        requestQueue.add(request);
        return request;
    }

    /**
     * The only DELETE in this class; the post id is the last path segment.
     */
    public ProgressRequest<?> deletePost(String id, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlUgcRoot() + "posts" + "/" + id;
        VoidParamRequest request = new VoidParamRequest(
                METHOD_DELETE,
                url,
                this.context,
                callback);
        requestQueue.add(request);
        return request;
    }

    /**
     * The response is read as a String-to-Long map through TYPE_STRING_LONG_MAP, the same type
     * vote uses for its reply.
     */
    public ProgressRequest<?> getVoteResult(String threadId, ResponseListener<Map<String, Long>> listener) {
        String url = serverUrl.getUrlVoteRoot() + "vote_result";
        TypedRequest<Map<String, Long>> request = new TypedRequest<>(
                METHOD_GET,
                url,
                GsonUtils.TYPE_STRING_LONG_MAP,
                this.context,
                listener,
                Pair.create("t", threadId));
        requestQueue.add(request);
        return request;
    }

    /**
     * Mirror of likeThread against the unlike endpoint, with the same four pairs.
     */
    public ProgressRequest<?> unlikeThread(AccountStore store, String threadId, String replyId, CancelableCallback<Void> callback) {
        String url = serverUrl.getUrlForumRoot() + "unlike";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                callback,
                Pair.create("username", store.getUsername()),
                Pair.create("session", store.getSession()),
                Pair.create("t", threadId),
                Pair.create("r", replyId));
        requestQueue.add(request);
        return request;
    }

    /**
     * page goes out as decimal text, and username goes through String.valueOf.
     */
    public com.android.volley.Request<?> getPointHistory(String username, int page, ResponseListener<PointResponse> listener) {
        String url = serverUrl.getUrlScoreRoot() + "history";
        Pair<String, String> page_param = Pair.create("pagenum", String.valueOf(page));
        Pair<String, String> user_param = Pair.create("username", String.valueOf(username));
        return requestQueue.add(new TypedRequest<PointResponse>(
                METHOD_GET,
                url,
                PointResponse.class,
                this.context,
                listener,
                page_param,
                user_param));
    }

    /**
     * Sends content with the device id, the build model and the given username; no session
     * parameter is part of this request.
     */
    public ProgressRequest<?> sendFeedback(String content, String username, ResponseListener<Void> listener) {
        String url = serverUrl.getUrlAccountRoot() + "feedback";
        VoidParamRequest request = new VoidParamRequest(
                METHOD_POST,
                url,
                this.context,
                listener,
                Pair.create("content", content),
                Pair.create("device", AppUtils.getDeviceId2(context)),
                Pair.create("device_model", android.os.Build.MODEL),
                Pair.create("username", username));
        requestQueue.add(request);
        return request;
    }

    /**
     * Sends only the code with the device id, model and device_type "1".
     */
    public ProgressRequest<?> loginWeixin(String code, ResponseListener<AccountResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "loginer/weixin";
        TypedRequest<AccountResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                AccountResponse.class,
                this.context,
                listener,
                Pair.create("device", AppUtils.getDeviceId2(context)),
                Pair.create("device_model", android.os.Build.MODEL),
                Pair.create("device_type", String.valueOf(1)),
                Pair.create("code", code));
        requestQueue.add(request);
        return request;
    }

    /**
     * codes goes out unchanged as the choice parameter. The reply is parsed as a String-to-Long
     * map, like getVoteResult.
     */
    public ProgressRequest<?> vote(AccountStore accountStore, String threadId, String codes, CancelableCallback<Map<String, Long>> callback) {
        String url = serverUrl.getUrlVoteRoot() + "vote";
        TypedRequest<Map<String, Long>> request = new TypedRequest<>(
                METHOD_POST,
                url,
                GsonUtils.TYPE_STRING_LONG_MAP,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create("t", threadId),
                Pair.create("choice", codes));
        requestQueue.add(request);
        return request;
    }

    public ProgressRequest<?> getIpInfo(ResponseListener<IpInfo> listener) {
        // If the hrmestv.server system property is set, it replaces the default base. The base has
        // to end with '/' because "json" is appended directly. getUpdateInfo reads the same
        // property, so setting it changes the base of both calls.
        String url = System.getProperty("hrmestv.server", "http://ipinfo.io/") + "json";
        TypedRequest<IpInfo> request = new TypedRequest<>(
                METHOD_GET,
                url,
                IpInfo.class,
                this.context,
                listener);
        requestQueue.add(request);
        return request;
    }

    /**
     * A GET of users/<userId> under the score root, with no parameters.
     */
    public com.android.volley.Request<?> getScore(String userId, ResponseListener<ScoreResponse> listener) {
        String url = serverUrl.getUrlScoreRoot() + "users/" + userId;
        return requestQueue.add(new TypedRequest<ScoreResponse>(
                METHOD_GET,
                url,
                ScoreResponse.class,
                this.context,
                listener));
    }

    /**
     * start and end are both paired even when null, after username and session.
     */
    public com.android.volley.Request<?> getFavoriteInfos(AccountStore accountStore, String start, String end, CancelableCallback<List<Info>> callback) {
        String url = serverUrl.getUrlAccountRoot() + "favorites/infos";
        TypedRequest<List<Info>> request = new TypedRequest<>(
                METHOD_GET,
                url,
                GsonUtils.TYPE_INFO_LIST,
                this.context,
                callback,
                Pair.create("username", accountStore.getUsername()),
                Pair.create("session", accountStore.getSession()),
                Pair.create("start", start),
                Pair.create("end", end)
        );
        return requestQueue.add(request);
    }

    public com.android.volley.Request<?> getUpdateInfo(ResponseListener<UpdateResponse> listener) {
        // Same override rule as getIpInfo, with its own default base and path.
        String url = System.getProperty("hrmestv.server", "http://dl.updates.example/") + "update/info_wandoujia";
        TypedRequest<UpdateResponse> request = new TypedRequest<>(
                METHOD_GET,
                url,
                UpdateResponse.class,
                this.context,
                listener);
        return requestQueue.add(request);
    }

    /**
     * Parsed as DuelHistoryResponse, unlike getDuelHistory, which returns GameResponse.
     */
    public com.android.volley.Request<?> getWinHistory(String user_id, ResponseListener<DuelHistoryResponse> listener) {
        String url = serverUrl.getUrlDuelRoot() + "users/" + user_id + "/win";
        return requestQueue.add(new TypedRequest<DuelHistoryResponse>(
                METHOD_GET,
                url,
                DuelHistoryResponse.class,
                this.context,
                listener));
    }

    /**
     * Code-based mobile login with the fixed key value and device id and model but no device_type.
     * loginMobilePassword posts to the same endpoint with password in place of code.
     */
    public ProgressRequest<?> loginMobileCode(String phoneNumber, String verifyCode, ResponseListener<AccountResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "loginer/mobile";
        TypedRequest<AccountResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                AccountResponse.class,
                this.context,
                listener,
                Pair.create("mobile", phoneNumber),
                Pair.create("code", verifyCode),
                Pair.create("key", "YOUR_SMS_APP_KEY"),
                Pair.create("device", AppUtils.getDeviceId2(context)),
                Pair.create("device_model", android.os.Build.MODEL));
        requestQueue.add(request);
        return request;
    }

    /**
     * email comes from the store, not from the arguments, next to the old and new passwords.
     */
    public ProgressRequest<?> resetPassword(AccountStore store, String oldPassword, String newPassword, CancelableCallback<ChangePasswordResponse> callback) {
        String url = serverUrl.getUrlAccountRoot() + "reset_password";
        TypedRequest<ChangePasswordResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                ChangePasswordResponse.class,
                this.context,
                callback,
                Pair.create("username", store.getUsername()),
                Pair.create("session", store.getSession()),
                Pair.create("email", store.getEmail()),
                Pair.create("oldpassword", oldPassword),
                Pair.create("newpassword", newPassword));
        requestQueue.add(request);
        return request;
    }

    /**
     * s carries target against the bare tag root.
     */
    public com.android.volley.Request<?> getTags(String target, ResponseListener<List<TagResponse>> listener) {
        String targetUrl = serverUrl.getUrlTagRoot();
        TypedRequest<List<TagResponse>> request = new TypedRequest<>(
                METHOD_GET,
                targetUrl,
                GsonUtils.TYPE_TAG_RESPONSE,
                this.context,
                listener,
                Pair.create("s", target));
        return requestQueue.add(request);
    }

    /**
     * Same endpoint and pairs as loginMobileCode, except that password replaces code.
     */
    public ProgressRequest<?> loginMobilePassword(String phoneNumber, String password, ResponseListener<AccountResponse> listener) {
        String url = serverUrl.getUrlAccountRoot() + "loginer/mobile";
        TypedRequest<AccountResponse> request = new TypedRequest<>(
                METHOD_POST,
                url,
                AccountResponse.class,
                this.context,
                listener,
                Pair.create("mobile", phoneNumber),
                Pair.create("password", password),
                Pair.create("key", "YOUR_SMS_APP_KEY"),
                Pair.create("device", AppUtils.getDeviceId2(context)),
                Pair.create("device_model", android.os.Build.MODEL));
        requestQueue.add(request);
        return request;
    }

    public com.android.volley.Request<?> sync(final String key, ResponseListener<SyncResponse> listener) {
        // The key, prefixed with "p-", forms the last path segment under the sync root.
        String url = serverUrl.getUrlSyncRoot() + "p-" + key;
        // Each call builds a SyncRequest holding this client, no parameter pairs and the current
        // SystemClock.elapsedRealtime, a monotonic clock that is unaffected by wall-clock changes.
        com.android.volley.Request<SyncResponse> request = new SyncRequest(this, METHOD_GET, url, SyncResponse.class, this.context, listener, new Pair[0], SystemClock.elapsedRealtime());
        // Turns off Volley's response cache, so every sync goes to the server instead of being
        // answered from a stored copy.
        request.setShouldCache(false);
        return requestQueue.add(request);
    }

}
