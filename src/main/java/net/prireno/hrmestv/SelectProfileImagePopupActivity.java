/*
 * A bottom popup that gets a picture from the camera or from a content picker and returns the path
 * of a saved JPEG in a "path" extra. When the "switchProfileBanner" extra is set, it produces a
 * 640x480 banner; otherwise it produces a 200x200 profile image. Camera results (request 0) and
 * picker results (request 1) are written into the temp file imageFile. Profile images then go to a
 * crop activity (request 2), falling back to plain scaling, while banners are scaled directly.
 * decodeScaled downsamples and center-crops, then saveBitmap writes the file and finishes.
 * imageFile's path survives activity recreation through the saved instance state.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import net.prireno.hrmestv.cache.SessionHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SelectProfileImagePopupActivity extends Activity implements
		android.view.View.OnClickListener {

	/**
	 * Temp file shared by the camera, copy, crop and fallback-scale steps; onCreate restores it
	 * from saved state.
	 */
	private File imageFile;
	private boolean switchProfileBanner;

	private void launchCamera() {
		final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Null means no app handles image capture, so a toast is shown and the popup stays open.
		if (cameraIntent.resolveActivity(getPackageManager()) == null) {
			Toast.makeText(this, R.string.error_no_camera, Toast.LENGTH_LONG)
					.show();
		} else {
			imageFile = SessionHelper.createTempFile(this, "tempProfileImage",
					".jpg");
			// If no temp file could be made, EXTRA_OUTPUT is left out and handleCameraResult
			// forwards the camera's own result intent instead.
			if (imageFile != null) {
				Uri imageUri = Uri.fromFile(imageFile);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			}
			startActivityForResult(cameraIntent, 0);
		}
	}

	private void handleCameraResult(Intent data) {
		if (imageFile != null) {
			if (switchProfileBanner) {
				scaleFile(imageFile);
			} else {
				cropImage();
			}
		} else {
			// Without a file, the camera's intent is returned unchanged, so the caller gets no
			// "path" extra on this route.
			setResult(RESULT_OK, data);
			finish();
		}
	}

	private void saveBitmap(Bitmap bitmap) {
		// The local shadows the field, and its separate name keeps the source image file
		// untouched.
		File imageFile = SessionHelper.createTempFile(this,
				"tempProfileImageSelected", ".jpg");
		if (imageFile == null) {
			Log.v("PRIRENO_DEBUG", "Failed to create temp file for selected bitmap");
			finish();
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(imageFile);
			bitmap.compress(CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			Log.v("PRIRENO_DEBUG", "Failed to write selected bitmap to file");
			finish();
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("path", imageFile.getPath());
		setResult(RESULT_OK, intent);
		finish();
	}

	private void scaleFile(File file) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
			// allocated; the file is then reopened for the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), options);
			FileInputStream in = new FileInputStream(file);
			decodeScaled(in, options.outWidth, options.outHeight);
			in.close();
		} catch (IOException e) {
			Log.e("PRIRENO_DEBUG", "Failed to open temp file", e);
			Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_LONG)
					.show();
			finish();
		}
	}

	private void decodeScaled(InputStream in, int width, int height) {
		int newWidth = 200;
		int newHeight = 200;
		if (switchProfileBanner) {
			newWidth = 640;
			newHeight = 480;
		}

		BitmapFactory.Options resampleOptions = new BitmapFactory.Options();
		// Example: a 3264x2448 photo for 200x200 gives max(16, 12) = 16, decoding at 204x153; a
		// source smaller than the target gives 0, which the decoder treats as 1.
		resampleOptions.inSampleSize = Math.max(width / newWidth, height
				/ newHeight);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, resampleOptions);
		if (bitmap == null) {
			Log.e("PRIRENO_DEBUG", "Failed to decode temp file");
			Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_LONG)
					.show();
			finish();
		} else {
			// Scale to cover the target size and center the result
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			// Taking the larger ratio makes the image cover the whole target. For 204x153 the
			// scale is max(0.98, 1.307) = 1.307, giving 266.7x200 with left = -33.3 and top = 0.
			// The canvas clips the overhang, so the result is center-cropped.
			float scale = Math.max((float) newWidth / (float) width,
					(float) newHeight / (float) height);
			float scaledWidth = scale * (float) width;
			float scaledHeight = scale * (float) height;
			float left = (newWidth - scaledWidth) / 2f;
			float top = (newHeight - scaledHeight) / 2f;
			RectF targetRect = new RectF(left, top, left + scaledWidth, top
					+ scaledHeight);
			Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight,
					bitmap.getConfig());
			Canvas canvas = new Canvas(scaledBitmap);
			canvas.drawBitmap(bitmap, null, targetRect, null);
			saveBitmap(scaledBitmap);
		}
	}

	/**
	 * Streams the content URI into imageFile in 8 KB chunks and returns false on an IOException.
	 * Errors while closing are ignored.
	 */
	private boolean copyUriToFile(Uri uri) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = getContentResolver().openInputStream(uri);
			out = new BufferedOutputStream(new FileOutputStream(imageFile));
			if (in != null) {
				byte[] buffer = new byte[8 * 1024];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
			}
		} catch (IOException e) {
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		return true;
	}

	private void pickImage() {
		// GET_CONTENT restricted to image MIME types; the chosen URI comes back under request code
		// 1.
		Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
		pickIntent.setType("image/*");
		startActivityForResult(pickIntent, 1);
	}

	private void handlePickResult(Intent data) {
		if (data == null) {
			Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_LONG)
					.show();
		} else {
			// Banners are decoded straight from the content URI and never go through imageFile or
			// cropping.
			if (switchProfileBanner) {
				scaleUri(data.getData());
			} else {
				imageFile = SessionHelper.createTempFile(this,
						"tempProfileImage", ".jpg");
				// If no temp file can be made, the picked image is scaled from its URI without
				// cropping.
				if (imageFile == null) {
					scaleUri(data.getData());
				} else if (copyUriToFile(data.getData())) {
					cropImage();
				} else {
					Toast.makeText(this, R.string.error_unknown,
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	private void scaleUri(Uri uri) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The stream is opened twice because the bounds-only decode consumes the first one.
			InputStream in = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			in = getContentResolver().openInputStream(uri);
			decodeScaled(in, options.outWidth, options.outHeight);
			in.close();
		} catch (IOException e) {
			Log.e("PRIRENO_DEBUG", "Failed to open temp file", e);
			Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_LONG)
					.show();
			finish();
		}
	}

	private void cropImage() {
		int aspectX = 1;
		int aspectY = 1;
		int outputX = 200;
		int outputY = 200;
		if (switchProfileBanner) {
			aspectX = getResources().getInteger(R.integer.profile_banner_x);
			aspectY = getResources().getInteger(R.integer.profile_banner_y);
			outputX = 640;
			outputY = 480;
		}

		// "return-data" asks the crop activity to return the bitmap in the result's "data" extra;
		// handleCropResult reads it there.
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(Uri.fromFile(imageFile), "image/*");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", aspectX);
		cropIntent.putExtra("aspectY", aspectY);
		cropIntent.putExtra("outputX", outputX);
		cropIntent.putExtra("outputY", outputY);
		cropIntent.putExtra("return-data", true);
		try {
			startActivityForResult(cropIntent, 2);
		} catch (ActivityNotFoundException e) {
			Log.d("PRIRENO_DEBUG", "No crop app is found.");
			scaleFile(imageFile);
		}
	}

	private void handleCropResult(Intent data) {
		try {
			// A null result intent, missing extras or a missing "data" bitmap all raise
			// NullPointerException, so every one of these cases falls back to scaling the
			// uncropped file.
			Bundle extras = data.getExtras();
			Bitmap selectedBitmap = extras.getParcelable("data");
			if (selectedBitmap == null) {
				throw new NullPointerException();
			} else {
				saveBitmap(selectedBitmap);
			}
		} catch (NullPointerException e) {
			scaleFile(imageFile);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, leaving the popup open so the user can try
		// again.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 0 :
					handleCameraResult(data);
					break;
				case 1 :
					handlePickResult(data);
					break;
				case 2 :
					handleCropResult(data);
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.use_camera :
				launchCamera();
				break;
			case R.id.pick_from_album :
				pickImage();
				break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (imageFile != null) {
			// Keeps the temp path, so the activity can find the camera's output file if it is
			// recreated while the camera is open.
			outState.putString("imageFile", imageFile.getPath());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			String imagePath = savedInstanceState.getString("imageFile");
			if (imagePath != null) {
				imageFile = new File(imagePath);
			}
		}
		setContentView(R.layout.activity_profile_image_selection);

		getWindow().setGravity(Gravity.BOTTOM);

		LayoutParams params = getWindow().getAttributes();
		params.width = LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(params);
		this.setFinishOnTouchOutside(true);

		findViewById(R.id.use_camera).setOnClickListener(this);
		findViewById(R.id.pick_from_album).setOnClickListener(this);
		switchProfileBanner = getIntent().getBooleanExtra(
				"switchProfileBanner", false);
		if (switchProfileBanner) {
			((TextView) findViewById(R.id.title))
					.setText(getString(R.string.title_profile_banner_selection));
		}
	}
}
