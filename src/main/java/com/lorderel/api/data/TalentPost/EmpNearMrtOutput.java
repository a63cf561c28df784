/*
 * Response whose list is read from the JSON key "MrtData" into the field MrtDatas, because
 * SerializedName maps the key to the field.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MrtData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmpNearMrtOutput extends BaseOutput {
    @SerializedName("MrtData")
    private ArrayList<MrtData> MrtDatas;

    public ArrayList<MrtData> getMrtDatas() {
        return MrtDatas;
    }
}
