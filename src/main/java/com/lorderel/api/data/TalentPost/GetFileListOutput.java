/*
 * Extends BaseOutput with a list of AttachFiles in a field named ArrayList, starting empty rather
 * than null.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.AttachFiles;
import java.util.ArrayList;

public class GetFileListOutput extends BaseOutput {
    private ArrayList<AttachFiles> ArrayList = new ArrayList<>();

    public ArrayList<AttachFiles> getArrayList() {
        return ArrayList;
    }
}
