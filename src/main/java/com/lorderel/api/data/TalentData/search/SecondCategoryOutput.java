/*
 * Middle level of the category tree. Each node holds its third-level children under the JSON key
 * "n", the same key the first level uses for its own children.
 */
package com.lorderel.api.data.TalentData.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecondCategoryOutput extends BaseEntity {
    @SerializedName("n")
    private List<ThirdCategoryOutput> thirdCategoryOutputList;

    public List<ThirdCategoryOutput> getThirdCategoryOutputList() {
        return thirdCategoryOutputList;
    }

    public void setThirdCategoryOutputList(List<ThirdCategoryOutput> thirdCategoryOutputList) {
        this.thirdCategoryOutputList = thirdCategoryOutputList;
    }
}
