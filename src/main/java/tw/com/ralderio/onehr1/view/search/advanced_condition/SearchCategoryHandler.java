package tw.com.ralderio.onehr1.view.search.advanced_condition;

import android.content.Context;

import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class SearchCategoryHandler {

    public static final String invisibleFormer = "250300";
    public static final String invisibleJobType = "120218";
    public static final int TYPE_FORMER = 1011;
    public static final int TYPE_MAJOR = 1008;
    public static final int TYPE_EXPERIENCE = 1010;
    public static final int TYPE_JOB_TYPE = 1003;
    // 類別選單最多可選的項目數
    private static final int MAX_SELECTED = 5;

    /**
     * The most items a category picker of this type lets the user select (the same limit for every type).
     */
    public static int getMaxSelected(int type) {
        return MAX_SELECTED;
    }

    /**
     * Overwrites both stored company-verification lists, duty and city, with an empty string.
     */
    public static void clearForVerifyCompanyData(Context context) {

        SharedPreferencesManager.saveCodeDutyJsonForVerifyCompany(context, "");
        SharedPreferencesManager.saveCodeCityJsonForVerifyCompany(context, "");

    }
}
