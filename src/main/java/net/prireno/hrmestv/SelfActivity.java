/*
 * Screen showing the logged-in user's nickname, profile image and a two-tab pager of messages and
 * favorites. onCreate either builds the pager right away or first opens SelectLoginActivity with
 * request code 0 and builds it only on RESULT_OK. Tab views and pager pages are kept in step:
 * tapping a tab moves the pager, and page changes call selectTab to mark the matching tab. The
 * stateListener taken from the session in setupPager is registered in onResume and removed in
 * onPause.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import net.prireno.hrmestv.account.Account;
import net.prireno.hrmestv.account.SessionListener;
import net.prireno.hrmestv.account.SessionManager;
import net.prireno.hrmestv.account.StateListener;
import net.prireno.hrmestv.view.AliyunNetworkImageView;
import net.prireno.hrmestv.view.BaseActivity;

/**
 * 내 정보 화면: 프로필과 메시지/즐겨찾기 탭을 표시함.
 */
public class SelfActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
	View.OnClickListener, SessionListener, ProfileCallback, LoginCallback {
    
    private ViewPager pager;
    private View[] tabViews;
    
    private int currentPage;
    
    MessageFragment messageFragment;
    
    private AliyunNetworkImageView profileImage;
    
    private TextView bannerNickView;
    
    private SessionManager session;
    
    private StateListener stateListener;
    
    FavoriteActions actionHandler;
    
    private void openProfile() {
	startActivity(new Intent(this, SelfProfileActivity.class));
    }
    
    /**
     * Needs a logged-in session, because it reads the account's nickname. It also stores
     * stateListener, which onResume and onPause use later.
     */
    public void setupPager() {
	pager.setAdapter(new ProfilePagerAdapter(this, getFragmentManager()));
	pager.setOnPageChangeListener(this);
	// Selects the first tab explicitly, since onPageSelected may not fire for the initial page.
	selectTab(0);
	bannerNickView.setText(session.getAccount().getNickname());
	stateListener = session.getStateListener();
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
	
    }
    
    @Override
    public void onPageSelected(int position) {
	currentPage = position;
	selectTab(position);
	if (!tabViews[0].isSelected()) {
	}
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset,
	    int positionOffsetPixels) {
	
    }
    
    @Override
    public void onTabReselected(int index) {
	if (tabViews[0].isSelected()) {
	}
    }
    
    @Override
    public void selectTab(int index) {
	// The check runs before the selection loop, so the message list refreshes only when switching
	// to tab 0 from another tab, not when tab 0 is already selected.
	if (index == 0 && !tabViews[0].isSelected()) {
	    if (messageFragment != null) {
		messageFragment.refresh();
	    }
	}
	// Only the tab whose index matches is marked selected. With index 1, tab 0 is cleared and tab
	// 1 is set.
	for (int i = 0; i < tabViews.length; i++) {
	    tabViews[i].setSelected(index == i);
	}
    }
    
    @Override
    public void openLogin() {
	SessionManager.startLogin(this, 1, true);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Code 0 comes from the login screen started in onCreate; any result other than RESULT_OK
	// closes this screen, since it cannot work without an account.
	if (requestCode == 0) {
	    if (resultCode == RESULT_OK) {
		setupPager();
	    } else {
		this.finish();
	    }
	} else if (requestCode == 1) {
	    InputValidator.onLoginResult(this);
	}
    }
    
    @Override
    public void onClick(View view) {
	switch (view.getId()) {
	case R.id.layout_self_ic_next: {
	    openProfile();
	}
	    break;
	case R.id.text_tab_message: {
	    // Tabs map to pager positions 0 and 1. Moving the pager triggers onPageSelected, which
	    // updates the tab highlight.
	    pager.setCurrentItem(0);
	}
	    break;
	case R.id.text_tab_favorite: {
	    pager.setCurrentItem(1);
	}
	    break;
	
	case R.id.image_info_more: {
	    actionHandler.showInfo(view);
	}
	    break;
	
	case R.id.image_share: {
	    actionHandler.share(view);
	}
	    break;
	
	case R.id.image_unfavor: {
	    actionHandler.unfavor(view);
	}
	    break;
	
	default:
	    Log.w("APP_DEBUG",
		    "FavoriteFootmarkActivity: Unknown click event from id="
			    + view.getId() + ", tag=" + view.getTag());
	    break;
	}
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setActionBarLayout(R.layout.ab_self);
	setContentView(R.layout.activity_self);
	findViewById(R.id.layout_self_ic_next).setOnClickListener(this);
	
	tabViews = new View[2];
	tabViews[0] = findViewById(R.id.text_tab_message);
	tabViews[1] = findViewById(R.id.text_tab_favorite);
	for (View v : tabViews) {
	    v.setOnClickListener(this);
	}
	
	bannerNickView = (TextView) findViewById(R.id.text_banner_nick);
	profileImage = (AliyunNetworkImageView) findViewById(R.id.image_profile_image);
	pager = (ViewPager) findViewById(R.id.pager);
	session = SessionManager.getInstance(this);
	
	currentPage = 0;
	
	// Without a logged-in account the pager stays unset until the login screen returns with
	// request code 0.
	if (session.getAccount().isLoggedIn()) {
	    setupPager();
	} else {
	    startActivityForResult(new Intent(this, SelectLoginActivity.class),
		    0);
	}
    }
    
    @Override
    protected void onPause() {
	super.onPause();
	// The null check is needed because stateListener is only assigned in setupPager, which has not
	// run while the user is logged out.
	if (stateListener != null) {
	    stateListener.removeListener(this);
	}
    }
    
    @Override
    public void onResume() {
	super.onResume();
	Account account = session.getAccount();
	// Registration happens only for a logged-in account, and onPause removes it again, so the
	// listener is attached only while the screen is in the foreground.
	if (account.isLoggedIn()) {
	    session.loadProfileImage(account.getUserId(), account.getImageKey(), profileImage);
	    stateListener.addListener(this, true);
	}
    }
}
