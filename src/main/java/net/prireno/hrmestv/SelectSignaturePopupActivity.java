/*
 * Bottom-anchored popup for editing the user's signature text. Done returns the cleaned text in
 * the "signature" extra with RESULT_OK. Cancel or a touch outside the popup finishes with no
 * result. A counter under the field shows the current length against the signature_limit resource
 * and is kept up to date by SignatureCounterWatcher.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;

public class SelectSignaturePopupActivity extends Activity implements View.OnClickListener {

    private EditText signatureEditView;

    private void saveSignature() {
        Intent result = new Intent();
        String signature = readSignature();
        result.putExtra("signature", signature);
        setResult(RESULT_OK, result);
        finish();
    }

    private String readSignature() {
        String signature = signatureEditView.getText().toString().trim();
        // Trimming runs before line breaks are replaced, so only inner breaks become spaces. For
        // example, "  hi\r\nthere\n" becomes "hi there", and text made only of whitespace becomes
        // null.
        signature = signature.replaceAll("\r\n|\r|\n", " ");
        return signature.length() == 0 ? null : signature;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.modify_signature_cancel:
                finish();
                break;

            case R.id.modify_signature_done:
                saveSignature();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_modify_signature);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        setFinishOnTouchOutside(true);

        Intent intent = getIntent();
        String currentSignature = intent.getStringExtra("signature");

        findViewById(R.id.modify_signature_cancel).setOnClickListener(this);
        findViewById(R.id.modify_signature_done).setOnClickListener(this);
        TextView zoneLeft = (TextView) findViewById(R.id.zone_left);
        signatureEditView = (EditText) findViewById(R.id.signature_edit);

        // When no signature is stored, the editor starts empty whatever signature was passed in.
        if (AccountManager.getUserSession(this).getSignature() == null) {
            currentSignature = null;
        }

        signatureEditView.setText(currentSignature);
        // Puts the cursor at the end of the text and fills the counter once, before the watcher
        // starts tracking edits.
        signatureEditView.setSelection(signatureEditView.getText().length());
        zoneLeft.setText(String.format(getString(R.string.zoneleft),
                signatureEditView.getText().length(), getResources().getInteger(R.integer.signature_limit)));
        signatureEditView.addTextChangedListener(new SignatureCounterWatcher(this, zoneLeft));
    }
}
