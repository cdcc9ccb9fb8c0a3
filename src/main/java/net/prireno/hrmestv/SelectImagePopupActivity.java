/*
 * Lets the user pick an image from the camera or the gallery, then turns it into a JPEG in a temp
 * file and returns that file's path in the "path" extra. Results from the camera, gallery and crop
 * apps come back through onActivityResult as request codes 0, 1 and 2. The launch flags
 * switchProfileBanner and addUgcImage set the target size, the JPEG quality and whether the
 * external crop step runs; with neither flag set the image is cropped square at 200x200.
 * tempImageFile is shared by the camera, copy, crop and fallback steps, and it survives recreation
 * through the saved state.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;

import net.prireno.hrmestv.cache.SessionHelper;
import net.prireno.hrmestv.util.BitmapUtils;

public class SelectImagePopupActivity extends Activity implements View.OnClickListener {
    /**
     * Read from the launching intent in onCreate. When both flags are set, addUgcImage decides the
     * target size and the quality, and the supported-types label ends up hidden.
     */
    private boolean switchProfileBanner;
    private boolean addUgcImage;
    /**
     * The camera writes its photo here, and gallery picks are copied here before cropping.
     * startCrop and the crop fallbacks read it back.
     */
    private File tempImageFile;
    /**
     * Size limit for GIFs, which are passed through as the original file without decoding.
     */
    private int maxUploadSizeMb = 2;
    /**
     * Size limit for non-GIF images, checked only in UGC mode by validateImageFile. The integer
     * division there means 15.9 MB still passes.
     */
    private int maxSelectedSizeMb = 15;

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.take_from_camera_click:
                launchCamera();
                break;

            case R.id.from_photo_album_click:
                launchGallery();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The activity may be destroyed while the camera app is in front. Saving the path lets
        // handleCameraResult find the photo after the activity is recreated.
        super.onSaveInstanceState(outState);
        if (tempImageFile != null) {
            outState.putString("tempImageFile", tempImageFile.getPath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String imagePath = savedInstanceState.getString("tempImageFile");
            if (imagePath != null) {
                tempImageFile = new File(imagePath);
            }
        }
        setContentView(R.layout.activity_select_image);

        // Pins the popup to the bottom of the screen at full width. A touch outside it closes the
        // popup with no result.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        setFinishOnTouchOutside(true);

        findViewById(R.id.take_from_camera_click).setOnClickListener(this);
        findViewById(R.id.from_photo_album_click).setOnClickListener(this);

        Intent intent = getIntent();
        switchProfileBanner = intent.getBooleanExtra("switchProfileBanner", false);
        addUgcImage = intent.getBooleanExtra("addUgcImage", false);

        if (switchProfileBanner) {
            TextView tView = (TextView) findViewById(R.id.supported_types);
            tView.setText(getString(R.string.banner_supported_upload_type));
        }
        // Runs after the banner branch, so with both flags set the label is hidden instead of
        // showing the banner text.
        if (addUgcImage) {
            TextView tView = (TextView) findViewById(R.id.supported_types);
            tView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so backing out of the camera or gallery leaves the popup
        // open for another choice.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    handleCameraResult(data);
                    break;

                case 1:
                    handleGalleryResult(data);
                    break;

                case 2:
                    handleCropResult(data);
                    break;

                default:
                    break;
            }
        }
    }

    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.camera_app_no_found, Toast.LENGTH_LONG).show();

        } else {
            // If no temp file can be created, the camera starts without EXTRA_OUTPUT, and
            // handleCameraResult then forwards the camera's own result intent unchanged.
            tempImageFile = SessionHelper.createTempFile(this, "tempProfileImage", ".jpg");
            if (tempImageFile != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));
            }
            startActivityForResult(intent, 0);
        }
    }

    private void launchGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    private void handleCameraResult(Intent data) {
        // A non-null temp file means the camera was asked to write the photo there. Banner and UGC
        // images skip cropping and are scaled directly.
        if (tempImageFile != null) {
            if (switchProfileBanner || addUgcImage) {
                processImageFile(tempImageFile);
            } else {
                startCrop();
            }

        } else {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private Bitmap decodeScaledBitmap(InputStream is, int rawWidth, int rawHeight, int rotatedDegrees) {
        // The default is the 200x200 profile size and the banner size is 640x480. In UGC mode the
        // short side of the upright image is held at 600 and the other side keeps the aspect
        // ratio. For example, 3000x2000 with no rotation gives 600x400, while at 90 degrees
        // targetHeight becomes 600 and targetWidth becomes 600*3000/2000 = 900.
        int targetWidth = 200;
        int targetHeight = 200;

        if (addUgcImage) {
            if (rotatedDegrees % 180 != 0) {
                targetHeight = 600;
                targetWidth = 600 * rawWidth / rawHeight;
            } else {
                targetHeight = 600 * rawHeight / rawWidth;
                targetWidth = 600;
            }
        } else {
            if (switchProfileBanner) {
                targetWidth = 640;
                targetHeight = 480;
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes a reduced-resolution copy sized from the bounds measured by the caller's earlier
        // bounds-only pass, which saves memory on large photos.
        options.inSampleSize = BitmapUtils.calculateInSampleSize(rawWidth, rawHeight, targetWidth, targetHeight);
        Bitmap sourceBitmap = BitmapFactory.decodeStream(is, null, options);

        // A stream that can't be decoded ends the popup with a toast. Callers see null and skip
        // saving.
        if (sourceBitmap == null) {
            Toast.makeText(this, R.string.invalid_image_selected, Toast.LENGTH_LONG).show();
            finish();
            return null;
        } else if (rotatedDegrees > 0) {
            Bitmap roatedBitmap = BitmapUtils.rotateBitmap(rotatedDegrees, sourceBitmap);
            // after a quarter-turn rotation the target sides are swapped
            if (rotatedDegrees % 180 != 0) {
                return BitmapUtils.scaleAndCropCenter(roatedBitmap, targetHeight, targetWidth);
            }
            return BitmapUtils.scaleAndCropCenter(roatedBitmap, targetWidth, targetHeight);
        } else {
            return BitmapUtils.scaleAndCropCenter(sourceBitmap, targetWidth, targetHeight);
        }
    }

    private void saveSelectedBitmap(Bitmap bitmap) {
        File avatarFile = SessionHelper.createTempFile(this, "tempProfileImageSelected", ".jpg");
        if (avatarFile == null) {
            Toast.makeText(this, R.string.invalid_image_selected, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        try {
            FileOutputStream fos = new FileOutputStream(avatarFile);
            // UGC images are saved at quality 80 and profile and banner images at 90.
            int quality = addUgcImage ? 80 : 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.close();
        } catch (IOException e) {
            Log.v("PRIRENO_DEBUG", "Failed to write selected bitmap to file");
            finish();
        }

        // The bitmap is not used again once the JPEG is written, so it is freed before the popup
        // finishes.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        System.gc();

        Intent result = new Intent();
        result.putExtra("path", avatarFile.getPath());
        setResult(RESULT_OK, result);
        finish();
    }

    private void processImageFile(File file) {
        try {
            // Reads the EXIF orientation so the saved image is upright. Any non-zero rotation is
            // applied after decoding.
            int rotatedDegrees = BitmapUtils.getExifRotation(file.getAbsolutePath());

            BitmapFactory.Options imgOptions = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            imgOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), imgOptions);

            Bitmap bitmap;

            // Non-UGC images are always scaled. UGC images are scaled only when they exceed 600 on
            // the side that will end up horizontal. For example, 500x800 rotated 90 is scaled,
            // while 500x800 unrotated is decoded at full size.
            if ((addUgcImage && (imgOptions.outWidth > 600 || (imgOptions.outHeight > 600 && rotatedDegrees % 180 != 0))) || !addUgcImage) {
                FileInputStream clipFis = new FileInputStream(file);
                bitmap = decodeScaledBitmap(clipFis, imgOptions.outWidth, imgOptions.outHeight, rotatedDegrees);
                clipFis.close();
            } else {
                FileInputStream stream = new FileInputStream(file);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 1;
                bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
                stream.close();
                if (rotatedDegrees > 0) {
                    bitmap = BitmapUtils.rotateBitmap(rotatedDegrees, bitmap);
                }
            }

            // A null bitmap skips saving. In its own null case decodeScaledBitmap has already
            // shown a toast and finished.
            if (bitmap != null) {
                saveSelectedBitmap(bitmap);
            }

        } catch (IOException e) {
            Log.e("PRIRENO_DEBUG", "Failed to open temp file", e);
            Toast.makeText(this, R.string.invalid_image_selected, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void handleGalleryResult(Intent data) {
        if (data == null) {
            Toast.makeText(this, R.string.invalid_image_selected, Toast.LENGTH_LONG).show();
        } else {
            try {
                String path = AppUtils.getPathFromUri(data.getData(), this);
                // An animated GIF is returned as the original path if it fits maxUploadSizeMb. A 3
                // MB GIF gives 3.0 > 2, so a toast is shown and the popup stays open. If path
                // resolution throws, the code falls through to normal bitmap handling.
                if (BitmapUtils.isValidGif(path) && path != null) {
                    File f = new File(path);
                    float imgSizeMb = org.apache.commons.io.FileUtils.readFileToByteArray(f).length / 1024.0f / 1024.0f;
                    if (imgSizeMb > maxUploadSizeMb) {
                        Toast.makeText(getApplicationContext(), getString(R.string.large_image_File_hint), Toast.LENGTH_LONG).show();
                    } else {
                        Intent result = new Intent();
                        result.putExtra("path", path);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                    return;
                }
            } catch (URISyntaxException | IOException e) {
                e.printStackTrace();
            }

            // Banner and UGC picks are decoded straight from the URI. Profile picks are first
            // copied to the temp file because startCrop hands the crop app a file URI. If the temp
            // file can't be created, the crop is skipped and the URI is processed directly.
            if (switchProfileBanner || addUgcImage) {
                processUriImage(data.getData());
            } else {
                tempImageFile = SessionHelper.createTempFile(this, "tempProfileImage", ".jpg");
                if (tempImageFile == null) {
                    processUriImage(data.getData());
                } else if (copyUriToTempFile(data.getData())) {
                    startCrop();
                } else {
                    Toast.makeText(this, R.string.invalid_image_selected, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private boolean validateImageFile(BitmapFactory.Options imgOptions, String path) {
        // Check aspect ratio
        float aspectRatio = (float) imgOptions.outWidth / imgOptions.outHeight;
        // Width divided by height must stay within 0.125 to 5. For example, 6000x1000 gives 6,
        // which is rejected with a toast.
        if (aspectRatio > 5 || aspectRatio < 0.125) {
            Toast.makeText(this, getString(R.string.image_size_too_big), Toast.LENGTH_LONG).show();
            return false;
        }
        // Check file size
        try {
            if (path != null) {
                File file = new File(path);
                // Integer division truncates: 16.5 MB becomes 16 and fails, while 15.9 MB becomes
                // 15 and passes.
                int kbSize = org.apache.commons.io.FileUtils.readFileToByteArray(file).length / 1024;
                int mbSize = kbSize / 1024;
                if (mbSize > maxSelectedSizeMb) {
                    String hint = getString(R.string.large_image_File_hint);
                    Toast.makeText(this, hint, Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    private void processUriImage(Uri fileUri) {
        try {
            int rotatedDegrees = 0;
            String path = null;
            try {
                // If resolution throws, path stays null and rotation stays 0. Decoding below still
                // works because it reads through the content resolver, not the path.
                path = AppUtils.getPathFromUri(fileUri, this);
                rotatedDegrees = BitmapUtils.getExifRotation(path);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            BitmapFactory.Options imgOptions = new BitmapFactory.Options();
            imgOptions.inJustDecodeBounds = true;
            InputStream is = getContentResolver().openInputStream(fileUri);
            BitmapFactory.decodeStream(is, null, imgOptions);
            is.close();

            // Only UGC images go through the aspect-ratio and size checks. A failed check leaves
            // the popup open after its toast.
            if (addUgcImage && !validateImageFile(imgOptions, path)) {
                return;
            }

            Bitmap bitmap;

            if ((addUgcImage && isTooLarge(imgOptions, rotatedDegrees)) || !addUgcImage) {
                InputStream clipIs = getContentResolver().openInputStream(fileUri);
                bitmap = decodeScaledBitmap(clipIs, imgOptions.outWidth, imgOptions.outHeight, rotatedDegrees);
                clipIs.close();
            } else {
                InputStream clipIs = getContentResolver().openInputStream(fileUri);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 1;
                bitmap = BitmapFactory.decodeStream(clipIs, null, opts);
                clipIs.close();
                if (rotatedDegrees > 0) {
                    bitmap = BitmapUtils.rotateBitmap(rotatedDegrees, bitmap);
                }
            }

            if (bitmap != null) {
                saveSelectedBitmap(bitmap);
            }
        } catch (IOException e) {
            Log.e("PRIRENO_DEBUG", "Failed to open temp file", e);
            Toast.makeText(this, R.string.invalid_image_selected, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private boolean isTooLarge(BitmapFactory.Options imgOptions, int rotatedDegrees) {
        // The same test that processImageFile writes inline: the width, or the height when a
        // quarter turn will make it the width, is above 600.
        return imgOptions.outWidth > 600 || (rotatedDegrees % 180 != 0 && imgOptions.outHeight > 600);
    }

    private boolean copyUriToTempFile(Uri selectedImageUri) {
        InputStream is = null;
        BufferedOutputStream bos = null;

        try {
            is = getContentResolver().openInputStream(selectedImageUri);
            // Overwrites the temp file with the picked content in 8 KB chunks. If openInputStream
            // returns null, the file is left empty and true is still returned.
            bos = new BufferedOutputStream(new FileOutputStream(tempImageFile));
            if (is != null) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, count);
                }
            }
            return true;

        } catch (IOException e) {
            return false;
        } finally {
            // Both streams are closed even if copying fails, and errors while closing are ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void startCrop() {
        // By default the crop is square with 200x200 output. Banner mode takes its aspect ratio
        // from resources and uses 640x480 output.
        int aspectX = 1, aspectY = 1;
        int outputWidth = 200, outputHeight = 200;

        if (switchProfileBanner) {
            aspectX = getResources().getInteger(R.integer.pref_user_profile_banner_crop_aspect_x);
            aspectY = getResources().getInteger(R.integer.pref_user_profile_banner_crop_aspect_y);
            outputWidth = 640;
            outputHeight = 480;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(tempImageFile), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputWidth);
        intent.putExtra("outputY", outputHeight);
        // Asks the crop app to return the cropped bitmap in the "data" extra, which
        // handleCropResult reads.
        intent.putExtra("return-data", true);

        try {
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException anfe) {
            Log.d("PRIRENO_DEBUG", "No crop app is found.");
            processImageFile(tempImageFile);
        }
    }

    private void handleCropResult(Intent data) {
        try {
            // Null result data and a missing "data" bitmap both end in the NullPointerException
            // caught below, which falls back to processing the uncropped temp file.
            Bundle bundle = data.getExtras();
            Bitmap bitmap = (Bitmap)bundle.getParcelable("data");
            if (bitmap == null) {
                throw new NullPointerException();
            }
            saveSelectedBitmap(bitmap);

        } catch (NullPointerException e) {
            processImageFile(tempImageFile);
        }
    }
}
