/*
 * Shows the user posts for one program in a SearchResultFragment, with a floating button for
 * composing a new post. The fragment reports through ResultListener: onSuccess hides the button
 * and onFailure shows it. Tapping the button opens the editor for logged-in users and the login
 * screen otherwise.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.FloatButtonView;

public class UgcPostByProgramActivity extends BaseActivity implements View.OnClickListener, ResultListener {

    private String programTag;

    private String programName;

    private FloatButtonView floatButton;
    private SearchResultFragment ugcFragment;

    /**
     * A logged-in user goes to UgcEditActivity with the programTag (request 0); others go to
     * SelectLoginActivity (request 6) with a slide-up animation. onActivityResult only delegates
     * to the superclass, so neither reply is handled here.
     */
    private void openUgcEdit() {
        if (AccountManager.getUserSession(this).isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(this, UgcEditActivity.class);
            intent.putExtra("programTag", programTag);
            startActivityForResult(intent, 0);
        } else {
            startActivityForResult(new Intent(this, SelectLoginActivity.class), 6);
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down);
        }
    }

    @Override
    public void onSuccess() {
        floatButton.hide();
    }

    @Override
    public void onFailure() {
        floatButton.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ugc_empty_edit_button:
                openUgcEdit();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_post_by_program);
        Intent intent = getIntent();
        programName = intent.getStringExtra("programName");
        programTag = intent.getStringExtra("programTag");
        String programId=intent.getStringExtra("programId");
        setTitle(programName);
        floatButton = (FloatButtonView) findViewById(R.id.ugc_empty_edit_button);
        floatButton.setOnClickListener(this);
        // After re-creation the FragmentManager restores the fragment itself, so adding a new one
        // would stack a duplicate. The existing one is looked up instead, and programId reaches
        // the fragment only on first creation.
        if(savedInstanceState==null){
            ugcFragment=SearchResultFragment.newInstance(this,programId);
            getFragmentManager().beginTransaction().add(R.id.ugcFragment, ugcFragment).commit();
        }else {
            ugcFragment=(SearchResultFragment) getFragmentManager().findFragmentById(R.id.ugcFragment);
        }
    }
}
