/*
 * Callback for the delete request sent from the detail web screen. On success it shows a toast,
 * returns the post's position as an OK result under extraUgcPosition and closes the screen.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.CancelableToastRequest;

class DeleteUgcCallback extends CancelableToastRequest<Void> {
    final UgcDetailWebActivity activity;

    DeleteUgcCallback(UgcDetailWebActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Clears the activity's record of the pending delete request once the request ends.
        this.activity.statusRequest = null;
    }

    @Override
    public void onSuccess(Void result) {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.delete_succes), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("extraUgcPosition", this.activity.position);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public boolean isCanceled() {
        // Cancellation opens the login dialog and then returns true, the same as the report and
        // like callbacks.
        AccountManager.showLoginDialog(this.activity, 2, true);
        return true;
    }
}
