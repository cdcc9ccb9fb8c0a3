/*
 * Bottom-anchored, full-width dialog that shares either an Info's share data or a user post
 * (ugcId, content, shareUrl, imageUrl) to Weibo, WeChat chat, WeChat Moments, Facebook or Twitter.
 * A grid click calls the channel's share method and then logs a MobclickAgent event. WeChat and
 * Facebook share a link at once. Weibo first downloads the image through DownloadBitmapTask.
 * Twitter goes through ShareImageTask, which caches the image with saveImageToCache before
 * shareTweet runs. Cached PNG files are deleted when the dialog leaves its window.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.model.Info;

public class ShareChooserDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * Static so that clearCache can run without an instance. It stays null until saveImageToCache
     * first runs in this process, and it holds the directory chosen by the latest call.
     */
    private static String cacheDir;

    Activity activity;
    private Info info;
    /**
     * Selects the content source: when true, every share reads info.getShare(); otherwise it uses
     * the ugcId, content, shareUrl and imageUrl fields.
     */
    private boolean fromInfo;
    private String content;
    private String ugcId;
    private String shareUrl;
    private String imageUrl;
    private ShareChannelAdapter shareAdapter;

    private CallbackManager callbackManager;

    public ShareChooserDialog(Activity activity, boolean fromInfo, Info info, String ugcId, String content,
                              String shareUrl, String imageUrl) {
        super(activity, R.style.ShareDialogTheme);
        this.activity = activity;
        this.fromInfo = fromInfo;
        this.info = info;
        this.ugcId = ugcId;
        this.content = content;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
    }

    /**
     * The same URL always maps to the same file name, which lets saveImageToCache reuse a cached
     * image. hashCode can be negative, which gives names like "-42.png".
     */
    private String fileName(String uri) {
        return uri.hashCode() + ".png";
    }

    /**
     * Called from DownloadBitmapTask on the UI thread with the downloaded image. The text joins
     * the share content and the URL with no separator, so content "Hi" and URL "u" give "Hiu".
     */
    void shareImageToWeibo(Bitmap bitmap) {
        IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        weiboShareAPI.registerApp();

        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();

        if (fromInfo)
            textObject.text = info.getShare().getContent() + info.getShare().getUrl();
        else
            textObject.text = getShareText() + shareUrl;

        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        multiMessage.textObject = textObject;
        multiMessage.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = multiMessage;
        weiboShareAPI.sendRequest(activity, request);
    }

    /**
     * Called by ShareImageTask with the file URI of the cached image; the tweet carries the share
     * text, the link and that image.
     */
    void shareTweet(Uri imageUri) {
        String url = fromInfo ? info.getShare().getUrl() : shareUrl;
        String text = getShareText();

        TweetComposer.Builder builder = null;
        try {
            builder = new TweetComposer.Builder(activity)
                    .text(text)
                    .url(new URL(url))
                    .image(imageUri);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // A malformed link leaves builder null, so no composer opens and the exception is only
        // printed.
        if (builder != null)
            builder.show();
    }

    /**
     * toTimeline chooses WeChat Moments over a chat session. The WeChat app must be installed;
     * otherwise a toast is shown and nothing is sent.
     */
    private void shareToWeixin(boolean toTimeline) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WEIXIN_APP_ID");
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, activity.getString(R.string.toast_wxapp_not_installed),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        api.registerApp("YOUR_WEIXIN_APP_ID");

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = fromInfo ? info.getShare().getUrl() : shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        // The thumbnail is always the bundled wxthumb drawable, not the shared image.
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.wxthumb);
        msg.setThumbImage(thumb);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For Moments the share text becomes the title. A chat instead gets the share text as its
        // description, and the Info title or app title as its title.
        if (toTimeline) {
            msg.title = getShareText();
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            msg.description = getShareText();
            msg.title = fromInfo ? info.getShare().getTitle() :
                    activity.getResources().getString(R.string.app_title);
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        api.sendReq(req);
    }

    // Deletes the cached share images; true when a cache directory was set.
    public static boolean clearCache() {
        boolean succeeded = false;

        if (cacheDir != null) {
            File dir = new File(cacheDir);
            // The empty default makes the loop do nothing when the directory does not exist, and
            // true is still returned.
            File[] files = new File[0];

            if (dir.exists())
                files = dir.listFiles();

            // listFiles returns null when the path is not a readable directory; this case also
            // counts as success.
            if (files == null) succeeded = true;
            else {
                for (int i = 0; i < files.length; i++) {
                    // Only names containing ".png" are deleted, which matches fileName. true is
                    // reported whatever each delete returns.
                    if (files[i].getName().contains(".png"))
                        files[i].delete();
                }
                succeeded = true;
            }
        }

        return succeeded;
    }

    private void shareToFacebook() {
        // A fresh CallbackManager is created on every Facebook share and kept in the field, and it
        // is registered with FacebookShareCallback.
        callbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new FacebookShareCallback(this));

        // For user posts the title falls back to the app title. The image, description and link
        // come from getImageUrl, getShareText and the active share URL.
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setContentTitle(fromInfo ? info.getShare().getTitle() :
                        activity.getResources().getString(R.string.app_title))
                .setImageUrl(Uri.parse(getImageUrl()))
                .setContentDescription(getShareText())
                .setContentUrl(Uri.parse(fromInfo ? info.getShare().getUrl() : shareUrl))
                .build();

        shareDialog.show(linkContent);
    }

    private String getImageUrl() {
        return fromInfo ? info.getShare().getImage() : imageUrl;
    }

    /**
     * Info shares use the Info's content as is. A user post with null or empty content falls back
     * to the ugc_prefix string.
     */
    private String getShareText() {
        return fromInfo ? info.getShare().getContent() :
                (content == null || content.length() == 0 ?
                        activity.getResources().getString(R.string.ugc_prefix) : content);
    }

    /**
     * The com.sina.weibo package must be installed. The image download then runs in the
     * background, and the share continues in shareImageToWeibo.
     */
    private void shareToWeibo() {
        if (!isAppInstalled(activity, "com.sina.weibo")) {
            Toast.makeText(activity, activity.getString(R.string.toast_weibo_not_installed), Toast.LENGTH_SHORT).show();
            return;
        }

        String sharedUrl = getImageUrl();
        new DownloadBitmapTask(this).execute(sharedUrl);
    }

    /**
     * ShareImageTask downloads and caches the image in the background and then calls shareTweet.
     */
    private void shareToTwitter() {
        String sharedUrl = getImageUrl();
        new ShareImageTask(this).execute(sharedUrl);
    }

    // Writes the image into the cache directory unless it is already there.
    public Uri saveImageToCache(byte[] bytes, String uri) {
        // Runs on ShareImageTask's background thread. The external cache is used when external
        // storage is mounted or built in; otherwise the internal cache is used. The choice is
        // stored in the static cacheDir, which clearCache later empties.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable())
            cacheDir = getContext().getExternalCacheDir().getPath();
        else
            cacheDir = getContext().getCacheDir().getPath();

        // Example: a URL whose hashCode is 12345 is stored as 12345.png inside cacheDir.
        String name = fileName(uri);
        File imageFile = new File(cacheDir, name);

        // An existing file is reused as is. Write errors are logged and a partly written file is
        // deleted; the file URI is returned either way.
        if (!imageFile.exists()) {
            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(imageFile.getPath());
                fos.write(bytes);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                // FileNotFoundException means the file could not be opened, so no partly written
                // file exists to delete.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                imageFile.delete();
            } finally {
                if (fos != null) {
                    try {
                        // close runs again in finally, so a stream left open by a failed write is
                        // still closed; closing a stream that is already closed is harmless.
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return Uri.fromFile(imageFile);
    }

    /**
     * Scans every installed package with a case-insensitive name match and stops at the first hit;
     * an empty package list gives false.
     */
    public boolean isAppInstalled(Context context, String pkgName) {
        List<PackageInfo> packages;
        PackageManager pm;
        boolean appInstalled = false;
        pm = context.getPackageManager();
        packages = pm.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).packageName
                    .equalsIgnoreCase(pkgName)) {
                appInstalled = true;
                break;
            } else {
                appInstalled = false;
            }
        }
        return appInstalled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Facebook SDK is initialised here, before any Facebook share dialog is built from
        // this dialog.
        FacebookSdk.sdkInitialize(activity);
        setContentView(R.layout.dialog_share_chooser);
        // The copy-link button in the layout is hidden with INVISIBLE, so it keeps its space.
        findViewById(R.id.btn_copy_link).setVisibility(View.INVISIBLE);

        // Bottom gravity and MATCH_PARENT width pin the dialog to the bottom edge across the full
        // screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wmlp);

        // This argument order is the grid order: Weibo, WeChat, Moments, Facebook, Twitter.
        shareAdapter = new ShareChannelAdapter(
                this,
                ShareChannel.WEIBO,
                ShareChannel.WEIXIN,
                ShareChannel.WEIXIN_TIMELINE,
                ShareChannel.FACEBOOK,
                ShareChannel.TWITTER);
        GridView shareChooserGrid = (GridView) findViewById(R.id.view_share_chooser);
        shareChooserGrid.setAdapter(shareAdapter);
        shareChooserGrid.setOnItemClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ties the lifetime of the cached PNG files to the dialog's window.
        clearCache();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        ShareChannel channel = (ShareChannel) shareAdapter.getItem(position);
        // Analytics attributes depend on the source: id, name and category for Info shares, and
        // ugcId and raw content for user posts.
        Map<String, String> analyticsBundle = new HashMap<>();

        if (fromInfo) {
            analyticsBundle.put("info", info.getId());
            analyticsBundle.put("name", info.getName());
            analyticsBundle.put("category", String.valueOf(info.getCategory()));
        } else {
            analyticsBundle.put("ugcId", ugcId);
            analyticsBundle.put("content", content);
        }

        // Each event is logged with value 1 right after the share method returns, including when
        // that method returned early after a not-installed toast.
        switch (channel) {
            case WEIBO:
                shareToWeibo();
                MobclickAgent.onEventValue(activity, "shareWeibo", analyticsBundle, 1);
                break;
            case WEIXIN:
                shareToWeixin(false);
                MobclickAgent.onEventValue(activity, "shareWeixin", analyticsBundle, 1);
                break;
            case WEIXIN_TIMELINE:
                shareToWeixin(true);
                MobclickAgent.onEventValue(activity, "shareWeixinTimeline", analyticsBundle, 1);
                break;
            case TWITTER:
                shareToTwitter();
                MobclickAgent.onEventValue(activity, "shareTwitter", analyticsBundle, 1);
                break;
            case FACEBOOK:
                shareToFacebook();
                MobclickAgent.onEventValue(activity, "shareFacebook", analyticsBundle, 1);
                break;
        }
    }
}
