/*
 * Read-only pair of strings, a FileName and a FileURL, both null when unset.
 */
package com.lorderel.api.data.TalentPost;

public class AddFileInfo {
    private String FileName;
    private String FileURL;

    public String getFileName() {
        return FileName;
    }

    public String getFileURL() {
        return FileURL;
    }
}
