/*
 * Shows and edits the logged-in user's profile: nick, gender, birthday, signature, avatar and
 * banner. Each row click starts a picker or editor with its own request code, and onActivityResult
 * routes the returned data to a matching apply or upload method. Gender, birthday and signature
 * results are first written into their text views. saveProfile then reads all four fields back
 * from those views, not from the session, to build one update request. The text views therefore
 * hold the working state between edits, and profileRequest keeps only the latest request so onStop
 * can cancel it.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class SelfProfileActivity extends BaseActivity implements OnClickListener {

	private TextView nickTextView;
	private TextView genderTextView;
	private TextView birthdayTextView;
	private TextView signatureTextView;

	QiniuNetworkImageView avatarImageView;

	QiniuNetworkImageView bannerImageView;

	AccountManager accountManager;

	ProgressRequest<?> profileRequest;

	/**
	 * Fills the four text rows from the session. Gender code 1 shows male, 2 shows female, and any
	 * other value shows the unspecified label. A null birthday also shows the unspecified label,
	 * which getBirthdayText later turns back into null.
	 */
	final void refreshProfile() {
		AccountStore userSession = accountManager.getUserSession();
		nickTextView.setText(userSession.getNick());
		if (userSession.getGender() == 1) {
			genderTextView.setText(R.string.male);
		} else if (userSession.getGender() == 2) {
			genderTextView.setText(R.string.female);
		} else {
			genderTextView.setText(R.string.unspecified);
		}

		if (userSession.getBirthday() == null) {
			birthdayTextView.setText(R.string.unspecified);
		} else {
			birthdayTextView.setText(userSession.getBirthday());
		}

		if (userSession.getSignature() == null) {
			signatureTextView.setText("");
		} else {
			signatureTextView.setText(userSession.getSignature());
		}
	}

	private void applyNickResult(Intent data) {
		String nick = data.getStringExtra("nick");
		nickTextView.setText(nick);
	}

	private void applySignatureResult(Intent data) {
		String signature = data.getStringExtra("signature");
		if (signature == null) {
			signatureTextView.setText("");
		} else {
			signatureTextView.setText(signature);
		}
		saveProfile();
	}

	private void applyGenderResult(Intent data) {
		// A missing extra yields 0; only 1 is shown as male and every other value as female.
		int result = data.getIntExtra("gender", 0);
		if (result == 1) {
			genderTextView.setText(R.string.male);
		} else {
			genderTextView.setText(R.string.female);
		}
		saveProfile();
	}

	private void applyBirthdayResult(Intent data) {
		int year = data.getIntExtra("year", 1900);
		int month = data.getIntExtra("month", 1);
		int day = data.getIntExtra("day", 1);
		// Zero-pads into year-month-day, so 1990, 5, 7 becomes 1990-05-07; Locale.US keeps the
		// digits ASCII whatever the device locale. Missing extras fall back to 1900-01-01.
		String date = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
		birthdayTextView.setText(date);
		saveProfile();
	}

	/**
	 * Sends every field at once, each read from its text view, so a change made through one picker
	 * carries the current values of the others. The progress popup is anchored on genderTextView.
	 */
	private void saveProfile() {
		profileRequest = accountManager.updateUserInfo(getBirthdayText(), getGenderCode(),
				getSignatureText(), nickTextView.getText().toString(), new SelfProfileRetryCallback(this, this));
		profileRequest.showProgressPopup(genderTextView);
	}

	/**
	 * Reads the picked image file fully into memory and uploads it; a null result intent or an
	 * unreadable file is logged and nothing is sent.
	 */
	private void uploadAvatar(Intent data) {
		if (data == null) {
			Log.e("PRIRENO_DEBUG", "Null data on activity result");
			return;
		}

		String path = data.getStringExtra("path");
		byte[] picture = null;
		try {
			picture = org.apache.commons.io.FileUtils.readFileToByteArray(new File(path));
		} catch (IOException e) {
			Log.e("PRIRENO_DEBUG", "Failed to read selected image");
			return;
		}
		profileRequest = accountManager.uploadProfileImage(picture, new SelfProfileAvatarCallback(this, this));
		// The upload call may return null, in which case profileRequest becomes null and no popup
		// is shown.
		if (profileRequest != null) {
			profileRequest.showProgressPopup(genderTextView);
		}
	}

	private void uploadBanner(Intent data) {
		if (data == null) {
			Log.e("PRIRENO_DEBUG", "Null data on activity result");
			return;
		}

		String path = data.getStringExtra("path");
		byte[] picture = null;
		try {
			picture = org.apache.commons.io.FileUtils.readFileToByteArray(new File(path));
		} catch (IOException e) {
			Log.e("PRIRENO_DEBUG", "Failed to read selected image");
			return;
		}
		profileRequest = accountManager.uploadProfileBanner(picture, new SelfProfileBannerCallback(this, this));
		if (profileRequest != null) {
			profileRequest.showProgressPopup(genderTextView);
		}
	}

	/**
	 * Recovers the gender code by comparing the shown label with the string resources: male gives
	 * 1, female 2, and anything else, such as the unspecified label, 0. These are the same codes
	 * refreshProfile reads.
	 */
	private int getGenderCode() {
		return genderTextView.getText().toString().equals(getString(R.string.male)) ? 1 :
				genderTextView.getText().toString().equals(getString(R.string.female)) ? 2 : 0;
	}

	/**
	 * Maps the unspecified placeholder back to null; any other text, such as 1990-05-07, is sent
	 * as is.
	 */
	private String getBirthdayText() {
		return birthdayTextView.getText().toString().equals(getString(R.string.unspecified)) ?
				null : birthdayTextView.getText().toString();
	}

	/**
	 * Returns null only when the session has no signature and the trimmed field is empty;
	 * otherwise it returns the trimmed text, even if empty. For example, a stored signature of hi
	 * with a blank field yields an empty string rather than null.
	 */
	private String getSignatureText() {
		String text = signatureTextView.getText().toString().trim();
		return accountManager.getUserSession().getSignature() == null && text.length() == 0 ? null : text;
	}

	private void startNickEdit() {
		Intent modifyNickIntent = new Intent(this, ModifyNickActivity.class);
		startActivityForResult(modifyNickIntent, 7);
	}

	private void startSignatureEdit() {
		Intent selectSignatureIntent = new Intent(this, SelectSignaturePopupActivity.class);
		selectSignatureIntent.putExtra("signature", getSignatureText());
		startActivityForResult(selectSignatureIntent, 6);
	}

	private void startGenderPicker() {
		Intent selectGenderIntent = new Intent(this, SelectGenderPopupActivity.class);
		startActivityForResult(selectGenderIntent, 5);
	}

	/**
	 * Seeds the date picker from the stored birthday when it splits on hyphens into exactly three
	 * numeric parts, e.g. 1990-05-07 gives 1990, 5 and 7; any other shape leaves the picker
	 * without initial extras.
	 */
	private void startBirthdayPicker() {
		Intent selectDateIntent = new Intent(this, SelectDatePopupActivity.class);
		String birthday = accountManager.getUserSession().getBirthday();
		if (birthday != null) {
			String[] fields = birthday.split("-");
			if (fields.length == 3) {
				try {
					int year = Integer.parseInt(fields[0]);
					int month = Integer.parseInt(fields[1]);
					int day = Integer.parseInt(fields[2]);
					selectDateIntent.putExtra("initialYear", year);
					selectDateIntent.putExtra("initialMonth", month);
					selectDateIntent.putExtra("initialDay", day);
				} catch (NumberFormatException ignored) {
					// ignore exception and don't set initial date
				}
			}
		}
		startActivityForResult(selectDateIntent, 0);
	}

	private void startAvatarPicker() {
		Intent selectImageIntent = new Intent(this, SelectImagePopupActivity.class);
		startActivityForResult(selectImageIntent, 2);
	}

	private void startBannerPicker() {
		Intent selectImageIntent = new Intent(this, SelectImagePopupActivity.class);
		// The same image picker serves both uploads; this extra and request code 4 mark the banner
		// case, while code 2 marks the avatar.
		selectImageIntent.putExtra("switchProfileBanner", true);
		startActivityForResult(selectImageIntent, 4);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results are dispatched only when OK, by request code: 0 birthday, 2 avatar, 4 banner, 5
		// gender, 6 signature, 7 nick.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 0:
					applyBirthdayResult(intent);
					break;
				case 2:
					uploadAvatar(intent);
					break;
				case 4:
					uploadBanner(intent);
					break;
				case 5:
					applyGenderResult(intent);
					break;
				case 6:
					applySignatureResult(intent);
					break;
				case 7:
					applyNickResult(intent);
					break;
				default:
					break;
			}
		}

		// Request code 3 is handled outside the OK check, so the main activity starts whatever the
		// result code.
		if (requestCode == 3) {
			AppUtils.startMainActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back:
				finish();
				break;
			case R.id.avatar_block:
				startAvatarPicker();
				break;
			case R.id.banner_block:
				startBannerPicker();
				break;
			case R.id.nick_block:
				startNickEdit();
				break;
			case R.id.gender_block:
				startGenderPicker();
				break;
			case R.id.birthday_block:
				startBirthdayPicker();
				break;
			case R.id.signature_block:
				startSignatureEdit();
				break;
			default:
				super.onClick(v);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.self_profile_activity);

		accountManager = AccountManager.getInstance(this);
		// Leaves at once without a logged-in session; the return keeps the view wiring, image
		// loads and refreshProfile from running.
		if (!accountManager.getUserSession().isLoggedIn()) {
			finish();
			return;
		}

		findViewById(R.id.avatar_block).setOnClickListener(this);
		findViewById(R.id.banner_block).setOnClickListener(this);
		findViewById(R.id.nick_block).setOnClickListener(this);
		findViewById(R.id.gender_block).setOnClickListener(this);
		findViewById(R.id.birthday_block).setOnClickListener(this);
		findViewById(R.id.signature_block).setOnClickListener(this);

		nickTextView = (TextView) findViewById(R.id.nick_field);
		genderTextView = (TextView) findViewById(R.id.gender_field);
		birthdayTextView = (TextView) findViewById(R.id.birthday_field);
		// The signature text is looked up by the signature_block id, the same id registered as a
		// click target above.
		signatureTextView = (TextView) findViewById(R.id.signature_block);

		avatarImageView = (QiniuNetworkImageView) findViewById(R.id.avatar);
		bannerImageView = (QiniuNetworkImageView) findViewById(R.id.banner);

		AccountStore userSession = accountManager.getUserSession();
		accountManager.loadProfileImage(userSession.getUsername(), userSession.getProfileImage(), avatarImageView);
		accountManager.loadProfileBanner(userSession.getUsername(), userSession.getProfileBanner(), bannerImageView);

		refreshProfile();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels only the request last stored; the field is null until a save or upload starts.
		if (profileRequest != null) {
			profileRequest.cancel();
		}
	}
}
