/*
 * Reply that wraps one CategoryTCodeOutput beside the status fields. The getter returns null when
 * that object is absent.
 */
package com.lorderel.api.data.TalentData.search;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class CategoryOutput extends BaseOutput {
    private CategoryTCodeOutput CategoryTCodeOutput;

    public CategoryTCodeOutput getCategoryTCodeOutput() {
        return CategoryTCodeOutput;
    }
}
