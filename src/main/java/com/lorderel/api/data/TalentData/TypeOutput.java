package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;
import com.lorderel.api.data.TalentPost.BaseOutput;
import java.util.ArrayList;

public class TypeOutput extends BaseOutput {
    /** Kept (LogoHandler) under "Category": the screens read the kept copy as TypeDataOutput. */
    @SerializedName(value = "Category", alternate = "TypeCategoryList")
    private ArrayList<TypeCategory> TypeCategoryList = new ArrayList<>();

    public ArrayList<TypeCategory> getTypeCategoryList() {
        return TypeCategoryList;
    }
}
