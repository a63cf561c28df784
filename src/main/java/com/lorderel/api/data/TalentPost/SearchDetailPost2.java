/*
 * Makes the same request as SearchDetailPost, always created with RESUMEDETAIL_DEFAULT as
 * sourceType.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class SearchDetailPost2 extends SearchDetailPost implements Serializable {
    public SearchDetailPost2(int tNo, int rNo, int eNo, int tRole, String tGid, String SnapShot, String eName) {
        super(RESUMEDETAIL_DEFAULT, tNo, rNo, eNo, tRole, tGid, SnapShot, eName);
    }

    /**
     * Copies every field except sourceType, which resets to RESUMEDETAIL_DEFAULT even if the
     * source held, say, RESUMEDETAIL_MATCH.
     */
    public static SearchDetailPost2 createRecordPost(SearchDetailPost searchDetailPost) {
        return new SearchDetailPost2(searchDetailPost.getTNo(), searchDetailPost.getRNo(), searchDetailPost.getENo(), searchDetailPost.getRole(), searchDetailPost.getGuid(), searchDetailPost.getSnapShotGuid(), searchDetailPost.getEName());
    }
}
