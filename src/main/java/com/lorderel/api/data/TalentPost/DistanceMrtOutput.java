/*
 * Response with one string, MrtDistance. It starts empty and is returned as text, not as a number.
 */
package com.lorderel.api.data.TalentPost;

public class DistanceMrtOutput extends BaseOutput {
    private String MrtDistance = "";

    public String getMrtDistance() {
        return MrtDistance;
    }
}
