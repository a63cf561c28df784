/*
 * Holds a single tNo, fixed at construction, with no getter or setter.
 */
package com.lorderel.api.data.TalentPost;

public class ChatLogUpdatePost {
    private int tNo;

    public ChatLogUpdatePost(int tNo) {
        this.tNo = tNo;
    }
}
