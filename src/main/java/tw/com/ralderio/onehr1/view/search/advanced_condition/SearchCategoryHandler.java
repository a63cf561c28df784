/*
 * Keeps a process-wide static map of category picker models keyed by a type code, builds fresh
 * models from cached code tables, and picks an action-bar title for each type.
 * generateCategoryModel chooses the CategoryOutput source for the type and hands it to
 * CategoryModelFactory. getCategoryModel and saveCategoryModel read and write the shared map. The
 * clear methods drop either map entries or values kept in SearchDataManager and
 * SharedPreferencesManager. A saved model stays in the map for the life of the process until one
 * of the clear methods removes it.
 */
package tw.com.ralderio.onehr1.view.search.advanced_condition;

import android.content.Context;

import com.lorderel.api.data.TalentData.search.CategoryOutput;

import java.util.HashMap;

import tw.com.ralderio.onehr1.Factory.search_categoty.CategoryModelFactory;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.search.search_category.CategoryModel;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.search.SearchCategoryFragment;

public class SearchCategoryHandler {

    public static final String invisibleFormer = "250300";
    public static final String invisibleJobType = "120218";
    /**
     * These type codes are keys of this class only. FragmentSearchCategory numbers its types
     * differently, and there 1003 means former industry instead of job type, so the two sets of
     * codes must not be mixed.
     */
    public static final int TYPE_FORMER = 1011;
    public static final int TYPE_MAJOR = 1008;
    public static final int TYPE_EXPERIENCE = 1010;
    public static final int TYPE_JOB_TYPE = 1003;
    // 類別選單最多可選的項目數
    private static final int MAX_SELECTED = 5;
    // 各類別選單目前的選擇，依類型保存
    private static final HashMap<Integer, CategoryModel> categoryModels = new HashMap<>();

    public static CategoryModel getCategoryModel(int type) {
        // Returns null when no model has been saved for the type.
        return categoryModels.get(type);
    }

    public static void saveCategoryModel(int type, CategoryModel model) {
        categoryModels.put(type, model);
    }

    /**
     * Only four types pick a source table: TYPE_MAJOR (1008) reads the major table and TYPE_FORMER
     * (1011) the trade table. For any other type, output stays null and null is passed to the
     * factory.
     */
    public static CategoryModel generateCategoryModel(Context context, int type) {
        CategoryOutput output = null;
        if (type == TYPE_MAJOR) {
            output = SharedPreferencesManager.getCodeMajorEntity(context);
        } else if (type == TYPE_JOB_TYPE) {
            output = SearchCategoryFragment.getJobTypeCategoryEntity(context);
        } else if (type == TYPE_EXPERIENCE) {
            output = SearchCategoryFragment.getExperienceCategoryEntity(context);
        } else if (type == TYPE_FORMER) {
            output = SharedPreferencesManager.getCodeTradeEntity(context);
        }
        return CategoryModelFactory.generateCategoryModel(output, type, context);
    }

    /**
     * TYPE_JOB_TYPE and any unknown type fall through to the generic job-search title.
     */
    public static int getActionBarTitle(int type) {
        if (type == TYPE_MAJOR) return R.string.search_advanced_condition_major;
        if (type == TYPE_EXPERIENCE) return R.string.search_advanced_condition_experience;
        if (type == TYPE_FORMER) return R.string.search_advanced_condition_former;
        return R.string.action_bar_search_job;
    }

    /**
     * Drops what a type keeps besides its model: the chosen work experience for TYPE_EXPERIENCE.
     */
    public static void clearModel(int type) {
        if (type == TYPE_EXPERIENCE) {
            SearchDataManager.saveSelectedWorkExperienceModel(null);
        }
    }

    /**
     * Removes only the map entry. The work-experience choice in SearchDataManager is cleared
     * separately by clearModel(TYPE_EXPERIENCE).
     */
    public static void clearExperienceCategoryModel() {
        categoryModels.remove(TYPE_EXPERIENCE);
    }

    public static void clearJobTypeCategoryModel() {
        categoryModels.remove(TYPE_JOB_TYPE);
    }

    /**
     * Job location has no map entry; its area model lives in SearchDataManager and is reset to
     * null there.
     */
    public static void clearJobLocationCategoryModel() {
        SearchDataManager.saveAreaModel(null);
    }

    /**
     * The most items a category picker of this type lets the user select (the same limit for every type).
     */
    public static int getMaxSelected(int type) {
        return MAX_SELECTED;
    }

    public static void clearForVerifyCompanyData(Context context) {

        // Empties both cached JSON strings, for duties and for cities, that are kept for company
        // verification.
        SharedPreferencesManager.saveCodeDutyJsonForVerifyCompany(context, "");
        SharedPreferencesManager.saveCodeCityJsonForVerifyCompany(context, "");

    }
}
