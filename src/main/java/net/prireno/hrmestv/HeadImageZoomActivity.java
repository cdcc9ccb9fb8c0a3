/*
 * Shows a user's profile image full screen. The username and profileImage extras go to
 * AccountManager.loadProfileImage, which fills the image view, and any touch closes the screen.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class HeadImageZoomActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_head_image_zoom);
		Intent extraIntent = getIntent();
		String username = extraIntent.getStringExtra("username");
		String profileImage = extraIntent.getStringExtra("profileImage");
		QiniuNetworkImageView image = (QiniuNetworkImageView) findViewById(R.id.image);
		if (AccountManager.getInstance(this) != null) {
			AccountManager.getInstance(this).loadProfileImage(username, profileImage, image);
		}
	}
	
	/**
	 * The first touch finishes the activity and reports the event as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
