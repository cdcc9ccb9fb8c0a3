package net.prireno.hrmestv.view;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import net.prireno.hrmestv.cache.ForegroundMonitor;

/**
 * Base of the app's screens. It reports the resumed screen to ForegroundMonitor, so the app
 * counts as in the foreground while one of its screens is shown; it turns the action bar's home
 * button into onHomePressed and gives the hooks and helpers the screens share.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

    /** Set while a login the user started is under way, so a second tap starts none. */
    protected boolean actionPending;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initCommonViews();
    }

    /** Shows the home button on the action bar, when the screen has one. */
    protected void initCommonViews() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Puts a layout of its own into the action bar in place of the title. */
    protected void setActionBarLayout(int layoutResId) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(layoutResId);
        }
    }

    /** Ready for a new login: called when the screen is created and each time it comes back. */
    protected void initLoginState() {
        actionPending = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ForegroundMonitor.getInfo().setActivity(this);
        initLoginState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ForegroundMonitor.getInfo().clearActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onHomePressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The action bar's home button; closes the screen unless a screen says otherwise. */
    protected void onHomePressed() {
        finish();
    }

    /** Clicks a screen does not handle itself end here. */
    @Override
    public void onClick(View v) {
    }

    /** Hook for a screen to react to an error message id; none by default. */
    protected void handleError(int messageId) {
    }

    /** Hook for a screen to react to a step of its flow; none by default. */
    protected void onStepChanged(int step) {
    }

    /** The view progress popups are shown over: the window's root. */
    protected View getContentRoot() {
        return getWindow().getDecorView();
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
