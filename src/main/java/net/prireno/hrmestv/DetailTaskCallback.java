/*
 * Callback for the report request from the detail web screen. Success shows a report toast, the
 * end of the request clears the activity's detailRequest, and cancellation opens a login dialog.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.Toast;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class DetailTaskCallback extends CancelableToastRequest<Void> {
    final UgcDetailWebActivity activity;

    DetailTaskCallback(UgcDetailWebActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void value) {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.report_succes), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        this.activity.detailRequest = null;
    }

    @Override
    public boolean isCanceled() {
        // Returns true after the login dialog opens, as the delete and like callbacks also do.
        AccountManager.showLoginDialog(this.activity, 2, true);
        return true;
    }
}
