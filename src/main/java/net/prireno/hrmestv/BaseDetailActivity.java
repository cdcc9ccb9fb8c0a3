package net.prireno.hrmestv;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.model.net.RepliesResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.CancelableToastRequest;

/**
 * Base of the thread and info detail screens: a header plus a BaseThreadReplyAdapter list, and a reply
 * input (R.id.input, sent with R.id.send) posting to the thread or info that
 * getReplyTargetId names. The login check is the one BaseReplyActivity makes.
 */
public abstract class BaseDetailActivity extends BottomBarActivity implements View.OnClickListener {

    protected ListView listView;
    protected BaseThreadReplyAdapter adapter;

    /** 0 for a thread, 1 for an info. */
    protected abstract int getDetailType();

    /** Request code of the login asked for before a like. */
    protected abstract int getLikeLoginRequestCode();

    /** The thread or info id replies go to. */
    protected abstract String getReplyTargetId();

    /** Request code of the login asked for before a reply. */
    protected abstract int getReplyLoginRequestCode();

    protected void setReplyAdapter(BaseThreadReplyAdapter replyAdapter) {
        adapter = replyAdapter;
        listView.setAdapter(replyAdapter);
    }

    protected void setupList(BaseThreadReplyAdapter replyAdapter) {
        setReplyAdapter(replyAdapter);
    }

    private void submitReply() {
        final EditText inputBox = (EditText) findViewById(R.id.input);
        String text = inputBox.getText().toString().trim();
        if (text.length() == 0) return;
        if (AppUtils.checkForbiddenWords(this, text) == null) return;
        AppUtils.hideKeyboard(this, inputBox);
        if (AccountManager.checkLogin(this, null, R.string.action_login, R.string.login_needed_for_reply, getReplyLoginRequestCode())) {
            return;
        }
        ApiClient.getInstance(this).createReply(AccountManager.getUserSession(this), getReplyTargetId(), text,
                (String) inputBox.getTag(), new CancelableToastRequest<RepliesResponse>(this) {
                    @Override
                    public void onSuccess(RepliesResponse response) {
                        inputBox.setText("");
                        inputBox.setTag(null);
                        if (adapter != null) {
                            adapter.loadLaterReplies(false);
                        }
                    }

                    @Override
                    public boolean isCanceled() {
                        AccountManager.showLoginDialog(BaseDetailActivity.this, getReplyLoginRequestCode(), false);
                        return true;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send) {
            submitReply();
        } else {
            super.onClick(v);
        }
    }
}
