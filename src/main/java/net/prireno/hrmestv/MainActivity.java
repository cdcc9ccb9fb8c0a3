/*
 * Hosts the app's main tabs in a NoScrollViewPager fed by MainPagerAdapter, keeping up to four
 * pages alive beside the current one. onCreate starts the push SDK, checks for updates only when
 * launched from the launcher, picks the start tab from intent extras, and loads country codes if
 * none are stored. onActivityResult maps successful request codes to tabs. onDestroy clears the
 * program cache every time and clears the session only when the activity is finishing.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.igexin.sdk.PushManager;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.cache.AccountPrefs;
import net.prireno.hrmestv.cache.Counters;
import net.prireno.hrmestv.cache.ProgramCache;
import net.prireno.hrmestv.cache.SessionHelper;
import net.prireno.hrmestv.cache.UpdateManager;
import net.prireno.hrmestv.util.CountryCodes;
import net.prireno.hrmestv.view.NoScrollViewPager;

import org.apache.commons.lang3.StringUtils;

public class MainActivity extends BottomBarActivity implements View.OnClickListener, ReadyListener {

    private NoScrollViewPager pager;
    /**
     * These four counters end up equal to the Counters values after onCreate, whatever the intent
     * carried.
     */
    int gameFlag;
    int messageFlag;
    int notificationFlag;
    int ugcFlag;
    String targetFragment;
    /**
     * Gets request code 4 results forwarded to it, and only when it is not null.
     */
    GameFragment resultFragment;
    HomeFragment bottomBar;

    /**
     * Time of the last onLoginRequired call. Starting at 0 means the first call always shows the
     * dialog.
     */
    private long lastBackPressTime = 0;

    private void selectTab(int id) {
        pager.setCurrentItem(id);
    }

    @Override
    protected void onTabSelected(int id) {
        selectTab(id);
    }

    @Override
    public void onLoginRequired() {
        // Calls within 2000 ms of the previous call show no dialog, and every call resets the
        // timestamp. Calls at 0 s, 1.5 s and 3 s therefore show the dialog once, since each gap is
        // 1.5 s.
        if (System.currentTimeMillis() - lastBackPressTime > 2000)
            AccountManager.showLoginDialog(this, 2, false);
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK acts: codes 0, 1, 3 and 6 select tabs 3, 4, 2 and 1; code 4 is forwarded;
        // code 2 and any other code change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                pager.setCurrentItem(3);
            } else if (requestCode == 1) {
                pager.setCurrentItem(4);
            } else if (requestCode == 2) {
                // no tab change for this request
            } else if (requestCode == 3) {
                pager.setCurrentItem(2);
            } else if (requestCode == 4) {
                if (resultFragment != null) {
                    resultFragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (requestCode == 6) {
                pager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ht_rl_iv:
                bottomBar.openProgram(v);
                break;
            case R.id.bottom_item1_2:
                bottomBar.openProgramForEpisode(v);
                break;
            case R.id.bottom_iv:
                bottomBar.openActivity(v);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_activity);
        // Push SDK setup uses the application context so it does not hold this activity.
        PushManager.getInstance().initialize(this.getApplicationContext());

        // 底部Tab栏

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this, getFragmentManager());
        pager = (NoScrollViewPager) findViewById(R.id.main_pages);
        pager.setAdapter(pagerAdapter);
        // A limit of 4 keeps neighboring pages created instead of rebuilt while tabs are switched.
        pager.setOffscreenPageLimit(4);

        Intent intent = getIntent();
        if (intent.getBooleanExtra("startFromLauncher", false)) {
            UpdateManager updateManager = UpdateManager.getInstance(this);
            updateManager.checkForUpdate(this, true);
        }

        targetFragment = intent.getStringExtra("fragment");
        gameFlag = intent.getIntExtra("bottomGameFlag", 0);
        messageFlag = intent.getIntExtra("bottomMessageFlag", 0);
        notificationFlag = intent.getIntExtra("bottomNotificationFlag", 0);
        ugcFlag = intent.getIntExtra("bottomUgcFlag", 0);

        // Each flag is replaced by its counter when they differ, e.g. an extra of 3 with a counter
        // of 0 leaves 0.
        if (gameFlag != Counters.getInstance().getFirstCount()) {
            gameFlag = Counters.getInstance().getFirstCount();
        }
        if (messageFlag != Counters.getInstance().getSecondCount()) {
            messageFlag = Counters.getInstance().getSecondCount();
        }
        if (notificationFlag != Counters.getInstance().getThirdCount()) {
            notificationFlag = Counters.getInstance().getThirdCount();
        }
        if (ugcFlag != Counters.getInstance().getFourthCount()) {
            ugcFlag = Counters.getInstance().getFourthCount();
        }

        String fragment = intent.getStringExtra("bottomBarFragment");
        // Uses the same indices as onActivityResult: game 2, message 3, self 4, ugc 1, and tab 0
        // otherwise. A "fragment" extra equal to "fragmentName" also selects tab 3.
        if ("gameFragment".equals(fragment)) {
            pager.setCurrentItem(2);

        } else if ("fragmentName".equals(targetFragment) || "messageFragment".equals(fragment)) {
            pager.setCurrentItem(3);
        } else if ("selfFragment".equals(fragment)) {
            pager.setCurrentItem(4);
        } else if ("ugcFragment".equals(fragment)) {
            pager.setCurrentItem(1);
        } else {
            pager.setCurrentItem(0);
        }
        String code = AccountPrefs.getInstance(this).getCountryCode();
        // isEmpty is true for both null and "", so either case triggers loading.
        if (StringUtils.isEmpty(code)) {
            CountryCodes.loadCountryCode(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including recreation on a configuration change, while the session
        // is cleared only when finishing.
        ProgramCache.getInstance(this).clear();
        if (isFinishing())
            SessionHelper.clearSession(this);
    }
}
