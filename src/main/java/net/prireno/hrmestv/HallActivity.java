/*
 * Shows the hall layout on BaseActivity, with no handlers or state of its own.
 */
package net.prireno.hrmestv;

import android.os.Bundle;

import net.prireno.hrmestv.view.BaseActivity;

public class HallActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hall);
	}
}
