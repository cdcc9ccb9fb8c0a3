/*
 * Lists the current user's own posts through a UgcListFragment created for the session's username.
 * The floating button opens UgcEditActivity with request code 0, and its result is not handled
 * here. The fragment reports through ResultListener: onSuccess hides the button and onFailure
 * shows it again. As with other fragment hosts, the fragment is created only on first launch and
 * looked up by id after recreation.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.FloatButtonView;

public class SelfPostsActivity extends BaseActivity implements View.OnClickListener, ResultListener {

    private UgcListFragment postsFragment;
    private FloatButtonView floatButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_post_container:
                openUgcEditor();
                break;
            default:
                super.onClick(v);
        }
    }

    private void openUgcEditor() {
        Intent addUgcIntent = new Intent();
        addUgcIntent.setClass(this, UgcEditActivity.class);
        startActivityForResult(addUgcIntent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_self_posts);

        floatButton = (FloatButtonView) findViewById(R.id.add_post_container);
        floatButton.setOnClickListener(this);


        if (savedInstanceState == null) {
            AccountManager accountManager = AccountManager.getInstance(this);
            // The activity is passed as the ResultListener that gets the onSuccess and onFailure
            // callbacks below.
            postsFragment = UgcListFragment.newInstance(accountManager.getUserSession().getUsername(), this);
            getFragmentManager().beginTransaction().add(R.id.posts_list_fragment, postsFragment).commit();
        } else {
            postsFragment = (UgcListFragment) getFragmentManager().findFragmentById(R.id.posts_list_fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess() {
        floatButton.hide();
    }

    @Override
    public void onFailure() {
        floatButton.show();
    }
}
