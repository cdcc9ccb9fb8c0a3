/*
 * Uploads image bytes in one of two shapes chosen by the constructor. One is a POST (method 1)
 * whose body is a multipart entity of text parameters plus a binary image part. The other is a PUT
 * (method 2) whose body is the raw bytes with an image content type. imageBytes is set only by the
 * single-part constructor and entity only by the multipart one, so getBody and getBodyContentType
 * pick the shape by testing imageBytes for null. The response body is ignored, and success carries
 * no value.
 */
package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.VolleyLog;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.prireno.hrmestv.ToastHelper;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class UploadImageRequest extends ProgressRequest<Void> {

    private byte[] imageBytes; // single-part upload only
    private String imageType; // single-part upload only

    /**
     * Built once in the multipart constructor and serialized again on each getBody call.
     */
    private HttpEntity entity;

    /**
     * Multi-part upload constructor
     * 
     * @param url Target url
     * @param imageParamName Image part name
     * @param imageFileName Image filename
     * @param imageBytes Image data
     * @param context Context
     * @param listener Response listener
     * @param params Request parameters
     */
    @SafeVarargs
    public UploadImageRequest(String url, String imageParamName, String imageFileName,
            byte[] imageBytes, Context context, ResponseListener<Void> listener,
            Pair<String, String>... params) {
        super(1, url, context, listener);

        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        try {

            // Prepare params
            if (params != null) {
                for (Pair<String, String> nameValue : params) {
                    // Names and values are URL-encoded with the request's params encoding, so a
                    // value "a b" is sent as "a+b" and the server must decode it.
                    builder.addTextBody(URLEncoder.encode(nameValue.first, getParamsEncoding()),
                            URLEncoder.encode(nameValue.second, getParamsEncoding()));
                }
            }

            // The image part comes after all text parts, typed application/octet-stream, with its
            // name and filename URL-encoded as well.
            builder.addBinaryBody(URLEncoder.encode(imageParamName, getParamsEncoding()), imageBytes,
                    ContentType.APPLICATION_OCTET_STREAM, URLEncoder.encode(imageFileName,
                            getParamsEncoding()));

        } catch (UnsupportedEncodingException e) {
            // ignored
        }

        // If an encoding error was thrown above, the parts not yet added are skipped and the
        // entity holds only those added before it.
        this.entity = builder.build();

        Log.v("APP_DEBUG", "UploadImageRequest: " + url);
        ToastHelper.showToast(context, "POST " + url);
        // Only parameter names are logged and toasted, followed by the image's name, filename and
        // byte count.
        if (params != null) {
            for (Pair<String, String> nameValue : params) {
                Log.v("APP_DEBUG", "    " + nameValue.first);
                ToastHelper.showToast(context, "    " + nameValue.first);
            }
        }
        Log.v("APP_DEBUG", "    " + imageParamName + "=" + imageFileName + " (Image size: "
                + imageBytes.length + ")");
        ToastHelper.showToast(context, "    " + imageParamName + "=" + imageFileName
                + " (Image size: " + imageBytes.length + ")");

    }

    /**
     * Single-part upload constructor
     * 
     * @param url Target url
     * @param imageBytes Image data
     * @param imageType Image subtype used in the content type
     * @param context Context
     * @param listener Response listener
     */
    public UploadImageRequest(String url, byte[] imageBytes, String imageType, Context context,
            ResponseListener<Void> listener) {
        // Method 2 is PUT in Volley; the bytes are sent as given, with no parameters.
        super(2, url, context, listener);
        this.imageBytes = imageBytes;
        this.imageType = imageType;
    }

    @Override
    protected Response<Void> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is not read; only the cache headers are parsed into the entry.
            return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonParseException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getBodyContentType() {
        // Example: imageType "png" gives "image/png"; for multipart the entity's own type is
        // returned, which carries its boundary.
        return imageBytes != null ? "image/" + imageType : entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() {
        if (imageBytes != null) {
            return imageBytes;
        } else {
            byte[] entityByteArray = null;
            // Serializes the entity into memory; after an IOException whatever was written,
            // possibly nothing, is still returned.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                entity.writeTo(out);
            } catch (IOException e) {
                VolleyLog.e("IOException writing to ByteArrayOutputStream");
            }
            entityByteArray = out.toByteArray();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return entityByteArray;
        }
    }
}
