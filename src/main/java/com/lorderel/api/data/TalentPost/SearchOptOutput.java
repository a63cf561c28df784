/*
 * Extends BaseOutput with an Opts list of SearchOpt, starting empty rather than null.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class SearchOptOutput extends BaseOutput {
    private ArrayList<SearchOpt> Opts = new ArrayList<>();

    public ArrayList<SearchOpt> getOpts() {
        return Opts;
    }
}
