/*
 * Shows one program's detail screen: onCreate looks up the Program in one of two caches chosen by
 * the isNews extra, fills the header views, attaches a ViewPager and sizes a collapsible header.
 * Scroll distance passed to updateHeaderHeight shrinks the header from maxHeight down to
 * minHeight, fades an overlay in and toggles the float button. When the pager starts moving, the
 * episode panel is asked to scroll to match the current header height. All clicks go through one
 * onClick switch. onCreate sets minHeight and maxHeight before the global layout listener is
 * registered.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.cache.ProgramCache;
import net.prireno.hrmestv.model.Episode;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.FloatButtonView;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class ProgramActivity extends BottomBarActivity implements
		OnPageChangeListener, View.OnClickListener {

	Program program;
	boolean isNews;
	EpisodeListFragment panelController;
	private FrameLayout headerLayout;
	private View fadingView;
	private FloatButtonView floatButton;
	View rootView;
	private int highlightEpisodeIndex;
	private ViewPager viewPager;
	/**
	 * Full header height in pixels, derived from screen width in onCreate.
	 */
	int maxHeight;
	/**
	 * Collapsed header height, equal to the theme's action bar size.
	 */
	private int minHeight;

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	protected void onTabSelected(int position) {
	}

	public int getMinHeaderHeight() {
		return minHeight;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		// Zero is the pager's idle state, so the panel is resynced only while dragging or
		// settling.
		if (position != 0) {
			boolean expandHeader = headerLayout.getHeight() == minHeight;
			// This is the scroll offset that matches the header's current height, so the panel
			// lines up with the header.
			int minScrollY = maxHeight - headerLayout.getHeight();
			panelController.scrollToOffset(minScrollY, expandHeader);

		}
	}

	public int getMaxHeaderHeight() {
		return maxHeight;
	}

	public void updateHeaderHeight(int deltaY) {
		// The header never shrinks below minHeight; for example, minHeight 100 and maxHeight 600
		// with deltaY 350 gives 250.
		int newHeight = Math.max(minHeight, maxHeight - deltaY);
		ViewGroup.LayoutParams headerLayoutParams = headerLayout
				.getLayoutParams();
		// Layout params are reassigned only on a real change, which avoids a relayout on every
		// scroll event.
		if (headerLayoutParams.height != newHeight) {
			headerLayoutParams.height = newHeight;
			headerLayout.setLayoutParams(headerLayoutParams);
		}

		// Fade in the overlay as the header collapses toward the action bar height
		if (newHeight <= 3 * minHeight) {
			// Alpha climbs from 0 at three times minHeight to 1 when fully collapsed; for example,
			// height 250 with minHeight 100 gives 1 - 150/200 = 0.25.
			float alpha = 1f - (newHeight - minHeight) / (2f * minHeight);
			fadingView.setVisibility(View.VISIBLE);
			fadingView.setAlpha(alpha);
		} else {
			fadingView.setVisibility(View.GONE);
		}

		// The float button appears once the scroll distance reaches a full screen height.
		if (deltaY >= getResources().getDisplayMetrics().heightPixels) {
			floatButton.show();
		} else {
			floatButton.hide();
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.add_subscribe_button:
			addComment();
			break;
		case R.id.subscribe_button:
			updateSubscribeStatus();
			break;
		case R.id.episode_entry:
			openEpisode(view);
			break;
		case R.id.float_button:
			scrollListToTop();
			break;
		default:
			super.onClick(view);
			break;
		}
	}

	private void openEpisode(View view) {
		// The clicked view must carry its Episode as its tag.
		Episode episode = (Episode) view.getTag();
		Intent intent = new Intent(this, EpisodeActivity.class);
		intent.putExtra("isNews", isNews);
		intent.putExtra("episodeId", episode.getId());
		startActivity(intent);
	}

	private void addComment() {
		// Opens the newest entry, the last item in the episode list, so the list must be
		// non-empty.
		Episode lastEpisode = program.getEpisodes().get(
				program.getEpisodes().size() - 1);
		Intent intent = new Intent(this, EpisodeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("episodeId", lastEpisode.getId());
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}

	private void updateSubscribeStatus() {
		Intent intent = new Intent(this, ForumActivity.class);
		intent.putExtra("programId", program.getId());
		startActivity(intent);
	}

	private void scrollListToTop() {
		panelController.scrollToTop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.program_activity_layout);
		Intent intent = getIntent();
		String programId = intent.getStringExtra("programId");
		isNews = intent.getBooleanExtra("isNews", false);
		// The isNews extra decides which cache holds the program, so the sender must pass the same
		// flag it used when choosing the program.
		if (isNews) {
			program = ProgramCache.getInstance(this).getProgramsById()
					.get(programId);
		} else {
			program = PersistentProgramCache.getInstance(this)
					.getProgramsById().get(programId);
		}

		this.highlightEpisodeIndex = intent.getIntExtra("highlightEpisodeIndex",
				-1);

		// An unknown id ends the activity at once, and none of the views below are set up.
		if (program == null) {
			Log.e("PRIRENO_DEBUG", "Invalid intent to ProgramActivity");
			finish();
		} else {
			QiniuNetworkImageView channelIcon = (QiniuNetworkImageView) findViewById(R.id.channel_icon);
			ApiClient.getInstance(this).loadImage(program.getChannelIcon(),
					channelIcon);
			TextView channelName = (TextView) findViewById(R.id.channel_name);
			channelName.setText(program.getChannel());
			TextView schedule = (TextView) findViewById(R.id.schedule);
			schedule.setText(program.getSchedule());

			floatButton = (FloatButtonView) findViewById(R.id.float_button);
			floatButton.setOnClickListener(this);

			findViewById(R.id.add_subscribe_button).setOnClickListener(this);
			findViewById(R.id.subscribe_button).setOnClickListener(this);

			rootView = findViewById(R.id.root);

			TextView programName = (TextView) findViewById(R.id.program_name);
			programName.setText(program.getName());
			TextView intro = (TextView) findViewById(R.id.intro);
			intro.setText(Html.fromHtml(program.getIntro()));

			QiniuNetworkImageView banner = (QiniuNetworkImageView) findViewById(R.id.banner);
			ApiClient.getInstance(this).loadImage(program.getBanner(), banner);

			headerLayout = (FrameLayout) findViewById(R.id.header_layout);
			fadingView = findViewById(R.id.fading_view);

			ProgramPagerAdapter programPageAdapter = new ProgramPagerAdapter(
					this, getFragmentManager());

			viewPager = (ViewPager) findViewById(R.id.pager);
			viewPager.setAdapter(programPageAdapter);
			viewPager.setOnPageChangeListener(this);

			// An out-of-range or absent index (default -1) leaves the pager on its default page.
			if (this.highlightEpisodeIndex >= 0
					&& this.highlightEpisodeIndex < program.getEpisodes().size()) {
				viewPager.setCurrentItem(0);
			}

			TypedArray values = getTheme().obtainStyledAttributes(
					new int[] { android.R.attr.actionBarSize });
			// Falls back to 0 if the theme has no action bar size, which would make the fade math
			// above divide by zero.
			minHeight = (int) values.getDimension(0, 0);
			// TypedArray instances must be recycled after use.
			values.recycle();
			// The multiplication happens before the integer division, so little precision is lost;
			// for example, width 1080 with a 9/16 ratio gives 607.
			maxHeight = getResources().getDisplayMetrics().widthPixels
					* getResources()
							.getInteger(R.integer.banner_height_ratio_multi)
					/ getResources().getInteger(
							R.integer.banner_height_ratio_divide);
			ViewGroup.LayoutParams headerLayoutParams = headerLayout
					.getLayoutParams();
			headerLayoutParams.height = maxHeight;
			headerLayout.setLayoutParams(headerLayoutParams);

			// The listener gets the activity after both header heights are known.
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ProgramHeaderLayoutListener(this));
		}
	}

}
