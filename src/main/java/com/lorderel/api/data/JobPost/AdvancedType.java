/*
 * Holds a job's advanced filter selections and turns them into code strings and display strings.
 * Most selections are lists of BaseMenuType entries; trade entries are BaseOptionType, and salary
 * is a single entry. Callers route a selection in with add or remove using an integer category
 * code, which picks the target list. The getters then build comma-joined codes, summed codes or
 * joined descriptions from those lists. getAllNameList and getAllNameListforNotMatter walk the
 * categories in a fixed order to build one display line. Setters and list getters pass the
 * ArrayList instances themselves, so the caller and this object share them.
 */
package com.lorderel.api.data.JobPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 資料結構: 工作進階條件(學歷、薪資、經驗等)
 */

public class AdvancedType implements Serializable, Cloneable {
    /**
     * getSalaryType returns these values when the salary entry's number is 100 or more; see
     * getSalaryType for the thresholds.
     */
    public static final int SALARY_TYPE_MONTH = 1;
    public static final int SALARY_TYPE_HOUR = 4;
    private ArrayList<BaseMenuType> experienceTypeList = new ArrayList<>();
    private ArrayList<BaseMenuType> educationTypeList = new ArrayList<>();
    /**
     * Only one salary entry is kept: add replaces it and remove clears it.
     */
    private BaseMenuType salaryTypeData = null; //月薪(1) 時薪(4)
    private ArrayList<BaseMenuType> workTimeTypeList = new ArrayList<>();
    private ArrayList<BaseMenuType> vacationTypeList = new ArrayList<>();
    private ArrayList<BaseMenuType> characterList = new ArrayList<>();
    private ArrayList<BaseMenuType> langList = new ArrayList<>();
    private ArrayList<BaseOptionType> tradeList = new ArrayList<>();
    private ArrayList<BaseMenuType> attributeList = new ArrayList<>();
    private ArrayList<BaseMenuType> featureList = new ArrayList<>();
    /**
     * When the start is non-empty, getSalaryCode returns it in place of the salary entry's number.
     */
    private String salaryRangeStart = "";
    private String salaryRangeEnd = "";
    /**
     * Gson maps these two lists by the given JSON names. add, remove, clear and isEmpty never
     * touch them.
     */
    @SerializedName("arrCar") private ArrayList<BaseMenuType> arrCar = new ArrayList<>();
    @SerializedName("arrSpecial") private ArrayList<BaseMenuType> arrSpecial = new ArrayList<>();

    /**
     * Builds a fresh instance and copies each list with ArrayList.clone, which is shallow. The
     * copy gets its own lists but shares the list elements and the salary entry with this object.
     * Only arrCar and arrSpecial are null-checked; the other lists are used directly and must be
     * non-null.
     */
    @Override
    public AdvancedType clone() throws CloneNotSupportedException {
        super.clone();
        AdvancedType clone = new AdvancedType();
        clone.setExperienceTypeList((ArrayList<BaseMenuType>) this.experienceTypeList.clone());
        clone.setEducationTypeList((ArrayList<BaseMenuType>) this.educationTypeList.clone());
        clone.setWorkTimeTypeList((ArrayList<BaseMenuType>) this.workTimeTypeList.clone());
        clone.setVacationTypeList((ArrayList<BaseMenuType>) this.vacationTypeList.clone());
        clone.setSalaryData(this.salaryTypeData);
        clone.setTradeList((ArrayList<BaseOptionType>) this.tradeList.clone());
        clone.setLangList((ArrayList<BaseMenuType>) this.langList.clone());
        clone.setCharacterList((ArrayList<BaseMenuType>) this.characterList.clone());
        clone.setAttributeList((ArrayList<BaseMenuType>) this.attributeList.clone());
        clone.setFeatureList((ArrayList<BaseMenuType>) this.featureList.clone());
        clone.setSalaryRangeStart(this.salaryRangeStart);
        clone.setSalaryRangeEnd(this.salaryRangeEnd);
        clone.setArrCar(this.arrCar != null ? (ArrayList<BaseMenuType>) this.arrCar.clone() : null);
        clone.setArrSpecial(this.arrSpecial != null ? (ArrayList<BaseMenuType>) this.arrSpecial.clone() : null);
        return clone;
    }

