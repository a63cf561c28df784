/*
 * A multi-select list fragment that serves six code tables: job category, ideal industry, former
 * industry, major, study nation and school. The table is chosen by an option type read from the
 * "BUNDLE_KEY_OPTION_TYPE" argument. onActivityCreated sets optionType, the title and the
 * nomatter/onlySecondandThird flags, then calls super. The overridden hooks of
 * FragmentSearchBaseSelectList map the same optionType to a selection limit from searchAdvLayout,
 * to the code table that fills firstCategoryOutputArrayList, and to the matching list field of
 * post. That field seeds selectNowList and receives it back in saveDataInsaveData. TYPE_EXPERIENCE
 * appears only in setMaxSelectCount.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.search.CategoryOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

public class FragmentSearchCategory extends FragmentSearchBaseSelectList {

    /**
     * These codes are local to this fragment; 1002 is the same value as
     * FragmentSearchExperience.TYPE_EXPERIENCE.
     */
    public static final int TYPE_CATEGORY = 1001;
    public static final int TYPE_EXPERIENCE = 1002;
    public static final int TYPE_FORMER = 1003;
    public static final int TYPE_IDEAL = 1004;
    public static final int TYPE_MAJOR = 1005;
    public static final int TYPE_STUDYNATION = 1006;
    public static final int TYPE_SCHOOL = 1007;

    /**
     * Stays 0 until it is set from the arguments or through setOptionType. 0 matches no case, so
     * it gives no title, no table and no selection.
     */
    private int optionType = 0;

    /**
     * Picks a duty table by the exact tRole value: 2, 4 and 16 give PT, ST and HL, and any other
     * value, including a combination of flags, gives NM. getJobTypeCategoryEntity instead checks
     * the flags one by one.
     */
    private CategoryOutput getCategoryEntity(Context context) {
        int tRole = post.getTRole();
        switch (tRole) {
            case 2:
                return SharedPreferencesManager.getCodeDutyPTEntity(context);
            case 4:
                return SharedPreferencesManager.getCodeDutySTEntity(context);
            case 16:
                return SharedPreferencesManager.getCodeDutyHLEntity(context);
            default:
                return SharedPreferencesManager.getCodeDutyNMEntity(context);
        }

    }

    /**
     * Former and ideal industry share the trade table. Nation and school come from the DataManager
     * cache and are cast, so they are null when not cached. An unknown type returns null, which
     * leaves the option list empty.
     */
    private CategoryOutput getCodeCategory() {

        switch (optionType) {
            case TYPE_FORMER:
            case TYPE_IDEAL:
                return SharedPreferencesManager.getCodeTradeEntity(getContext());
            case TYPE_MAJOR:
                return SharedPreferencesManager.getCodeMajorEntity(getContext());
            case TYPE_STUDYNATION:
                return (CategoryOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_NATION);
            case TYPE_SCHOOL:
                return (CategoryOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_SCHOOL);
            case TYPE_CATEGORY:
                return getJobTypeCategoryEntity(getContext());
            default:
                return null;
        }
    }

    private CategoryOutput getJobTypeCategoryEntity(Context context) {
        CategoryOutput categoryOutput = null;
        int tRole = post.getTRole();
        // Monthly-employee permission overrides the role and uses the duty table kept for company
        // verification.
        if (HROnePermissionsManager.getInstance().isMonthEmp()) {
            return SharedPreferencesManager.getCodeDutyEntityForVerifyCompany(context);
        }
        // tRole is a set of role flags; the first matching flag picks the duty category
        if (Utils.checkNumberHasValue(tRole, 1)) {
            categoryOutput = SharedPreferencesManager.getCodeDutyNMEntity(context);
        } else if (Utils.checkNumberHasValue(tRole, 2)) {
            categoryOutput = SharedPreferencesManager.getCodeDutyPTEntity(context);
        } else if (Utils.checkNumberHasValue(tRole, 4)) {
            categoryOutput = SharedPreferencesManager.getCodeDutySTEntity(context);
        } else if (Utils.checkNumberHasValue(tRole, 16)) {
            categoryOutput = SharedPreferencesManager.getCodeDutyHLEntity(context);
        } else {
            // A role with none of the tested flags falls back to the same NM table as flag 1.
            categoryOutput = SharedPreferencesManager.getCodeDutyNMEntity(context);
        }
        return categoryOutput;
    }

    public int getOptionType() {
        return optionType;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // When there are no arguments, optionType becomes 0 and none of the cases below apply.
        optionType = (getArguments() != null) ? getArguments().getInt("BUNDLE_KEY_OPTION_TYPE") : 0;
        switch (optionType) {
            case TYPE_IDEAL:
                nomatter = true;
                titleText = getBaseActivity().getString(R.string.ideal_industry);
                break;
            case TYPE_FORMER:
                nomatter = true;
                titleText = getActivity().getString(R.string.search_advanced_condition_former);
                break;
            case TYPE_MAJOR:
                nomatter = true;
                onlySecondandThird = true;
                titleText = getBaseActivity().getString(R.string.search_advanced_condition_major);
                break;
            case TYPE_STUDYNATION:
                nomatter = true;
                titleText = getBaseActivity().getString(R.string.study_nation);
                break;
            case TYPE_SCHOOL:
                titleText = getBaseActivity().getString(R.string.colleges_and_universities);
                break;
            case TYPE_CATEGORY:
                // getSaveDataAndLayout is called only for the job category, just before the
                // duty-limit check reads searchAdvLayout.
                getSaveDataAndLayout();
                titleText = getActivity().getString(R.string.jobcontent_jobkind);
                // a duty limit for a logged-in user removes the "no matter" option
                if (Utils.isLogin(getContext()) && searchAdvLayout != null &&
                        searchAdvLayout.getDutyLimit() != null && searchAdvLayout.getDutyLimit().size() > 0)
                    nomatter = false;
                else nomatter = true;
                break;
        }
        // Called last so that the base class starts with optionType, titleText and the flags
        // already set.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void saveDataInsaveData() {
        // Writes the selection back to the post field that matches optionType. TYPE_EXPERIENCE and
        // 0 write nothing before super runs.
        switch (optionType) {
            case TYPE_FORMER:
                post.setTradeEx(selectNowList);
                break;
            case TYPE_IDEAL:
                post.setTrade(selectNowList);
                break;
            case TYPE_MAJOR:
                post.setMajor(selectNowList);
                break;
            case TYPE_CATEGORY:
                post.setDuty(selectNowList);
                break;
            case TYPE_STUDYNATION:
                post.setStudyAbroad(selectNowList);
                break;
            case TYPE_SCHOOL:
                post.setSchoolNo(selectNowList);
                break;
        }
        super.saveDataInsaveData();
    }

    @Override
    protected void setMaxSelectCount() {
        // The limit comes from the search layout, per type. Only the job category falls back to 10
        // when the user is logged out or the layout is missing. An unmatched type leaves mMaxCount
        // unchanged.
        switch (optionType) {
            case TYPE_FORMER:
                mMaxCount = searchAdvLayout.getExTradeCount();
                break;
            case TYPE_IDEAL:
                mMaxCount = searchAdvLayout.getTradeCount();
                break;
            case TYPE_MAJOR:
                mMaxCount = searchAdvLayout.getMajorCount();
                break;
            case TYPE_CATEGORY:
                if (Utils.isLogin(getContext()) && searchAdvLayout != null)
                    mMaxCount = searchAdvLayout.getDutyCount();
                else mMaxCount = 10;
                break;
            case TYPE_EXPERIENCE:
                mMaxCount = searchAdvLayout.getExDutyCount();
                break;
            case TYPE_STUDYNATION:
                mMaxCount = searchAdvLayout.getStudyAbroadCount();
                break;
            case TYPE_SCHOOL:
                mMaxCount = searchAdvLayout.getCollegeCount();
                break;
        }
    }

    @Override
    protected void setOptionList() {
        super.setOptionList();

        CategoryOutput categoryOutput = getCodeCategory();
        // The list is cleared before it is refilled so a repeated call does not duplicate options.
        // A null at any level of the table leaves the list empty.
        firstCategoryOutputArrayList.clear();
        if (categoryOutput != null && categoryOutput.getCategoryTCodeOutput() != null && categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() != null)
            firstCategoryOutputArrayList.addAll(categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    @Override
    protected void setSelectList() {
        super.setSelectList();
        // Starts empty so that types without a case add nothing. For example, TYPE_MAJOR copies
        // post.getMajor() here, and saveDataInsaveData later writes the result back with setMajor.
        ArrayList<Integer> list = new ArrayList<>();
        switch (optionType) {
            case TYPE_FORMER:
                list = post.getTradeEx();
                break;
            case TYPE_IDEAL:
                list = post.getTrade();
                break;
            case TYPE_MAJOR:
                list = post.getMajor();
                break;
            case TYPE_CATEGORY:
                list = post.getDuty();
                break;
            case TYPE_STUDYNATION:
                list = post.getStudyAbroad();
                break;
            case TYPE_SCHOOL:
                list = post.getSchoolNo();
                break;
        }
        // Adds to whatever super.setSelectList left in selectNowList rather than replacing it.
        selectNowList.addAll(list);
    }
}
