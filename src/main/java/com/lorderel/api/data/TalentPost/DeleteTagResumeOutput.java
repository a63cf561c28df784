/*
 * Extends BaseOutput with a DeleteNos list of strings, which starts empty rather than null.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class DeleteTagResumeOutput extends BaseOutput {
    private ArrayList<String> DeleteNos = new ArrayList<>();

    public ArrayList<String> getDeleteNos() {
        return DeleteNos;
    }
}
