/*
 * Composes a new post from picked images, text and an optional tag, then publishes it in stages.
 * Images come from SelectImagePopupActivity, per-image edits or removal from UgcEditDetailActivity
 * and the tag from UgcAddTagActivity, each returning to onActivityResult under request codes 0, 1
 * and 2. The action button sends message 3 to EditHandler. requestUploadUrls asks the server for
 * upload slots, uploadImages sends each image's bytes to its slot, and submitPost posts JSON built
 * from the returned access paths. Adapter item i and uploadResources entry i are read together, so
 * both lists must stay in the same order.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.util.BitmapUtils;
import net.prireno.hrmestv.model.net.UgcImageMetaResponse;
import net.prireno.hrmestv.model.net.UgcImageResourcesResponse;
import net.prireno.hrmestv.model.net.UgcUploadResourceFileResponse;
import net.prireno.hrmestv.model.net.UgcPostRequestModel;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ProgressRequest;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UgcEditActivity extends BottomBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageListAdapter imageAdapter;
    private TextView imageActionButton;
    private GridView imageGrid;
    private EditText contentEdit;
    private TextView tagText;
    private TextView tagHint;
    private View tagButton;
    private String tagName;

    /**
     * Set while images are being sent; uploadImages stops its loop once it reads false.
     */
    private boolean uploadInProgress;
    /**
     * Read by index alongside the adapter's image paths in uploadImages and buildUgcJson.
     */
    List<UgcUploadResourceFileResponse> uploadResources;
    EditHandler uiHandler;

    ProgressRequest<?> uploadRequest;

    private void loadSelectedImage(Intent intent) {
        String filePath = null;
        // A file path in the "path" extra takes precedence over the result's data uri.
        if (intent != null) {
            filePath = intent.getStringExtra("path");
        }

        try {
            // Fall back to resolving the returned content uri when no file path was given
            if (filePath == null && intent != null) {
                Uri uri = intent.getData();
                filePath = AppUtils.getPathFromUri(uri, UgcEditActivity.this);
            }
            imageAdapter.addImageUrl(filePath);
        } catch (URISyntaxException e) {
            Log.e("TVAPP_DEBUG", "Unable to upload file from the given uri", e);
        }
    }

    private void updateTagView(String text) {
        // Null or empty text hides the tag and shows the hint instead.
        if (!StringUtils.isEmpty(text)) {
            tagText.setText(text);
            tagText.setVisibility(View.VISIBLE);
            tagHint.setVisibility(View.GONE);
        } else  {
            tagText.setText(null);
            tagText.setVisibility(View.GONE);
            tagHint.setVisibility(View.VISIBLE);
        }
    }

    public boolean isUploadInProgress() {
        return uploadInProgress;
    }

    void setUploadInProgress(boolean inProgress) {
        uploadInProgress = inProgress;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the editor unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            loadSelectedImage(data);
            // Enabled only while the adapter reports more than one item: 1 disables the button and
            // 2 enables it.
            imageActionButton.setEnabled(imageAdapter.getCount() > 1);
        } else if (requestCode == 1 && data != null) {
            boolean deleted = data.getBooleanExtra("deleted", false);
            String replaceFile = data.getStringExtra("path");
            // -1 marks a missing position, which skips both removal and replacement.
            int idx = data.getIntExtra("position", -1);
            // Deletion wins over a returned replacement path.
            if (deleted) {
                if (idx != -1) {
                    imageAdapter.removeImageAt(idx);
                }
            } else if (idx != -1 && replaceFile != null) {
                imageAdapter.setImageAt(idx, replaceFile);
            }
            imageActionButton.setEnabled(imageAdapter.getCount() > 1);
        } else if (requestCode == 2 && data != null) {
            updateTagView(data.getStringExtra("tag"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ugc_edit_back_button:
                finish();
                break;
            case R.id.image_action_button:
                uiHandler.sendEmptyMessage(3);
                break;
            case R.id.tag_button:
                // needsRefresh is an inherited flag set before each child screen opens.
                needsRefresh = true;
                tagName = tagText.getText().toString();
                Intent intent = new Intent();
                intent.setClass(UgcEditActivity.this, UgcAddTagActivity.class);
                // The current tag is passed along only when non-empty, so the tag screen starts
                // empty otherwise.
                if (!StringUtils.isEmpty(tagName)) {
                    intent.putExtra("tag", tagName);
                }
                startActivityForResult(intent, 2);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        needsRefresh = true;
        // The add cell opens the picker; any other cell opens its image for editing, and its
        // position comes back in the request 1 result.
        if (imageAdapter.isAddPosition(position)) {
            openImagePicker();
        } else {
            Intent intent = new Intent();
            intent.setClass(UgcEditActivity.this, UgcEditDetailActivity.class);
            intent.putExtra("path", (String) imageAdapter.getItem(position));
            intent.putExtra("position", position);
            startActivityForResult(intent, 1);
        }
    }

    private void openImagePicker() {
        needsRefresh = true;
        Intent intent = new Intent(UgcEditActivity.this, SelectImagePopupActivity.class);
        intent.putExtra("addUgcImage", true);
        startActivityForResult(intent, 0);
    }

    final void requestUploadUrls() {
        // The files description is rebuilt on every call, though it is sent only when no upload
        // request is held.
        String files = buildFilesJson();
        if (uploadRequest == null) {
            uploadRequest = ApiClient.getInstance(UgcEditActivity.this).getUploadUrl("image", files, new UploadResourceCallback(UgcEditActivity.this, UgcEditActivity.this));
            // The request's built-in progress is turned off, and the popup anchored on the tag
            // button is used instead.
            uploadRequest.setShowProgress(false);
            if (uploadRequest != null)
                uploadRequest.showProgressPopup(tagButton);
        }
    }

    final void uploadImages() {
        setUploadInProgress(true);
        for (int i = 0; i < uploadResources.size(); i++) {
            final UgcUploadResourceFileResponse ugcUploadResourceFileResponse = uploadResources.get(i);
            String imageUrl = (String) imageAdapter.getItem(i);
            // Uses the same gif or jpg rule as buildFilesJson, so the suffix agrees with the name
            // listed for the same index there.
            final String suffix = BitmapUtils.isValidGif(imageUrl) ? "gif" : "jpg";
            byte[] imageData;
            try {
                imageData = org.apache.commons.io.FileUtils.readFileToByteArray(new File(imageUrl));
            } catch (IOException e) {
                Log.e("TVAPP_DEBUG", "Failed to read selected image ,filePath:" + imageUrl);
                setUploadInProgress(false);
                cancelUpload();
                Toast.makeText(UgcEditActivity.this, getString(R.string.send_failed_try_again), Toast.LENGTH_SHORT).show();
                return;
            }
            // UploadItemCallback is given index i with each upload.
            ApiClient.getInstance(UgcEditActivity.this).uploadFile(ugcUploadResourceFileResponse.getUploadUrl(), imageData, suffix, new UploadItemCallback(this, UgcEditActivity.this, i));
            // The flag is checked after each send, so clearing it during that call stops the
            // remaining images.
            if (!isUploadInProgress()) {
                break;
            }
        }
    }

    final void submitPost() {
        String json = buildUgcJson();
        // Sends the post JSON, and UgcSubmitCallback handles the response.
        ApiClient.getInstance(UgcEditActivity.this).createPost(json, new UgcSubmitCallback(this, UgcEditActivity.this));
    }

    final void cancelUpload() {
        // The field is cleared only while the popup is showing; otherwise the held request stays,
        // and requestUploadUrls will not send another.
        if (uploadRequest != null && uploadRequest.isPopupShowing()) {
            uploadRequest.dismissPopup();
            uploadRequest = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ugc_edit);
        Intent intent = getIntent();
        // A "programTag" extra pre-fills the tag and hides the hint, as updateTagView does for a
        // non-empty tag.
        String tag = intent.getStringExtra("programTag");
        findViewById(R.id.ugc_edit_back_button).setOnClickListener(this);
        imageGrid = (GridView) findViewById(R.id.ugc_edit_image_grid);
        imageAdapter = new ImageListAdapter(UgcEditActivity.this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(this);
        tagButton = findViewById(R.id.tag_button);
        tagButton.setOnClickListener(this);
        tagHint = (TextView) findViewById(R.id.ugc_tag_hint);
        tagText = (TextView) findViewById(R.id.ugc_tag_text);
        if (!StringUtils.isEmpty(tag)) {
            tagText.setText(tag);
            tagText.setVisibility(View.VISIBLE);
            tagHint.setVisibility(View.GONE);
        }
        imageActionButton = (TextView) findViewById(R.id.image_action_button);
        imageActionButton.setOnClickListener(this);
        contentEdit = (EditText) findViewById(R.id.ugc_edit_content);
        uiHandler = new EditHandler(UgcEditActivity.this);
        initBottomBar();
    }

    @Override
    protected void onTabSelected(int tag) {

    }

    private String buildUgcJson() {
        UgcPostRequestModel ugcPostRequestModel = new UgcPostRequestModel();
        String content = contentEdit.getText().toString();
        // Empty text leaves content unset rather than sending an empty string.
        if (!StringUtils.isEmpty(content)) {
            ugcPostRequestModel.setContent(content);
        }
        List<UgcImageResourcesResponse> ugcImageResourcesResponses = new ArrayList<UgcImageResourcesResponse>();
        // Builds one resource per upload slot, e.g. two slots give two image entries, each with
        // its access path and the width and height read from the matching local file's bounds.
        for (int i = 0; i < uploadResources.size(); i++) {
            UgcImageResourcesResponse ugcImageResourcesResponse = new UgcImageResourcesResponse();
            ugcImageResourcesResponse.setImageUrl(uploadResources.get(i).getAccessPath());
            ugcImageResourcesResponse.setType("image");
            UgcImageMetaResponse ugcImageMetaResponse = new UgcImageMetaResponse();
            BitmapFactory.Options options = BitmapUtils.readImageBounds((String) imageAdapter.getItem(i));
            ugcImageMetaResponse.setWidth(options.outWidth);
            ugcImageMetaResponse.setHeight(options.outHeight);
            ugcImageResourcesResponse.setUgcImageMetaResponse(ugcImageMetaResponse);
            ugcImageResourcesResponses.add(ugcImageResourcesResponse);
        }
        ugcPostRequestModel.setUgcImageResourcesResponse(ugcImageResourcesResponses);
        // A non-empty tag is sent as a one-element list; otherwise the tag list is left unset.
        if (!StringUtils.isEmpty(tagText.getText())) {
            List<String> tagNames = new ArrayList<String>();
            tagNames.add(tagText.getText().toString());
            ugcPostRequestModel.setTagNameList(tagNames);
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.toJson(ugcPostRequestModel);
    }

    // Describes the files to upload, named by their 1-based position and image format
    private String buildFilesJson() {
        JSONArray fileArray = new JSONArray();
        JSONObject fileObject = new JSONObject();
        // Counts with imageAdapter.size(), while the action button check uses getCount().
        int count = imageAdapter.size();
        try {
            // Names run from 1 while items are read from 0, e.g. a gif followed by a non-gif gives
            // {"files":[{"name":"1.gif","type":"image"},{"name":"2.jpg","type":"image"}]}.
            for (int i = 1; i <= count; i++) {
                JSONObject imageFile = new JSONObject();
                imageFile.put("name", i + "." + (BitmapUtils.isValidGif((String) imageAdapter.getItem(i - 1)) ? "gif" : "jpg"));
                imageFile.put("type", "image");
                fileArray.put(imageFile);
            }
            fileObject.put("files", fileArray);
        } catch (JSONException ex) {
            // A JSON error is printed, and whatever was built so far is still returned.
            ex.printStackTrace();
        }
        return fileObject.toString();
    }
}
