package net.prireno.hrmestv.network;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.a.a.a.i;
import com.a.a.ab;
import com.a.a.m;
import com.a.a.o;
import com.a.a.t;
import com.c.b.aa;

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
                    builder.addTextBody(URLEncoder.encode(nameValue.first, o()),
                            URLEncoder.encode(nameValue.second, o()));
                }
            }

            builder.addBinaryBody(URLEncoder.encode(imageParamName, o()), imageBytes,
                    ContentType.APPLICATION_OCTET_STREAM, URLEncoder.encode(imageFileName,
                            o()));

        } catch (UnsupportedEncodingException e) {
            // ignored
        }

        this.entity = builder.build();

        Log.v("APP_DEBUG", "UploadImageRequest: " + url);
        ToastHelper.showToast(context, "POST " + url);
        if (params != null) {
            for (Pair<String, String> nameValue : params) {
                Log.v("APP_DEBUG", "    " + nameValue.first + "=" + nameValue.second);
                ToastHelper.showToast(context, "    " + nameValue.first + "=" + nameValue.second);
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
        super(2, url, context, listener);
        this.imageBytes = imageBytes;
        this.imageType = imageType;
    }

    @Override
    protected t<Void> a(m response) {
        try {
            return t.a(null, i.a(response));
        } catch (aa e) {
            e.printStackTrace();
            return t.a(new o(e));
        }
    }

    @Override
    public String p() {
        return imageBytes != null ? "image/" + imageType : entity.getContentType().getValue();
    }

    @Override
    public byte[] q() {
        if (imageBytes != null) {
            return imageBytes;
        } else {
            byte[] entityByteArray = null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                entity.writeTo(out);
            } catch (IOException e) {
                ab.c("IOException writing to ByteArrayOutputStream");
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
