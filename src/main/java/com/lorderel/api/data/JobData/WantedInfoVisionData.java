/*
 * Read-only holder for five integers that Gson fills from the JSON keys named in each
 * @SerializedName. It has no setters, so values come only from deserialization, and any absent key
 * leaves 0.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

public class WantedInfoVisionData {
    @SerializedName("topVision")
    private int topVision;
    @SerializedName("supplyVision")
    private int supplyVision;
    @SerializedName("usefullyVision")
    private int usefullyVision;
    @SerializedName("homeVision")
    private int homeVision;
    @SerializedName("trainingVision")
    private int trainingVision;

    public int getHomeVision() {
        return homeVision;
    }

    public int getSupplyVision() {
        return supplyVision;
    }

    public int getTopVision() {
        return topVision;
    }

    public int getTrainingVision() {
        return trainingVision;
    }

    public int getUsefullyVision() {
        return usefullyVision;
    }
}
