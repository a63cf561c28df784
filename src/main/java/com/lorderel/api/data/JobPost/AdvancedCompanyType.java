/*
 * Keeps three lists of BaseMenuType entries, addressed in add and remove by the codes 112
 * (capital), 113 (staff count) and 114 (benefits). It renders them as comma-joined codes or
 * delimiter-joined names. Capital and staff codes, and the capital name, come from the first entry
 * only, while staff and benefit names include every entry. The private join helpers return "" for
 * a null or empty list, so the string getters give "" when nothing is chosen. The list getters
 * return the live lists and the setters replace them by reference, so callers share state with the
 * instance.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;
import java.util.ArrayList;

public class AdvancedCompanyType implements Serializable, Cloneable {
    private ArrayList<BaseMenuType> capitalList = new ArrayList<>();
    private ArrayList<BaseMenuType> staffList = new ArrayList<>();
    private ArrayList<BaseMenuType> benefitList = new ArrayList<>();

    public AdvancedCompanyType clone() throws CloneNotSupportedException {
        super.clone();
        AdvancedCompanyType mAdvancedCompanyType = new AdvancedCompanyType();
        // ArrayList.clone is a shallow copy. The new object gets its own lists, so adding or
        // removing there leaves this one untouched, but the BaseMenuType entries themselves are
        // shared.
        mAdvancedCompanyType.setCapitalTypeList((ArrayList<BaseMenuType>) capitalList.clone());
        mAdvancedCompanyType.setStaffTypeList((ArrayList<BaseMenuType>) staffList.clone());
        mAdvancedCompanyType.setBenefitTypeList((ArrayList<BaseMenuType>) benefitList.clone());

        return mAdvancedCompanyType;
    }

    //取得typeList 傳進來的代號 以,分隔
    private String getCodeListString(ArrayList<BaseMenuType> mList) {
        // Joins each entry's getNo with commas, putting a comma only between entries. For Nos 3
        // and 7 the result is "3,7", and a null or empty list gives "".
        StringBuilder builder = new StringBuilder();
        if (mList != null && !mList.isEmpty()) {
            for (BaseMenuType cpt : mList) {
                if (builder.length() > 0) builder.append(',');
                builder.append(cpt.getNo());
            }
        }
        return builder.toString();
    }

    /**
     * Same join as getCodeListString, but over BaseOptionType entries.
     */
    private String getCodeListStringForOption(ArrayList<BaseOptionType> mList) {
        StringBuilder builder = new StringBuilder();

        if (mList != null && !mList.isEmpty()) {
            for (BaseOptionType cpt : mList) {
                if (builder.length() > 0) builder.append(',');
                builder.append(cpt.getNo());
            }
        }
        return builder.toString();
    }

    //取得typeList 傳進來的名稱 以delimiter分隔
    private String getNameListString(ArrayList<BaseMenuType> mList, String delimiter) {
        // Joins getDes values with the given delimiter; with " / " and names A and B the result is
        // "A / B".
        StringBuilder builder = new StringBuilder();
        if (mList != null && !mList.isEmpty()) {
            for (BaseMenuType cpt : mList) {
                if (builder.length() > 0) builder.append(delimiter);
                builder.append(cpt.getDes());
            }
        }
        return builder.toString();
    }

    /**
     * Same join as getNameListString, but reads getName from BaseOptionType entries.
     */
    private String getNameListStringForOption(ArrayList<BaseOptionType> mList, String delimiter) {
        StringBuilder builder = new StringBuilder();
        if (mList != null && !mList.isEmpty()) {
            for (BaseOptionType cpt : mList) {
                if (builder.length() > 0) builder.append(delimiter);
                builder.append(cpt.getName());
            }
        }
        return builder.toString();
    }

    //取得第一個 code 字串
    private String getTheFirstCodeString(ArrayList<BaseMenuType> mList) {
        String result = "";
        if (mList != null && !mList.isEmpty()) {
            // Only index 0 is read, so any further entries never affect the returned code.
            result = String.valueOf(mList.get(0).getNo());
        }
        return result;
    }

    //取得第一個 name 字串
    private String getTheFirstNameString(ArrayList<BaseMenuType> mList) {
        String result = "";
        if (mList != null && !mList.isEmpty()) {
            result = mList.get(0).getDes();
        }
        return result;
    }

    //新增任何一種資料 (112: 資本額, 113: 員工人數, 114: 福利)
    public boolean add(int code, BaseMenuType item) {
        // ArrayList.add returns true, so the result is true for codes 112 to 114. Any other code
        // adds nothing and returns false. Duplicates are not checked, so the same entry can be
        // added twice.
        boolean result = false;
        switch (code) {
            case 112:
                result = capitalList.add(item);
                break;
            case 113:
                result = staffList.add(item);
                break;
            case 114:
                result = benefitList.add(item);
                break;
        }
        return result;
    }

    //一次清空所有類型的資料
    public void clear() {
        capitalList.clear();
        staffList.clear();
        benefitList.clear();
    }

    //取得條件後的 name 字串
    public String getAllNameList(String delimiter) {
        String result = "";
        // Capital contributes only its first name, while staff and benefits contribute all their
        // names. A delimiter goes in only after earlier text. With capital [A, B], staff [S], no
        // benefits and "," the result is "A,S".
        if (!capitalList.isEmpty()) {
            result += getCapitalName();
        }
        if (!staffList.isEmpty()) {
            if (!result.isEmpty()) result += delimiter;
            result += getStaffNameList(delimiter);
        }
        if (!benefitList.isEmpty()) {
            if (!result.isEmpty()) result += delimiter;
            result += getBenefitNameListString(delimiter);
        }
        return result;
    }

    public String getAllNameListforNotMatter(String delimiter) {
        String result = "";
        // Groups whose code reads "0" are left out. Capital and staff test only the first entry's
        // code, while benefits test the whole comma-joined string. So benefits [0] are skipped,
        // but [0, 5] give "0,5", and all their names are kept.
        if (!capitalList.isEmpty() && !getCapitalCode().equals("0")) {
            result += getCapitalName();
        }
        if (!staffList.isEmpty() && !getStaffCode().equals("0")) {
            if (!result.isEmpty()) result += delimiter;
            result += getStaffNameList(delimiter);
        }
        if (!benefitList.isEmpty() && !getBenefitCodeListString().equals("0")) {
            if (!result.isEmpty()) result += delimiter;
            result += getBenefitNameListString(delimiter);
        }
        return result;
    }

    //取得福利待遇 以,分隔
    public String getBenefitCodeListString() {
        return getCodeListString(benefitList);
    }

    public ArrayList<BaseMenuType> getBenefitList() {
        return benefitList;
    }

    //取得 name
    public String getBenefitNameListString(String delimiter) {
        return getNameListString(benefitList, delimiter);
    }

    public String getCapitalCode() {
        return getTheFirstCodeString(capitalList);
    }

    public String getCapitalName() {
        return getTheFirstNameString(capitalList);
    }

    public ArrayList<BaseMenuType> getCapitalTypeList() {
        return capitalList;
    }

    public String getStaffCode() {
        return getTheFirstCodeString(staffList);
    }

    public String getStaffNameList(String delimiter) {
        return getNameListString(staffList, delimiter);
    }

    public ArrayList<BaseMenuType> getStaffTypeList() {
        return staffList;
    }

    //是否所有 type 的 list 都為空 (回傳 true 時表示可以假設沒有資料)
    public boolean isEmpty() {
        // Negating the OR gives true only when all three lists are empty.
        return !(!capitalList.isEmpty() || !staffList.isEmpty() || !benefitList.isEmpty());
    }

    //移除任何一種資料
    public boolean remove(int code, BaseMenuType item) {
        boolean result = false;
        ArrayList<BaseMenuType> mList = null;
        // Only codes 112, 113 and 114 pick a list. Any other code returns false with nothing removed.
        switch (code) {
            case 112:
                mList = capitalList;
                break;
            case 113:
                mList = staffList;
                break;
            case 114:
                mList = benefitList;
                break;
        }
        if (mList != null) {
            int removeknum = -1;
            // The loop does not stop at a match, so the last entry whose getNo equals the item's
            // (compared with ==) is the one removed, and earlier duplicates stay. Only the No is
            // compared, not the entry object itself.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getNo() == item.getNo()) {
                    removeknum = i;
                }
            }
            if (removeknum != -1) {
                if (mList.remove(removeknum) != null) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Replaces the list by reference, so later changes the caller makes to the passed list show up
     * here; clone relies on these setters to install its copies.
     */
    public void setBenefitTypeList(ArrayList<BaseMenuType> benefitList) {
        this.benefitList = benefitList;
    }

    public void setCapitalTypeList(ArrayList<BaseMenuType> capitalList) {
        this.capitalList = capitalList;
    }

    public void setStaffTypeList(ArrayList<BaseMenuType> staffList) {
        this.staffList = staffList;
    }
}
