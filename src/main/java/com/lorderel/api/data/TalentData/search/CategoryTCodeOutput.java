/*
 * Holds the list of FirstCategoryOutput entries. The list starts empty, and the getter returns the
 * live list, not a copy.
 */
package com.lorderel.api.data.TalentData.search;

import java.util.ArrayList;

public class CategoryTCodeOutput {
    private ArrayList<FirstCategoryOutput> FirstCategoryOutputList = new ArrayList<>();

    public ArrayList<FirstCategoryOutput> getFirstCategoryOutputList() {
        return FirstCategoryOutputList;
    }
}
