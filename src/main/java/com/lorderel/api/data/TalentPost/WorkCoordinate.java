/*
 * Holds a work location's latitude and longitude as strings. The two-argument constructor fills
 * both, while the no-argument one leaves both null until the setters run.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class WorkCoordinate implements Serializable{
    private String WorkLat;
    private String WorkLng;

    public WorkCoordinate(String workLat, String workLng) {
        WorkLat = workLat;
        WorkLng = workLng;
    }

    public WorkCoordinate() {
    }

    public String getWorkLat() {
        return WorkLat;
    }

    public String getWorkLng() {
        return WorkLng;
    }

    public void setWorkLat(String workLat) {
        WorkLat = workLat;
    }

    public void setWorkLng(String workLng) {
        WorkLng = workLng;
    }
}