    //代碼字串
    private String getCodeListString(ArrayList<BaseMenuType> typeList) {
        // Joins each entry's number with commas, e.g. numbers 3, 5 and 8 give "3,5,8"; a null or
        // empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        if (typeList != null && !typeList.isEmpty()) {
            for (BaseMenuType data : typeList) {
                // The comma goes before every entry but the first, so there is no trailing
                // separator.
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(data.getNo());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Works like getCodeListString, but for BaseOptionType trade entries.
     */
    private String getCodeListStringForOption(ArrayList<BaseOptionType> typeList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (typeList != null && !typeList.isEmpty()) {
            for (BaseOptionType data : typeList) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(data.getNo());
            }
        }
        return stringBuilder.toString();
    }

    private String getCodeTotalString(ArrayList<BaseMenuType> dataList) {
        // Sums the entry numbers and prefixes the sum with "0", e.g. 1, 2 and 4 sum to 7 and give
        // "07". A null or empty list, or a sum of zero or less, gives "0".
        String result = "0";
        if (dataList != null && !dataList.isEmpty()) {
            int sumValue = 0;
            for (BaseMenuType data : dataList) {
                sumValue += data.getNo();
            }
            if (sumValue > 0) result = "0" + sumValue;
        }
        return result;
    }

    //顯示用字串
    private String getNameListString(ArrayList<BaseMenuType> typeList, String divide) {
        // Joins each entry's description with the caller's separator; a null or empty list gives
        // "".
        StringBuilder stringBuilder = new StringBuilder();
        if (typeList != null && !typeList.isEmpty()) {
            for (BaseMenuType data : typeList) {
                if (stringBuilder.length() > 0) stringBuilder.append(divide);
                stringBuilder.append(data.getDes());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Uses getName, which returns nameA with any full-width slash changed to "/".
     */
    private String getNameListStringForOption(ArrayList<BaseOptionType> typeList, String divide) {
        StringBuilder stringBuilder = new StringBuilder();
        if (typeList != null && !typeList.isEmpty()) {
            for (BaseOptionType data : typeList) {
                if (stringBuilder.length() > 0) stringBuilder.append(divide);
                stringBuilder.append(data.getName());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Reads only the first entry and ignores the rest; a null or empty list gives "".
     */
    private String getTheFirstCodeString(ArrayList<BaseMenuType> typeList) {
        String result = "";
        if (typeList != null && !typeList.isEmpty()) {
            result = String.valueOf(typeList.get(0).getNo());
        }
        return result;
    }

    /**
     * Like getTheFirstCodeString, but returns the first entry's description.
     */
    private String getTheFirstNameString(ArrayList<BaseMenuType> typeList) {
        String result = "";
        if (typeList != null && !typeList.isEmpty()) {
            result = typeList.get(0).getDes();
        }
        return result;
    }

    private void sortOptionTypeList(ArrayList<BaseMenuType> typeList) {
        // Sorts the list in place by ascending number.
        Collections.sort(typeList, new Comparator<BaseMenuType>() {
            @Override
            public int compare(BaseMenuType s1, BaseMenuType s2) {
                return s1.getNo() - s2.getNo();
            }
        });
    }

    /**
     * Routes addData by category code: 109 experience, 105 education, 106 to 108 salary, 103 work
     * time, 104 vacation, 110 language, 111 character, 115 attribute and 116 feature. Any other
     * code changes nothing and returns false, so the trade, car and special lists cannot be filled
     * here. Duplicates are appended as given.
     */
    public boolean add(int type, BaseMenuType addData) {
        boolean isAdded = false;
        switch (type) {
            case 109:
                isAdded = experienceTypeList.add(addData);
                break;
            case 105:
                isAdded = educationTypeList.add(addData);
                break;
            case 106:
            case 107:
            case 108:
                // Salary is a single slot, so each of the three codes replaces the previous entry
                // instead of appending.
                salaryTypeData = addData;
                isAdded = true;
                break;
            case 103:
                isAdded = workTimeTypeList.add(addData);
                break;
            case 104:
                isAdded = vacationTypeList.add(addData);
                break;
            case 110:
                isAdded = langList.add(addData);
                break;
            case 111:
                isAdded = characterList.add(addData);
                break;
            case 115:
                isAdded = attributeList.add(addData);
                break;
            case 116:
                isAdded = featureList.add(addData);
                break;
        }
        return isAdded;
    }

    /**
     * Empties the categories that add can reach, plus the trade list. salaryRangeStart,
     * salaryRangeEnd, arrCar and arrSpecial keep their values.
     */
    public void clear() {
        experienceTypeList.clear();
        educationTypeList.clear();
        workTimeTypeList.clear();
        vacationTypeList.clear();
        salaryTypeData = null;
        tradeList.clear();
        langList.clear();
        characterList.clear();
        attributeList.clear();
        featureList.clear();
    }

    /**
     * Builds one line in the order experience, education, salary, work time, vacation, trade,
     * language, character, attribute, feature, and skips empty categories. Experience and
     * education show only their first description, while the other lists join all of theirs with
     * the same divide. E.g. with divide "、", a first experience "A" and work times "B" and "C"
     * give "A、B、C".
     */
    public String getAllNameList(String divide) {
        String nameList = "";
        if (!experienceTypeList.isEmpty())  nameList += getExperienceName();
        if (!educationTypeList.isEmpty()) {
            // The separator is added only when the line already has text, so the result never
            // starts with divide.
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getEducationName();
        }
        if (salaryTypeData != null) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getSalaryName();
        }
        if (!workTimeTypeList.isEmpty()) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getWorkTimeNameList(divide);
        }
        if (!vacationTypeList.isEmpty()) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getVacationNameList(divide);
        }
        if (!tradeList.isEmpty()) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getTradeNameListString(divide);
        }
        if (!langList.isEmpty()) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getLangNameList(divide);
        }
        if (!characterList.isEmpty()) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getCharacterNameList(divide);
        }
        if (!attributeList.isEmpty()) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getAttributeNameList(divide);
        }
        if (!featureList.isEmpty()) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getFeatureNameList(divide);
        }
        return nameList;
    }

    /**
     * @param divide 區隔字串
     * @return 沒有選擇"不拘"
     */
    public String getAllNameListforNotMatter(String divide) {
        // Uses the same order as getAllNameList, but skips a category when its code string equals
        // "0". That code is formed differently by category. Experience, education and character
        // use the first number. Work time, vacation and language use the comma list, which is "0"
        // only for a single entry numbered 0. Attribute and feature use the summed string, which
        // is "0" when the sum is not positive. Salary uses getSalaryCode, and trade entries are
        // never skipped.
        String nameList = "";
        if (!experienceTypeList.isEmpty() && !getExperienceCode().equals("0"))  nameList += getExperienceName();
        if (!educationTypeList.isEmpty() && !getEducationCode().equals("0")) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getEducationName();
        }
        // getSalaryCode returns salaryRangeStart when it is set, so a salary entry numbered 0
        // still shows when a range start exists.
        if (salaryTypeData != null && !getSalaryCode().equals("0")) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getSalaryName();
        }
        if (!workTimeTypeList.isEmpty() && !getWorkTimeCode().equals("0")) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getWorkTimeNameList(divide);
        }
        if (!vacationTypeList.isEmpty() && !getVacationCode().equals("0")) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getVacationNameList(divide);
        }
        if (!tradeList.isEmpty()) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getTradeNameListString(divide);
        }
        if (!langList.isEmpty() && !getLangCode().equals("0")) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getLangNameList(divide);
        }
        if (!characterList.isEmpty() && !getCharacterCode().equals("0")) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getCharacterNameList(divide);
        }
        if (!attributeList.isEmpty() && !getAttributeCode().equals("0")) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getAttributeNameList(divide);
        }
        if (!featureList.isEmpty() && !getFeatureCode().equals("0")) {
            if (!nameList.isEmpty()) nameList += divide;
            nameList += getFeatureNameList(divide);
        }
        return nameList;
    }

    public ArrayList<BaseMenuType> getArrCar() {
        return arrCar;
    }

    public ArrayList<BaseMenuType> getArrSpecial() {
        return arrSpecial;
    }

    /**
     * Summed code, e.g. attribute numbers 2 and 8 give "010".
     */
    public String getAttributeCode() {
        return getCodeTotalString(attributeList);
    }

    public String getAttributeCodeListString() {
        return getCodeListString(attributeList);
    }

    public ArrayList<BaseMenuType> getAttributeList() {
        return attributeList;
    }

    public String getAttributeNameList(String divide) {
        return getNameListString(attributeList, divide);
    }

    /**
     * Summed like getAttributeCode, but over arrCar; a null list gives "0".
     */
    public String getCarListString() {
        return getCodeTotalString(arrCar);
    }

    /**
     * Only the first character entry counts.
     */
    public String getCharacterCode() {
        return getTheFirstCodeString(characterList);
    }

    public ArrayList<BaseMenuType> getCharacterList() {
        return characterList;
    }

    public String getCharacterNameList(String divide) {
        return getNameListString(characterList, divide);
    }

    public String getEducationCode() {
        return getTheFirstCodeString(educationTypeList);
    }

    public String getEducationName() {
        return getTheFirstNameString(educationTypeList);
    }

    public ArrayList<BaseMenuType> getEducationTypeList() {
        return educationTypeList;
    }

    public String getExperienceCode() {
        return getTheFirstCodeString(experienceTypeList);
    }

    public String getExperienceName() {
        return getTheFirstNameString(experienceTypeList);
    }

    public ArrayList<BaseMenuType> getExperienceTypeList() {
        return experienceTypeList;
    }

    public String getFeatureCode() {
        return getCodeTotalString(featureList);
    }

    public String getFeatureCodeListString() {
        return getCodeListString(featureList);
    }

    public ArrayList<BaseMenuType> getFeatureList() {
        return featureList;
    }

    public String getFeatureNameList(String divide) {
        return getNameListString(featureList, divide);
    }

    /**
     * Comma list, unlike the summed attribute and feature codes.
     */
    public String getLangCode() {
        return getCodeListString(langList);
    }

    public ArrayList<BaseMenuType> getLangList() {
        return langList;
    }

    public String getLangNameList(String divide) {
        return getNameListString(langList, divide);
    }

    public String getSalaryCode() {
        // The conditional binds as "range start if non-empty, else the entry's number as text".
        // With no range start and no entry, the result is "". salaryRangeStart must be non-null.
        return !salaryRangeStart.isEmpty() ? salaryRangeStart : "" + (salaryTypeData != null ? salaryTypeData.getNo() : "");
    }

    public BaseMenuType getSalaryData() {
        return salaryTypeData;
    }

    public String getSalaryName() {
        return salaryTypeData != null ? salaryTypeData.getDes() : "";
    }

    public String getSalaryRangeEnd() {
        return salaryRangeEnd;
    }

    public String getSalaryRangeStart() {
        return salaryRangeStart;
    }

    /**
     * Numbers below 100 are returned as they are. Larger numbers map to SALARY_TYPE_MONTH from
     * 10000 up and to SALARY_TYPE_HOUR below that, e.g. 30000 gives "1", 180 gives "4" and 4 gives
     * "4". With no entry the result is "".
     */
    public String getSalaryType() {
        if (salaryTypeData != null) {
            if (salaryTypeData.getNo() < 100) {
                return String.valueOf(salaryTypeData.getNo());
            } else return "" + (salaryTypeData.getNo() >= 10000 ? SALARY_TYPE_MONTH : SALARY_TYPE_HOUR);
        } else return "";
    }

    public String getSpecialCodeListString() {
        return getCodeTotalString(arrSpecial);
    }

    public String getTradeCodeListString() {
        return getCodeListStringForOption(tradeList);
    }

    public ArrayList<BaseOptionType> getTradeList() {
        return tradeList;
    }

    public String getTradeNameListString(String divide) {
        return getNameListStringForOption(tradeList, divide);
    }

    public String getVacationCode() {
        return getCodeListString(vacationTypeList);
    }

    public String getVacationNameList(String divide) {
        return getNameListString(vacationTypeList, divide);
    }

    public ArrayList<BaseMenuType> getVacationTypeList() {
        return vacationTypeList;
    }

    public String getWorkTimeCode() {
        return getCodeListString(workTimeTypeList);
    }

    /**
     * Summed form of the work time codes, where getWorkTimeCode gives the comma list: work times
     * 1, 2 and 4 give "07" here and "1,2,4" there.
     */
    public String getWorkTimeCodeAdd() {
        return getCodeTotalString(workTimeTypeList);
    }

    public String getWorkTimeNameList(String divide) {
        return getNameListString(workTimeTypeList, divide);
    }

    public ArrayList<BaseMenuType> getWorkTimeTypeList() {
        return workTimeTypeList;
    }

    /**
     * Checks the same categories that clear empties, so salary ranges, arrCar and arrSpecial do
     * not affect the result.
     */
    public boolean isEmpty() {
        return experienceTypeList.isEmpty()
                && educationTypeList.isEmpty()
                && workTimeTypeList.isEmpty()
                && vacationTypeList.isEmpty()
                && salaryTypeData == null
                && tradeList.isEmpty()
                && langList.isEmpty()
                && characterList.isEmpty()
                && attributeList.isEmpty()
                && featureList.isEmpty();
    }

    /**
     * Uses the same category codes as add. In a list category it matches entries by number, not by
     * identity, and removes one match. It returns false when nothing matches or the code is
     * unknown. Salary codes clear the slot and return true even when it was already empty.
     */
    public boolean remove(int type, BaseMenuType removeData) {
        ArrayList<BaseMenuType> dataList = null;
        switch (type) {
            case 109:
                dataList = experienceTypeList;
                break;
            case 105:
                dataList = educationTypeList;
                break;
            case 106:
            case 107:
            case 108:
                salaryTypeData = null;
                return true;
            case 103:
                dataList = workTimeTypeList;
                break;
            case 104:
                dataList = vacationTypeList;
                break;
            case 110:
                dataList = langList;
                break;
            case 111:
                dataList = characterList;
                break;
            case 115:
                dataList = attributeList;
                break;
            case 116:
                dataList = featureList;
                break;
        }
        if (dataList != null) {
            // index is overwritten on each match, so with duplicate numbers the last matching
            // position is removed.
            int index = -1;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getNo() == removeData.getNo()) {
                    index = i;
                }
            }
            if (index != -1) return dataList.remove(index) != null;
        }
        return false;
    }

    /**
     * Each setter stores the given list itself, not a copy.
     */
    public void setArrCar(ArrayList<BaseMenuType> arrCar) {
        this.arrCar = arrCar;
    }

    public void setArrSpecial(ArrayList<BaseMenuType> arrSpecial) {
        this.arrSpecial = arrSpecial;
    }

    public void setAttributeList(ArrayList<BaseMenuType> attributeList) {
        this.attributeList = attributeList;
    }

    public void setCharacterList(ArrayList<BaseMenuType> characterList) {
        this.characterList = characterList;
    }

    public void setEducationTypeList(ArrayList<BaseMenuType> educationTypeList) {
        this.educationTypeList = educationTypeList;
    }

    public void setExperienceTypeList(ArrayList<BaseMenuType> experienceTypeList) {
        this.experienceTypeList = experienceTypeList;
    }

    public void setFeatureList(ArrayList<BaseMenuType> featureList) {
        this.featureList = featureList;
    }

    public void setLangList(ArrayList<BaseMenuType> langList) {
        this.langList = langList;
    }

    public void setSalaryData(BaseMenuType salaryData) {
        this.salaryTypeData = salaryData;
    }

    public void setSalaryRangeEnd(String salaryRangeEnd) {
        this.salaryRangeEnd = salaryRangeEnd;
    }

    public void setSalaryRangeStart(String salaryRangeStart) {
        this.salaryRangeStart = salaryRangeStart;
    }

    public void setTradeList(ArrayList<BaseOptionType> tradeList) {
        this.tradeList = tradeList;
    }

    public void setVacationTypeList(ArrayList<BaseMenuType> vacationTypeList) {
        this.vacationTypeList = vacationTypeList;
    }

    public void setWorkTimeTypeList(ArrayList<BaseMenuType> workTimeTypeList) {
        this.workTimeTypeList = workTimeTypeList;
    }

    /**
     * Sorts only the work time and vacation lists by ascending number. The other lists keep
     * insertion order, which is the order the name and code strings use.
     */
    public void sort() {
        sortOptionTypeList(workTimeTypeList);
        sortOptionTypeList(vacationTypeList);
    }
}
