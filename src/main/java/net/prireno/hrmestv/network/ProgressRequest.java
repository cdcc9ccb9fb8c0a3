/*
 * Base for Volley requests that pass results to a ResponseListener, can cover the screen with a
 * progress popup and attach client headers. Errors go through a ResponseErrorListener that is
 * given this request after construction. deliverResponse calls onSuccess and then onFinish; the
 * first cancel calls onStart and then onFinish. Both paths dismiss the popup through dismissPopup,
 * whose canceled flag stops a later cancel from notifying the listener again.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;

/**
 * A request that shows a progress popup during network transactions and adds default
 * headers.
 */
public abstract class ProgressRequest<T> extends com.android.volley.Request<T> {
    private boolean showProgress;
    /**
     * Package-private so PopupDismissListener can null it before it cancels the request.
     */
    PopupWindow popup;

    private Context context;
    private final ResponseListener<T> listener;

    /**
     * Set only by dismissPopup; once it is true, cancel no longer calls the listener.
     */
    private boolean canceled;

    public ProgressRequest(int method, String url, Context context, ResponseListener<T> listener) {
        // The error listener needs this request, which cannot be referenced before super()
        // returns, so it is attached right after.
        super(method, url, new ResponseErrorListener(context, listener));
        // The application context is stored so the request does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.canceled = false;
        this.showProgress = true;
        ((ResponseErrorListener) getErrorListener()).setRequest(this);
    }

    public void showProgressPopup(View anchor) {
        if (popup != null) {
            Log.e("EXAMPLE_DEBUG", "BaseRequest.showProgressPopup() should not be called twice.");
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            View popupView = inflater.inflate(R.layout.popup_progress, null);
            // The view starts hidden and ProgressRunnable reveals it after 1000 ms, so a request
            // that finishes sooner dismisses the popup before any spinner appears.
            popupView.setVisibility(View.GONE);
            ImageView progressImage = (ImageView) popupView.findViewById(R.id.progressImg);
            AnimationDrawable progressDrawable=(AnimationDrawable) progressImage.getDrawable();

            popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The transparent background together with focus lets a back press dismiss the popup,
            // which cancels the request through PopupDismissListener.
            popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.setFocusable(true);
            popup.setOnDismissListener(new PopupDismissListener(this));
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);

            popupView.postDelayed(new ProgressRunnable(this,popupView,progressDrawable), 1000);
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onSuccess(response);
        listener.onFinish();
        // With showProgress false the popup stays up and canceled stays false, so a later cancel
        // still calls onStart and onFinish.
        if (showProgress) {
            dismissPopup();
        }
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    @Override
    public void cancel() {
        // Repeat calls only log, because dismissPopup has set canceled; super.cancel runs in both
        // cases so Volley stops delivering a response.
        if (!canceled) {
            listener.onStart();
            listener.onFinish();
            dismissPopup();
        } else {
            Log.w("EXAMPLE_DEBUG", "Request canceled after it has been cleaned up: " + getUrl());
        }
        super.cancel();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> temp = new HashMap<>();

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, the version header is left out and the other headers
            // are still sent.
            temp.put("X-ClientVersion", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The short name follows whether DST is in effect right now, so it can differ between
        // summer and winter.
        temp.put("X-ClientTimeZone", TimeZone.getDefault().getDisplayName(TimeZone.getDefault().inDaylightTime(new Date()), TimeZone.SHORT));
        // The offset is in seconds, with DST savings only while DST is in effect. UTC+8 gives
        // "28800"; UTC+1 with one hour of DST gives "7200" in summer and "3600" in winter.
        temp.put("X-ClientTimeOffset", Integer.toString(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000));

        AccountStore sAccountStore= AccountManager.getUserSession(context);
        // The session header is added only for a logged-in account.
        if (sAccountStore != null && sAccountStore.isLoggedIn()) {
            temp.put("session", sAccountStore.getSession());
        }
        return temp;
    }

    public void dismissPopup() {
        // Marks the request finished even when no popup was ever shown, which makes a later cancel
        // skip the listener calls.
        canceled = true;
        if (popup != null) {
            // The listener is removed first so this dismissal does not call cancel back through
            // PopupDismissListener.
            popup.setOnDismissListener(null);
            popup.dismiss();
            popup = null;
        }
    }

    public boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }
}
