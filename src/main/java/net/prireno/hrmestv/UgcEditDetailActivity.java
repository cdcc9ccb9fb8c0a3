/*
 * Displays an image (a GIF or a still picture) and, for still pictures, overlays a centered text
 * box the user can type into. Posting renders the image container with its text into a bitmap and
 * saves it to the media store. It then returns the resulting file path and the caller's list
 * position as the activity result. The starting path comes from the launching intent. Picking
 * another image goes through SelectImagePopupActivity and comes back through onActivityResult,
 * which redisplays the image and rebuilds the text box. All steps share imagePath, editText and
 * container, and imagePath is always resolved to a file path before recreateTextBox checks it.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.net.URISyntaxException;

import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.util.BitmapUtils;

import org.apache.commons.lang3.StringUtils;

import pl.droidsonroids.gif.GifImageView;

public class UgcEditDetailActivity extends BottomBarActivity implements View.OnClickListener{
    private String imagePath;
    TextView postButton;
    private ImageView pickImageButton;
    private ImageView deleteButton;
    EditText editText;
    GifImageView gifImageView;
    float touchX;
    float touchY;
    private RelativeLayout container;
    /**
     * Defaults to -1 when the caller sends no "position" extra; the value is passed back unchanged
     * so the caller can match the result to its item.
     */
    int position = -1;
    ScrollView scrollView;
    int scrollCount = 0;

    /**
     * Sets a result only for a non-null path; otherwise no result is set and the caller gets the
     * activity's default cancelled result.
     */
    private void returnResult(String imagePath) {
        if (imagePath != null) {
            Intent intent = new Intent();
            intent.putExtra("path", imagePath);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
        }
    }

    private void showImage() {
        if (imagePath != null) {
            try {
                // A value containing "://" (for example a content URI) is converted to a file path
                // and replaces imagePath, so later GIF checks and the returned result see the file
                // path; plain paths are used as is.
                if (imagePath.contains("://")) {
                    Uri uri = Uri.parse(imagePath);
                    imagePath = AppUtils.getPathFromUri(uri, this);
                }
                gifImageView.setImageURI(Uri.parse("file://" + imagePath));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        gifImageView.getViewTreeObserver().addOnGlobalLayoutListener(
                new DetailLayoutListener(this));
    }

    /**
     * The old box is removed first and editText is left null for GIFs. saveAndFinish and
     * attachTextBoxListeners test that null to skip all text handling.
     */
    private void recreateTextBox() {
        container.removeView(editText);
        editText = null;
        if (BitmapUtils.isValidGif(imagePath)) {
            return;
        }
        editText = new EditText(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centered in the same container that captureView later renders, so the text lands over
        // the image in the saved bitmap.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        editText.setWidth(getResources().getDimensionPixelSize(
                R.dimen.ugc_sticker_width));
        editText.setGravity(Gravity.CENTER);
        editText.setBackground(getResources().getDrawable(
                R.drawable.a_edittext));
        editText.setHint(getString(R.string.press_to_input_text_hint));
        editText.setHintTextColor(getResources()
                .getColor(android.R.color.white));
        editText.setTextColor(getResources().getColor(android.R.color.white));
        editText.setShadowLayer(2, 3, 3,
                getResources().getColor(android.R.color.black));
        attachTextBoxListeners();
        container.addView(editText, layoutParams);
    }

    /**
     * Each listener receives this activity: long presses go to ConsumeLongClickListener, touches
     * go through a GestureDetector driven by DetailScrollListener, and edits go to
     * DetailTextWatcher.
     */
    private void attachTextBoxListeners() {
        if (editText != null) {
            editText.setOnLongClickListener(new ConsumeLongClickListener(
                    this));
            GestureDetector gestureDetector = new GestureDetector(this,
                    new DetailScrollListener(this));
	        // 设置监听
            editText.setOnTouchListener(new DetailTouchListener(this,gestureDetector));

            editText.addTextChangedListener(new DetailTextWatcher(this));
        }
    }

    /**
     * The positive button runs DeleteConfirmListener and the negative one runs
     * DismissDialogListener; the dialog itself changes no state.
     */
    private void confirmDelete() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(getString(R.string.delete_warning));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.delete), new DeleteConfirmListener(this));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel), new DismissDialogListener(this));
        alertDialog.show();
    }

    private void pickImage() {
        Intent intent1 = new Intent(this, SelectImagePopupActivity.class);
        intent1.putExtra("addUgcImage", true);
        // Request code 0; onActivityResult ignores the request code, so any RESULT_OK reply is
        // treated as a newly picked image.
        startActivityForResult(intent1, 0);
    }

    /**
     * Hides the text box background and cursor first so they are not drawn into the image. Neither
     * is restored, because saveAndFinish finishes right after. The bitmap takes the view's current
     * size, and a zero width or height makes createBitmap throw. ARGB_8888 is 4 bytes per pixel,
     * so 1080x1920 is about 8.3 MB.
     */
    public Bitmap captureView(View view) {
        editText.setBackground(null);
        editText.setCursorVisible(false);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Bounds value to the range from min to max, for example clamp(0, 100, 150) gives 100 and
     * clamp(0, 100, -5) gives 0.
     */
    final float clamp(float min, float max, float value) {
        return value < min ? min : (value > max ? max : value);
    }

    public void saveAndFinish() {
        // when text was entered, render it over the image and save the result as a new image
        if (editText != null && !StringUtils.isEmpty(editText.getText().toString())) {
            Bitmap bitmap = captureView(container);
            String insertImage = MediaStore.Images.Media.insertImage(
                    getContentResolver(), bitmap, "title", "description");
            try {
                // insertImage returns a content URI string that is resolved to a file path. If
                // resolution yields null or throws, imagePath keeps the original image, so the
                // posted result lacks the text.
                String path = AppUtils.getPathFromUri(Uri.parse(insertImage), this);
                if (path != null) {
                    imagePath = path;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } finally {
                // The bitmap is recycled whether or not path resolution succeeded, because nothing
                // uses it after insertImage.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        returnResult(imagePath);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                // The "path" extra replaces imagePath even when it is null; the data URI below is
                // used as a fallback only in that case.
                imagePath = intent.getStringExtra("path");
            }
            try {
                if (imagePath == null && intent != null) {
                    Uri uri = intent.getData();
                    String path = AppUtils.getPathFromUri(uri, this);
                    imagePath = path;
                }
            } catch (URISyntaxException e) {
                Log.e("PRIRENO_DEBUG",
                        "Unable to upload file from the given uri", e);
            }
            // Enabled on any successful pick.
            postButton.setEnabled(true);
            showImage();
            // Runs after showImage so that isValidGif sees the resolved file path for the new
            // image.
            recreateTextBox();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_back_button:
                finish();
                break;
            case R.id.post_button:
                saveAndFinish();
                break;
            case R.id.add_picture_button:
                pickImage();
                break;
            case R.id.delete_button:
                confirmDelete();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ugc_edit_detail);
        View buttonBack = findViewById(R.id.edit_back_button);
        buttonBack.setOnClickListener(this);

        container = (RelativeLayout) findViewById(R.id.container);
        gifImageView = (GifImageView) findViewById(R.id.image);

        postButton = (TextView) findViewById(R.id.post_button);
        postButton.setOnClickListener(this);

        pickImageButton = (ImageView) findViewById(R.id.add_picture_button);
        pickImageButton.setOnClickListener(this);

        deleteButton = (ImageView) findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(this);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        Intent intent = getIntent();

        position = intent.getIntExtra("position", -1);

        imagePath = intent.getStringExtra("path");
        // Same order as in onActivityResult: the path is resolved and shown first, then the text
        // box is created or skipped for GIFs.
        showImage();
        recreateTextBox();
        hideBottomBar();
    }

    @Override
    protected void onTabSelected(int position) {

    }
}
