/*
 * Shows a title-less guide screen whose heading, subtitle, body text and icons depend on the
 * integer extra "bottomBarGuide": 0 fills it with the bottom-bar content, 1 with the top-bar
 * content, and any other value leaves the layout's own defaults. The enter button reports
 * RESULT_OK to the caller and then finishes. The close button finishes without setting a result.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class BottomBarGuideActivity extends Activity implements
		android.view.View.OnClickListener {

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.enter_bottombar :
				// Only this button sets RESULT_OK; closing leaves Activity's default result,
				// RESULT_CANCELED.
				setResult(RESULT_OK);
				// falls through to finish the guide
			case R.id.close_guide :
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws once content
		// exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bottombar_guide);

		findViewById(R.id.enter_bottombar).setOnClickListener(this);
		findViewById(R.id.close_guide).setOnClickListener(this);

		TextView title = (TextView) findViewById(R.id.title_guide);
		TextView subtitle = (TextView) findViewById(R.id.subtitle_guide);
		ImageView firstIcon = (ImageView) findViewById(R.id.first_icon_guide);
		TextView text = (TextView) findViewById(R.id.text_guide);
		ImageView secondIcon = (ImageView) findViewById(R.id.second_icon_guide);

		// A missing extra defaults to 0, so callers that pass nothing get the bottom-bar guide.
		int bottomBarGuide = getIntent().getIntExtra("bottomBarGuide", 0);

		if (bottomBarGuide == 0) {
			title.setCompoundDrawablesRelativeWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.guide_lab_one), null,
					null, null);
			title.setText(getString(R.string.title_guide_bottom_bar));
			subtitle.setText(getString(R.string.subtitle_guide_bottom_bar));
			firstIcon.setImageResource(R.drawable.guide_title_one);
			text.setText(getString(R.string.text_guide_bottom_bar));
			secondIcon.setImageResource(R.drawable.guide_text_one);
		} else if (bottomBarGuide == 1) {
			title.setCompoundDrawablesRelativeWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.guide_lab_two), null,
					null, null);
			title.setText(getString(R.string.title_guide_topbar));
			subtitle.setText(getString(R.string.subtitle_guide_topbar));
			firstIcon.setImageResource(R.drawable.guide_title_two);
			text.setText(getString(R.string.text_guide_topbar));
			secondIcon.setImageResource(R.drawable.guide_text_two);
		}

	}

}
