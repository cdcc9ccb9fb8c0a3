/*
 * Screen that hosts the favourites list fragment and passes share and unfavourite clicks from its
 * rows to that fragment. When the fragment reports that a login is needed, it opens the login
 * dialog with request code 0. Any result for code 0, whatever its result code, restarts the main
 * activity. The fragment is added only on first creation; after recreation the restored instance
 * is looked up again, so no duplicate is added.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.view.BaseActivity;

public class SelfFavoriteActivity extends BaseActivity implements View.OnClickListener, ReadyListener {

    private FavoriteListFragment favoriteFragment;

    @Override
    public void onLoginRequired() {
        AccountManager.showLoginDialog(this, 0, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_share:
                // The clicked view is passed on so the fragment can tell which row it belongs to.
                favoriteFragment.showEpisodeDialog(v);
                break;
            case R.id.image_unfavor:
                favoriteFragment.showDeleteDialog(v);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_self_favorite);

        if (savedInstanceState == null) {
            favoriteFragment = new FavoriteListFragment();
            getFragmentManager().beginTransaction().add(R.id.favorite_list_fragment, favoriteFragment).commit();
        } else {
            favoriteFragment = (FavoriteListFragment) getFragmentManager().findFragmentById(R.id.favorite_list_fragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                AppUtils.startMainActivity(this);
                break;
            default:
                break;
        }
    }
}
