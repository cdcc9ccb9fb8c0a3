package net.prireno.hrmestv.wxapi;

import android.app.Activity;
import android.os.Bundle;

import net.prireno.hrmestv.account.AccountManager;

/**
 * WeChat opens this screen with its answer to a sign-in request; the answer goes on to the pending
 * WeChat login.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager.getInstance(this).handleWeixinResponse(getIntent());
        finish();
    }
}
