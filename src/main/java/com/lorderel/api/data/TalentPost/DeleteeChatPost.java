/*
 * Wraps an integer tNos list, keeping the caller's own list rather than a copy.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class DeleteeChatPost {
    private ArrayList<Integer> tNos;

    public DeleteeChatPost(ArrayList<Integer> tNos) {
        this.tNos = tNos;
    }
}
