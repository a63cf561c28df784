package com.lorderel.api.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.HashMap;

/**
 * What HttpConnect sends as multipart/form-data (CT_UPLOADFILE): the text parts in boundaryData,
 * then one file part, taken from photo, else from mUri (read through context), else from path.
 */
public class UploadData {
    private String fileName;
    private String path;
    private Bitmap photo;
    private Uri mUri;
    private Context context;
    private HashMap<String, String> boundaryData;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public Uri getmUri() {
        return mUri;
    }

    public void setmUri(Uri mUri) {
        this.mUri = mUri;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public HashMap<String, String> getBoundaryData() {
        return boundaryData;
    }

    public void setBoundaryData(HashMap<String, String> boundaryData) {
        this.boundaryData = boundaryData;
    }
}
