package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import java.util.ArrayList;

public class TypeOutput extends BaseOutput {
    private ArrayList<TypeCategory> TypeCategoryList = new ArrayList<>();

    public ArrayList<TypeCategory> getTypeCategoryList() {
        return TypeCategoryList;
    }
}
