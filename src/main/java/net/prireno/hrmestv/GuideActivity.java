/*
 * Runs the first-launch guide. On the first start it records a flag in the FirstTimeUsed
 * preferences, fades the splash after two seconds and builds a three-page ViewPager with dot
 * indicators. On later starts it goes straight to MainActivity. The enter button on the last page
 * calls enterMain, which marks the application logged in and finishes this screen.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.view.PagerDotView;

public class GuideActivity extends Activity implements View.OnClickListener{
	/**
	 * Holds two drawable ids and one layout id. The layout id marks the page that is inflated
	 * rather than shown as an image.
	 */
	private static int[] pageImages = {R.drawable.pcp_onboard_low, R.drawable.pcp_welcome_2_low, R.layout.item_last_guid};
	
	private void setupPages(){
		
		List<View> pages = new ArrayList<View>();
		ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		for (int i : pageImages) {
			// The last page is a layout with the enter button, the others are plain images
			if (R.layout.item_last_guid == i) {
				View lastGuid = LayoutInflater.from(this).inflate(i, null);
				lastGuid.findViewById(R.id.enter_prireno).setOnClickListener(this);
				pages.add(lastGuid);
			}else {
				ImageView guiPage = new ImageView(this);
				guiPage.setImageResource(i);
				pages.add(guiPage);
			}
		}
		GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(this, pages);
		PagerDotView dotView = (PagerDotView) findViewById(R.id.dot_container);
		pager.setAdapter(guidePagerAdapter);
		// One dot per page, which makes three with the current table.
		dotView.setDotsCount(pages.size());
		pager.setOnPageChangeListener(new DotPageChangeListener(this, dotView));
	}
	
	/**
	 * Calls setLoggedIn(true) on the application, which resets Counters and commits ValueTracker.
	 * It then opens MainActivity with startFromLauncher set and closes the guide.
	 */
	private void enterMain() {
		((PrirenoApplication) getApplication()).setLoggedIn(true);
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("startFromLauncher", true);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enter_prireno:
			enterMain();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setupPages();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guidance);
		SharedPreferences preferences = getSharedPreferences("FirstTimeUsed", MODE_PRIVATE);
		boolean isFirst = preferences.getBoolean("IsFirst", true);
		if (isFirst) {
			// The flag is cleared before the guide shows, so even a run that never reaches the
			// enter button skips the guide next time.
			preferences.edit().putBoolean("IsFirst", false).apply();
			View splashImageView = findViewById(R.id.guide_splash);
			splashImageView.postDelayed(new FadeOutRunnable(this, splashImageView), 2000);
			setupPages();
		}else {
			enterMain();
		}
	}
}
