package com.lorderel.api.data.TalentData;

import android.net.Uri;

import java.io.Serializable;

/**
 * An attached file: as the server lists it (FileName, FileLink) or as picked on the device
 * (uri, name, size).
 */
public class FileData implements Serializable {
    private String FileName;
    private String FileLink;
    private transient Uri uri;
    private String name;
    private long size;

    public FileData(Uri uri, String name, long size) {
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFileLink() {
        return FileLink;
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
