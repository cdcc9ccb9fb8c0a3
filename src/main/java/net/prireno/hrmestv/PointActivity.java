/*
 * Shows the account's points and balance, two tabs paged by a ViewPager, and an entrance to
 * HallActivity. onResume fetches the score through ApiClient when logged in, and
 * PointScoreCallback receives it along with this activity. onLoginRequired from ReadyListener
 * opens the login dialog with 2 and false.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.BaseActivity;

public class PointActivity extends BaseActivity implements android.view.View.OnClickListener, ReadyListener {
    private ViewPager pager;
    View[] tabViews;
    private ApiClient apiClient;
    TextView pointsView;
    TextView balanceView;

    /**
     * Moves the pager and marks only the matching tab as selected. For example, selectTab(1)
     * deselects tab 0 and selects tab 1. The index must be 0 or 1 to fit tabViews.
     */
    private void selectTab(int index) {
        this.pager.setCurrentItem(index);
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(index == i);
        }
    }

    private void openHall() {
        Intent intent = new Intent(this, HallActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoginRequired() {
        AccountManager.showLoginDialog(this, 2, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.pointHallEntrance:
            openHall();
            break;

        case R.id.pointItemTitle:
            pager.setCurrentItem(0);
            selectTab(0);
            break;

        case R.id.pointLogTitle:
            pager.setCurrentItem(1);
            selectTab(1);
            break;

        default:
            super.onClick(v);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);
        View hallView = findViewById(R.id.pointHallEntrance);
        hallView.setOnClickListener(this);
        this.pointsView = (TextView) findViewById(R.id.pointNumText);
        this.balanceView = (TextView) findViewById(R.id.balanceNumText);
        // Index 0 is the item tab and index 1 is the log tab, matching the pager pages used in
        // onClick.
        this.tabViews = new View[2];
        tabViews[0] = findViewById(R.id.pointItemTitle);
        tabViews[1] = findViewById(R.id.pointLogTitle);

        for (View tabView : tabViews) {
            tabView.setOnClickListener(this);
        }

        this.pager = (ViewPager) findViewById(R.id.pointContent);
        PointPagerAdapter pageAdapter = new PointPagerAdapter(this, getFragmentManager());
        pager.setAdapter(pageAdapter);
        pager.setCurrentItem(0);
        // The initial state is set directly here: page 0 with tab 0 selected.
        this.tabViews[0].setSelected(true);
        this.apiClient = ApiClient.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AccountStore store = AccountManager.getUserSession(this);
        if (store.isLoggedIn()) {
            apiClient.getScore(store.getUsername(), new PointScoreCallback(this, this));
        }
    }
}
