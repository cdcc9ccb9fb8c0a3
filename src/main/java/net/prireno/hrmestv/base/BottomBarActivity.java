package net.prireno.hrmestv.base;

import android.content.Intent;
import android.view.View;

import net.prireno.hrmestv.R;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.view.BaseActivity;

/**
 * A screen that may show the bottom bar (layout panel_bottom_bar) with the five tabs home,
 * posts, game, messages and me. A tap on a tab selects it and calls onTabSelected with its
 * position; the tabs after home need a login first, which is asked for with the request code
 * MainActivity.onActivityResult maps back to the tab (6 posts, 3 game, 0 messages, 1 me).
 */
public class BottomBarActivity extends BaseActivity {

    private static final int[] TAB_IDS = {
            R.id.layout_main, R.id.layout_ugc, R.id.layout_duel, R.id.layout_message, R.id.layout_self};
    private static final int[] LOGIN_REQUEST_CODES = {-1, 6, 3, 0, 1};

    /** Set by a screen that leaves for another one whose result changes its content. */
    protected boolean needsRefresh;

    private View bottomBar;
    private int currentTab;

    /** A tap on the tab at position (0 home to 4 me); screens without tabs of their own ignore it. */
    protected void onTabSelected(int position) {
    }

    /** The bar is set up as soon as the screen's layout is in place. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initBottomBar();
    }

    /** Wires the tabs of the layout's bottom bar, if it has one, and marks the current tab. */
    protected void initBottomBar() {
        bottomBar = findViewById(R.id.layout_bottom_bar);
        if (bottomBar != null) {
            for (int i = 0; i < TAB_IDS.length; i++) {
                View tab = bottomBar.findViewById(TAB_IDS[i]);
                tab.setOnClickListener(this);
                tab.setSelected(i == currentTab);
            }
        }
    }

    protected void hideBottomBar() {
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    /** After a login asked for by a tab, that tab is the one shown. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (int i = 1; bottomBar != null && resultCode == RESULT_OK && i < LOGIN_REQUEST_CODES.length; i++) {
            if (requestCode == LOGIN_REQUEST_CODES[i]) {
                currentTab = i;
                initBottomBar();
            }
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                if (i == 0 || !AccountManager.checkLogin(this, v, i, currentTab, LOGIN_REQUEST_CODES[i])) {
                    currentTab = i;
                    initBottomBar();
                    onTabSelected(i);
                }
                return;
            }
        }
        super.onClick(v);
    }
}
