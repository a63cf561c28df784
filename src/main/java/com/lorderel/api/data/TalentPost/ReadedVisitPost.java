/*
 * Pairs an integer rNos list with a string tGids list, keeping both caller lists rather than
 * copies.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class ReadedVisitPost {
    private ArrayList<Integer> rNos;
    private ArrayList<String> tGids;

    public ReadedVisitPost(ArrayList<Integer> rNos, ArrayList<String> tGids) {
        this.rNos = rNos;
        this.tGids = tGids;
    }
}
