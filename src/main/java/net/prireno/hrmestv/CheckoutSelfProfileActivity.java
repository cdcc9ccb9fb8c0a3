/*
 * Hosts a single ProfileFragment, built with newInstance(false), in a title-less container layout.
 */
package net.prireno.hrmestv;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.base.BottomBarActivity;

public class CheckoutSelfProfileActivity extends BottomBarActivity implements View.OnClickListener, ReadyListener {
	
	private ProfileFragment profileFragment;
	
	@Override
	protected void handleError(int messageId) {
	}
	
	/** ProfileFragment's UserInfoCallback asks its host for a login when the session has expired. */
	@Override
	public void onLoginRequired() {
		AccountManager.showLoginDialog(this, 0, false);
	}

	@Override
    public void onClick(View v) {
		super.onClick(v);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The title feature must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_container);
        
    	// After recreation the FragmentManager restores the fragment by itself, so the code looks
    	// it up by container id instead of adding it a second time.
    	if (savedInstanceState == null) {
    		profileFragment = ProfileFragment.newInstance(false);
    		getFragmentManager().beginTransaction().add(R.id.fragment_container, profileFragment).commit();
    	} else {
    		profileFragment = (ProfileFragment) getFragmentManager().findFragmentById(R.id.fragment_container);
    	}
    }
}
