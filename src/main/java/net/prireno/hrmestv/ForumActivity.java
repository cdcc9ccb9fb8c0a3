/*
 * Hosts a ForumFragment for the program whose id arrives in the programId extra, looked up in
 * PersistentProgramCache. The close button finishes the screen, and like and avatar clicks are
 * handed to the fragment.
 */
package net.prireno.hrmestv;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.model.Program;

public class ForumActivity extends BottomBarActivity implements View.OnClickListener{
	
	private ForumFragment forumFragment;

	@Override
	protected void onTabSelected(int newPos) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_forum);
		String programId = getIntent().getStringExtra("programId");
		Program program = PersistentProgramCache.getInstance(this).getProgramsById().get(programId);
		// Only a fresh start adds the fragment. After recreation, the restored fragment is found
		// in the container, so it is never added twice.
		if (savedInstanceState == null) {
			forumFragment = ForumFragment.newInstance(program);
			getFragmentManager().beginTransaction()
			.add(R.id.container, forumFragment)
			.commit();
		}else {
			forumFragment = (ForumFragment) getFragmentManager().findFragmentById(R.id.container);
		}
		findViewById(R.id.close).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			break;
			
		case R.id.like_button_layout:
			forumFragment.onLikeClick(v);
			break;

		case R.id.avatar:
			forumFragment.onAvatarClick(v);
			break;
			
		default:
			super.onClick(v);
			break;
		}
	}
}
