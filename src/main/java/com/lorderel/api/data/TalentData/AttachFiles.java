/*
 * Read-only pair of a file name and a file number, both held as strings.
 */
package com.lorderel.api.data.TalentData;

public class AttachFiles {
    private String FileName;
    private String FileNo;

    public String getFileName() {
        return FileName;
    }

    public String getFileNo() {
        return FileNo;
    }
}
