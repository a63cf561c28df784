package com.lorderel.api.data.JobData;

import android.net.Uri;

/**
 * A file picked on the device (Utils.dumpMetaData): its content uri, display name and size in bytes.
 */
public class FileData {
    private final Uri uri;
    private final String name;
    private final long size;

    public FileData(Uri uri, String name, long size) {
        this.uri = uri;
        this.name = name;
        this.size = size;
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
