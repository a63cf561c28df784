/*
 * First level of a three-level category tree read by Gson. Each node adds the list of its
 * second-level children under the short JSON key "n". All other node data comes from BaseEntity.
 */
package com.lorderel.api.data.TalentData.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FirstCategoryOutput extends BaseEntity {
    @SerializedName("n")
    private List<SecondCategoryOutput> secondCategoryOutputList;

    public List<SecondCategoryOutput> getSecondCategoryOutputList() {
        return secondCategoryOutputList;
    }

    public void setSecondCategoryOutputList(List<SecondCategoryOutput> secondCategoryOutputList) {
        this.secondCategoryOutputList = secondCategoryOutputList;
    }
}
