/*
 * Turns a saved advanced talent-search record (SearchAdvRecord) into readable text in two forms: a
 * multi-line list with one labelled condition per line (getAllRecordString, also reached from a
 * JSON string through getRecordDataByAdvOpt), and a one-line summary joined with " + "
 * (getRecordData). Both forms read option tables from the DataManager cache under SEARCHLAYOUT.
 * They read code-category lists from SharedPreferencesManager or from an AllCategoryOutput the
 * caller passes in, and turn numeric codes into labels through SearchPostShowData. Any value that
 * comes out empty or equal to the localized no_matter string is dropped, so only conditions the
 * user actually set appear. The class keeps no state of its own, but the cached layout and
 * category data must be loaded before these methods run; otherwise the output is empty or cut down
 * to a fallback set.
 */
package tw.com.ralderio.onehr1.view.search;

import android.content.Context;
import android.text.TextUtils;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.OptModel;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput;
import com.lorderel.api.data.TalentPost.SearchNoInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.search.advanced_condition.AllCategoryOutput;
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel;

/**
 * Stateless group of static helpers; every method takes the Activity or Context it needs for
 * string resources and cached data.
 */
public class HistoryStringHandler {

    /**
     * Builds the text for one of the six work-experience slots, for the one-line summary in
     * getRecordData. The caller passes dataOutput before advRecord, and that order picks this
     * overload over the one below. The result looks like "DutyName(exp-label up-label)" when the
     * slot is filled, the no_matter string when the duty code is 0, and "" when index is past the
     * end of getDutyX.
     */
    private static String checkExperienceShowData(BaseActivity activity, CategoryOutput category,
                                                  SearchAdvLayoutOutput dataOutput, SearchAdvRecord advRecord, int index) {
        StringBuilder experienceResult = new StringBuilder();
        // The three lists getDutyX, getDutyEx and getDutyRes are read in parallel by index, but
        // each one is bounds-checked on its own because they may have different lengths.
        if (advRecord.getDutyX().size() > index) {
            // A duty code of 0 means no duty was chosen for this slot.
            if (advRecord.getDutyX().get(index) != 0) {
                ArrayList<Integer> dutyList = new ArrayList();
                dutyList.add(advRecord.getDutyX().get(index));
                // The converter takes a list, so the single duty code is wrapped in a one-element
                // list and looked up against the first level of the duty category tree.
                experienceResult.append(SearchPostShowData.postConvertStringIncludeAllandEmpty(activity, dutyList
                        , category.getCategoryTCodeOutput().getFirstCategoryOutputList()));

                // Everything from here to the closing ")" is the experience qualifier for the
                // duty, e.g. "Engineer(" + years label + up-label + ")".
                experienceResult.append("(");
                // If getDutyEx has no entry at this index, or the entry is 0, the parentheses hold
                // the no_matter text, giving e.g. "Engineer(no_matter)". That whole string is not
                // equal to no_matter, so callers still show it.
                if (advRecord.getDutyEx().size() > index) {
                    if (advRecord.getDutyEx().get(index) != 0) {
                        experienceResult.append(SearchPostShowData.postSmallListConvertSingle(activity,
                                advRecord.getDutyEx().get(index), dataOutput.getExperience_duty()));
                        // The "up" qualifier is appended straight after the years label with no
                        // separator, and only when getDutyRes reaches this index; a missing entry
                        // leaves just the years label.
                        if (advRecord.getDutyRes().size() > index) {
                            experienceResult.append(SearchPostShowData.postSmallListConvertSingle(activity,
                                    advRecord.getDutyRes().get(index), dataOutput.getExperienceUp_duty()));
                        }
                    } else {
                        // The experience code is 0: the duty was chosen but no years requirement
                        // was set.
                        experienceResult.append(activity.getString(R.string.no_matter));
                    }
                } else {
                    experienceResult.append(activity.getString(R.string.no_matter));
                }
                // Closes the parenthesis opened above; every branch inside the non-zero duty case
                // reaches this line, so the brackets always match.
                experienceResult.append(")");
            } else {
                // A zero duty code yields the no_matter text, which checkRecordisEmpty later
                // filters out, so an unset slot adds nothing to the summary.
                experienceResult.append(activity.getString(R.string.no_matter));
            }
        }
        return experienceResult.toString();
    }

    /**
     * Same slot formatting as the overload above, for the multi-line view in getAllRecordString;
     * the parameter order (advRecord before dataOutput) selects it. The difference is that a duty
     * code of 0 returns "" instead of the no_matter text; checkConditionHaveValue skips both
     * alike.
     */
    private static String checkExperienceShowData(BaseActivity activity, CategoryOutput category,
                                                  SearchAdvRecord advRecord, SearchAdvLayoutOutput dataOutput,
                                                  int index) {
        StringBuilder experienceResult = new StringBuilder();
        // An index at or past the size of getDutyX (for example index 5 with only two slots saved)
        // returns "", so that experience line is not written.
        if (advRecord.getDutyX().size() > index) {
            if (advRecord.getDutyX().get(index) != 0) {
                ArrayList<Integer> dutyList = new ArrayList();
                dutyList.add(advRecord.getDutyX().get(index));
                experienceResult.append(SearchPostShowData.postConvertStringIncludeAllandEmpty(activity, dutyList
                        , category.getCategoryTCodeOutput().getFirstCategoryOutputList()));

                // The format is identical to the overload above: duty label, then the years
                // requirement and its "up" qualifier in parentheses.
                experienceResult.append("(");
                if (advRecord.getDutyEx().size() > index) {
                    if (advRecord.getDutyEx().get(index) != 0) {
                        experienceResult.append(SearchPostShowData.postSmallListConvertSingle(activity,
                                advRecord.getDutyEx().get(index), dataOutput.getExperience_duty()));
                        // Like the other overload, the getDutyRes label is only added when a
                        // non-zero experience code was found first.
                        if (advRecord.getDutyRes().size() > index) {
                            experienceResult.append(SearchPostShowData.postSmallListConvertSingle(activity,
                                    advRecord.getDutyRes().get(index), dataOutput.getExperienceUp_duty()));
                        }
                    } else {
                        experienceResult.append(activity.getString(R.string.no_matter));
                    }
                } else {
                    experienceResult.append(activity.getString(R.string.no_matter));
                }
                experienceResult.append(")");
            }
        }
        // With a zero duty code the builder is never written to, so the result is the empty
        // string.
        return experienceResult.toString();
    }

    // 檢查資料是否不為空或不為不拘，之後將資料組裝成History的String，e.g. " ‧職缺：120" 這樣
    private static void checkConditionHaveValue(Context context, StringBuilder allRecordString,
                                                String conditionName, String conditionValue) {
        // conditionValue must not be null, because isEmpty is called on it directly. A value equal
        // to the localized no_matter string counts as unset and produces no line; a value that
        // only contains that text, such as "Engineer(no_matter)", is still written.
        if (!conditionValue.isEmpty() && !conditionValue.equals(context.getString(R.string.no_matter))) {
            // Each line is the bullet, the label, a full-width colon, the value and a newline,
            // e.g. name "Age", value "20 ~ 30" gives "‧Age：20 ~ 30\n"; the result therefore always
            // ends with a newline when any line was written.
            allRecordString.append("‧");
            allRecordString.append(conditionName + "：");
            allRecordString.append(conditionValue);
            allRecordString.append("\n");
        }
    }

    /**
     * Appends one piece to the one-line summary, using the same empty/no_matter filter as
     * checkConditionHaveValue. record must not be null.
     */
    private static StringBuilder checkRecordisEmpty(BaseActivity activity, StringBuilder recordString, String record) {
        // The no_matter comparison is by exact string equality, so the check depends on the
        // converters returning that resource text unchanged for "any" choices.
        if (!record.isEmpty() && !record.equals(activity.getString(R.string.no_matter))) {
            // The separator is placed before a piece only when the builder already has text: "" +
            // "A" gives "A", then adding "B" gives "A + B". Because getRecordData seeds the
            // builder with the keywords, a non-empty keyword string makes the first condition
            // start with " + ".
            if (recordString.length() > 0) recordString.append(" + ");
            recordString.append(record);
        }
        // Returns the same builder it was given, which the caller may ignore; every change is made
        // in place.
        return recordString;
    }

    /**
     * Builds the multi-line, labelled description of every set condition in record, in a fixed
     * display order. Returns "" when the search layout data is not cached. Both activity and
     * context are used: context for labels and cached data, activity for the converters and most
     * value strings.
     */
    public static String getAllRecordString(BaseActivity activity, Context context, SearchAdvRecord record) {
        StringBuilder allRecordString = new StringBuilder();
        // SEARCHLAYOUT holds the option lists (roles, grades, sexes, salary types and so on) that
        // the small-list converters use to map codes to labels.
        SearchAdvLayoutOutput dataOutput = (SearchAdvLayoutOutput) DataManager.getInstance(context)
                .getData(DataManagerKey.SEARCHLAYOUT);
        // Without the layout data no code can be turned into a label, so the whole body is skipped
        // and an empty string is returned.
        if (dataOutput != null) {
            // These four category trees come from SharedPreferencesManager; the city tree is used
            // for both the work-area and residence conditions.
            CategoryOutput cityCategory = SharedPreferencesManager.getTCodeCityEntityAll(context);
            CategoryOutput dutyCategory = SharedPreferencesManager.getCodeDutyNMEntity(context);
            CategoryOutput majorCategory = SharedPreferencesManager.getCodeMajorEntity(context);
            CategoryOutput tradeCategory = SharedPreferencesManager.getCodeTradeEntity(context);

            // The nation category is optional; when it is not cached, nationCategory stays null
            // and both the nationality and study-abroad sections are left out instead of failing.
            CategoryOutput nationCategory = (DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_NATION) != null) ?
                    (CategoryOutput) DataManager.getInstance(context)
                            .getData(DataManagerKey.CATEGORY_NATION) : null;

            // -------------------------------------------------------------------------------------
            // 角色
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.jobcontent_jobproperty_forsearch),
                    SearchPostShowData.postSmallListConvert(activity, record.getTRole(), dataOutput.getTRole()));
            // 職缺
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.action_bar_search_job),
                    SearchPostShowData.postConvertStringIncludeAllandEmpty(activity, record.getDuty(),
                            dutyCategory.getCategoryTCodeOutput().getFirstCategoryOutputList()));
            //地區
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.detail_text_view_3_1_6_1),
                    SearchPostShowData.postConvertStringIncludeAllandEmpty(
                            activity, record.getCity(), cityCategory.getCategoryTCodeOutput().getFirstCategoryOutputList()));
            // 學歷
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.grade_highest),
                    SearchPostShowData.postSelectTransformStringForEducation(
                            activity, record.getGrade(), record.getGradeUp(), dataOutput.getGrade()));
            // 年資
            if (record.getExperience() != 0) {
                // Work years are only shown when a lower bound is set. The lower-bound label and
                // the getExperienceUp label are joined with no separator, e.g. "3 years" + "and
                // above".
                checkConditionHaveValue(context, allRecordString, context.getString(R.string.workingyears),
                        SearchPostShowData.postSmallListConvertSingle(activity,
                                record.getExperience(), dataOutput.getExperience())
                                + SearchPostShowData.postSmallListConvertSingle(activity,
                                record.getExperienceUp(), dataOutput.getExperienceUp()));
            }
            // 居住
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.search_advanced_condition_location),
                    SearchPostShowData.postConvertStringIncludeAllandEmpty(activity,
                            record.getLive(), cityCategory.getCategoryTCodeOutput().getFirstCategoryOutputList()));
            // 身分
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.search_advanced_condition_identity),
                    SearchPostShowData.postSmallListConvert(activity, record.getCharacter(), dataOutput.getCharacter()));
            // 特殊身分
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.special_identity),
                    SearchPostShowData.postSmallListConvert(activity, record.getMnd(), dataOutput.getMnd()));

            // 國籍
            if (nationCategory != null) {
                // The nationality value depends on the getNation mode: any mode other than 2 is
                // shown as its own option label, and mode 2 means a specific country code stored
                // in getNationality.
                StringBuilder nationResult = new StringBuilder();
                // For example getNation() == 1 looks up option 1 in the layout's nation list;
                // getNation() == 2 with getNationality() == 158 looks up code 158 in the nation
                // category tree.
                if (record.getNation() != 2) {
                    nationResult.append(SearchPostShowData.postSmallListConvertSingle(activity,
                            record.getNation(), dataOutput.getNation()));
                } else {
                    // postBigListConvert takes a list, so the single nationality code is wrapped
                    // in a one-element list.
                    ArrayList<Integer> nation = new ArrayList<>();
                    nation.add(record.getNationality());
                    nationResult.append(SearchPostShowData.postBigListConvert(activity, nation,
                            nationCategory.getCategoryTCodeOutput().getFirstCategoryOutputList()));
                }
                // The nationality line is written only when the resulting text is neither empty
                // nor the no_matter string.
                checkConditionHaveValue(context, allRecordString, context.getString(R.string.country_identity),
                        nationResult.toString());
            }
            // 年齡
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.action_bar_search_age),
                    (record.getAgeAllOK() == 1) ? "" : (record.getAge0() + " ~ " + record.getAge1()));
            // 性別
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.action_bar_search_sex),
                    SearchPostShowData.postSmallListConvertSingle(activity, record.getSex(), dataOutput.getSex()));
            // 婚姻
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.detail_text_view_1_3_12_1), SearchPostShowData.postSmallListConvertSingle(
                            activity, record.getMarriage(), dataOutput.getMarriage()));
            // 兵役
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.detail_text_view_1_3_2_1),
                    (record.getMilitary() != 0) ? SearchPostShowData.postSmallListConvert(activity,
                            record.getMilitary(), dataOutput.getMilitary()) : "");
            // 駕照
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.driverslicense_need),
                    SearchPostShowData.postSmallListConvert(activity, record.getCarLisence(), dataOutput.getCars()));
            // 車
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.havedcars_need),
                    SearchPostShowData.postSmallListConvert(activity, record.getCar(), dataOutput.getCars()));
            // 兩者皆需要
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.cars_and_license_all_need),
                    (record.getCarAllFit() == 1) ? activity.getString(R.string.selected_option_all_fit) : "");
            // 在學狀態
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.action_bar_onschool_status),
                    (record.getGradeRes() == 1) ? activity.getString(R.string.not_on_school_jober) : "");
            // 畢業年份
            if (record.getGradeupDate().size() > 0 && record.getGradeupDate().get(0) != 0) {
                // Graduation years are shown only when the list is non-empty and its first entry
                // is non-zero. A leading 0 means no year was chosen, and in that case the rest of
                // the list is not checked.
                StringBuilder gradeResult = new StringBuilder();
                // Every entry is joined with "~", not just the first two: [2015, 2020] becomes
                // "2015~2020", and then the year suffix string is added.
                for (Integer num : record.getGradeupDate()) {
                    if (gradeResult.length() > 0) {
                        gradeResult.append("~");
                    }
                    gradeResult.append(num);
                }
                // The year suffix is added once, after the whole range, not after each number.
                gradeResult.append(activity.getString(R.string.year));
                checkConditionHaveValue(context, allRecordString, context.getString(R.string.graduation_year),
                        gradeResult.toString());
            } else {
                // Passing the no_matter string makes checkConditionHaveValue skip the line, so an
                // unset graduation year writes nothing here.
                checkConditionHaveValue(context, allRecordString, context.getString(R.string.graduation_year),
                        activity.getString(R.string.no_matter));
            }
            // 學校
            if (DataManager.getInstance(context)
                    .getData(DataManagerKey.CATEGORY_SCHOOL) != null) {
                // The school tree is read from DataManager only when it has been cached; otherwise
                // the school line is left out.
                CategoryOutput categoryOutput = (CategoryOutput) DataManager.getInstance(context)
                        .getData(DataManagerKey.CATEGORY_SCHOOL);
                checkConditionHaveValue(context, allRecordString,
                        context.getString(R.string.colleges_and_universities),
                        SearchPostShowData.postConvertStringIncludeAllandEmpty(
                                activity, record.getSchoolNo(), categoryOutput.getCategoryTCodeOutput()
                                        .getFirstCategoryOutputList()));
            }
            // 科系
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.search_advanced_condition_major),
                    SearchPostShowData.postConvertStringIncludeAllandEmpty(
                            activity, record.getMajor(), majorCategory.getCategoryTCodeOutput().getFirstCategoryOutputList()));
            // 留學國
            if (nationCategory != null) {
                // Study-abroad countries use the same optional nation tree as nationality and are
                // only shown when it is present.
                checkConditionHaveValue(context, allRecordString, context.getString(R.string.study_nation),
                        SearchPostShowData.postConvertStringIncludeAllandEmpty(
                                activity, record.getStudyAbroad(), nationCategory.getCategoryTCodeOutput()
                                        .getFirstCategoryOutputList()));
            }
            // 在職狀態
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.onjob_status),
                    SearchPostShowData.postSmallListConvertSingle(activity, record.getOnJob(), dataOutput.getOnJob()));
            // 管理經驗
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.manager_experience),
                    SearchPostShowData.postSmallListConvertSingle(activity, record.getCorpStaff(), dataOutput.getCorpStaff()));
            // 經歷1~6
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.search_advanced_condition_experience1),
                    checkExperienceShowData(activity, dutyCategory, record, dataOutput, 0));

            // The experience slots are numbered from 1 in the labels and from 0 in the record
            // lists: label experience2 reads index 1, and so on up to experience6 at index 5.
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.search_advanced_condition_experience2),
                    checkExperienceShowData(activity, dutyCategory, record, dataOutput, 1));

            checkConditionHaveValue(context, allRecordString, context.getString(R.string.search_advanced_condition_experience3),
                    checkExperienceShowData(activity, dutyCategory, record, dataOutput, 2));

            checkConditionHaveValue(context, allRecordString, context.getString(R.string.search_advanced_condition_experience4),
                    checkExperienceShowData(activity, dutyCategory, record, dataOutput, 3));

            checkConditionHaveValue(context, allRecordString, context.getString(R.string.search_advanced_condition_experience5),
                    checkExperienceShowData(activity, dutyCategory, record, dataOutput, 4));

            checkConditionHaveValue(context, allRecordString, context.getString(R.string.search_advanced_condition_experience6),
                    checkExperienceShowData(activity, dutyCategory, record, dataOutput, 5));

            // 是否已經有了 工作經驗一-六相符
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.job_status),
                    (record.getDutyAllFit() == 1) ? activity.getString(R.string.experienceallneed) : "");
            // 之前所待產業
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.search_advanced_condition_former),
                    SearchPostShowData.postConvertStringIncludeAllandEmpty(
                            activity, record.getTradeEx(), tradeCategory.getCategoryTCodeOutput().getFirstCategoryOutputList()));
            // 之前所待產業與之前經歷皆需要
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.search_advanced_condition_sametimemeetscondition),
                    (record.getTradeAllFit() == 1) ? activity.getString(R.string.jobexperienceneedconformindustry) : "");
            // 語文一，有聽說讀寫四項程度時一併列出
            if (record.getLang0A0() != 0) {
                // The first foreign language is only described when its language code is non-zero;
                // the proficiency levels are an optional add-on.
                StringBuilder languageInfo = new StringBuilder();
                languageInfo.append(SearchPostShowData.postSmallListConvertSingle(activity, record.getLang0A0(), dataOutput.getLanguage0()));

                ArrayList<Integer> list = record.getLang0B0();
                // Proficiency is shown only when exactly four levels are stored, read in the order
                // listen, speak, read, write. Any other list size shows the language name alone.
                if (list.size() == 4) {
                    languageInfo.append("\n");
                    // Each title string is a format resource that receives the converted level
                    // label as its argument; listen and speak share the first new line.
                    languageInfo.append(activity.getString(R.string.tv_listen_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(0), dataOutput.getLanguage0_Des())));
                    languageInfo.append(activity.getString(R.string.tv_speak_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(1), dataOutput.getLanguage0_Des())));
                    // Read and write are placed on a second line, so a full entry spans three
                    // lines under a single bullet.
                    languageInfo.append("\n");
                    languageInfo.append(activity.getString(R.string.tv_read_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(2), dataOutput.getLanguage0_Des())));
                    languageInfo.append(activity.getString(R.string.tv_write_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(3), dataOutput.getLanguage0_Des())));
                }
                // The label for this line is the first-language string; the value may hold
                // embedded newlines from the proficiency block.
                checkConditionHaveValue(context, allRecordString,
                        context.getString(R.string.language1), languageInfo.toString());
            }

            // 語文二，有聽說讀寫四項程度時一併列出
            if (record.getLang0A1() != 0) {
                // The second language follows the same rules as the first: code non-zero, and
                // levels only when getLang0B1 holds exactly four entries.
                StringBuilder languageInfo2 = new StringBuilder();
                languageInfo2.append(SearchPostShowData.postSmallListConvertSingle(activity, record.getLang0A1(), dataOutput.getLanguage0()));

                ArrayList<Integer> list = record.getLang0B1();
                if (list.size() == 4) {
                    languageInfo2.append("\n");
                    languageInfo2.append(activity.getString(R.string.tv_listen_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(0), dataOutput.getLanguage0_Des())));
                    languageInfo2.append(activity.getString(R.string.tv_speak_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(1), dataOutput.getLanguage0_Des())));
                    languageInfo2.append("\n");
                    languageInfo2.append(activity.getString(R.string.tv_read_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(2), dataOutput.getLanguage0_Des())));
                    languageInfo2.append(activity.getString(R.string.tv_write_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(3), dataOutput.getLanguage0_Des())));
                }

                checkConditionHaveValue(context, allRecordString,
                        context.getString(R.string.language2), languageInfo2.toString());
            }

            // 語文三，有聽說讀寫四項程度時一併列出
            if (record.getLang0A2() != 0) {
                // The third language reuses the same four-level layout with getLang0A2 and
                // getLang0B2; all three languages look up labels in the same getLanguage0 and
                // getLanguage0_Des option lists.
                StringBuilder languageInfo2 = new StringBuilder();
                languageInfo2.append(SearchPostShowData.postSmallListConvertSingle(activity, record.getLang0A2(), dataOutput.getLanguage0()));

                ArrayList<Integer> list = record.getLang0B2();
                if (list.size() == 4) {
                    languageInfo2.append("\n");
                    languageInfo2.append(activity.getString(R.string.tv_listen_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(0), dataOutput.getLanguage0_Des())));
                    languageInfo2.append(activity.getString(R.string.tv_speak_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(1), dataOutput.getLanguage0_Des())));
                    languageInfo2.append("\n");
                    languageInfo2.append(activity.getString(R.string.tv_read_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(2), dataOutput.getLanguage0_Des())));
                    languageInfo2.append(activity.getString(R.string.tv_write_title, SearchPostShowData.
                            postSmallListConvertSingle(activity, list.get(3), dataOutput.getLanguage0_Des())));
                }
                checkConditionHaveValue(context, allRecordString,
                        context.getString(R.string.language3), languageInfo2.toString());
            }

            // 語文需求（任一語文有設定時才顯示）
            if(record.getLang0A0() != 0 || record.getLang0A1() != 0 || record.getLang0A2() != 0) {
                // The language requirement line appears only when at least one language is set.
                // getLang0BMatchOne equal to 1 shows the "conform" text; any other value shows the
                // "all needed" text.
                checkConditionHaveValue(context, allRecordString,
                        context.getString(R.string.language_need),
                        activity.getString((record.getLang0BMatchOne() == 1) ? R.string.language_conform : R.string.language_allneed));
            }

            // 方言一
            if (record.getLang1A0() != 0) {
                // A dialect line has the form "DialectName：Level", built from getLanguage1 and
                // getLanguage1_Des; the level part is added even if its code is 0.
                String resultText = (SearchPostShowData.
                        postSmallListConvertSingle(activity, record.getLang1A0(), dataOutput.getLanguage1()) + "：") +
                        SearchPostShowData.postSmallListConvertSingle(activity, record.getLang1B0(), dataOutput.getLanguage1_Des());
                checkConditionHaveValue(context, allRecordString,
                        context.getString(R.string.dialect1), resultText);
            }

            // 方言二
            if (record.getLang1A1() != 0) {
                // The second dialect is written only when its own dialect code is non-zero,
                // independent of the first.
                String resultText2 = (SearchPostShowData.
                        postSmallListConvertSingle(activity, record.getLang1A1(), dataOutput.getLanguage1()) + "：") +
                        (SearchPostShowData.postSmallListConvertSingle(activity, record.getLang1B1(), dataOutput.getLanguage1_Des()));
                checkConditionHaveValue(context, allRecordString,
                        context.getString(R.string.dialect2), resultText2);
            }

            // 電腦打字
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.computer_typing),
                    SearchPostShowData.postSmallListConvert(activity, record.getKeyIn(), dataOutput.getKeyIn()));

            // 電腦技能
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.computer_skill),
                    SearchPostShowData.postBigListConvert(activity, record.getSkill(),
                            dataOutput.getTCodeCompSkill().getFirstCategoryOutputList()));

            // 證照
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.detail_text_view_11),
                    SearchPostShowData.postBigListConvert(activity, record.getCertify(),
                            dataOutput.getTCodeCertify().getFirstCategoryOutputList()));
            // 上班時間
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.detail_text_view_3_1_8_1),
                    SearchPostShowData.postSmallListConvert(activity, record.getWorktime(), dataOutput.getWorktime()));
            // 休假制度
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.work_vacation_type),
                    SearchPostShowData.postSmallListConvert(activity, record.getVacation(), dataOutput.getVacationMode()));
            // 到職日期
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.detail_text_view_3_1_7_1),
                    SearchPostShowData.postSmallListConvertSingle(activity, record.getExpireDay(), dataOutput.getExpire()));
            // 兼職型態
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.part_time_type),
                    SearchPostShowData.postSmallListConvert(activity, record.getPartTime(), dataOutput.getPartTime()));
            // 工讀型態
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.study_work_type),
                    SearchPostShowData.postSmallListConvert(activity, record.getWorkStudy(), dataOutput.getWorkStudy()));
            // 派遣類別
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.can_expatriate),
                    (record.getTempSend() != 2) ? activity.getString(R.string.can_expatriate) : "");

            // Salary is described only when a salary type is chosen; this gate also hides the
            // negotiable line that follows.
            if (record.getSalaryType() != 0) {
                StringBuilder salaryLastText = new StringBuilder();
                salaryLastText.append(SearchPostShowData.postSmallListConvertSingle(activity, record.getSalaryType(), dataOutput.getSalary()));
                // Range text depends on which bounds are filled: both give "type + min + range
                // word + max"; only the minimum gives "type + min + above"; only the maximum gives
                // "type + max + below"; neither leaves just the type label.
                if (!record.getSalary0().isEmpty() && !record.getSalary1().isEmpty()) {
                    salaryLastText.append(record.getSalary0());
                    salaryLastText.append(activity.getString(R.string.search_age_hint_3));
                    salaryLastText.append(record.getSalary1());
                } else if (!record.getSalary0().isEmpty()) {
                    // Minimum only, e.g. "30000" followed by the above suffix.
                    salaryLastText.append(record.getSalary0());
                    salaryLastText.append(activity.getString(R.string.above));
                } else if (!record.getSalary1().isEmpty()) {
                    // Maximum only, e.g. "50000" followed by the below suffix.
                    salaryLastText.append(record.getSalary1());
                    salaryLastText.append(activity.getString(R.string.below));
                }

                // The bounds are appended as raw strings with no separator after the type label,
                // so any spacing must come from the resources or the stored text.
                checkConditionHaveValue(context, allRecordString,
                        context.getString(R.string.detail_text_view_3_1_4_1), salaryLastText.toString());
                // Inside the salary block the negotiable line is always written, as either
                // "including" (getSalaryHide equal to 1) or "not including" for any other value.
                checkConditionHaveValue(context, allRecordString, context.getString(R.string.interview_negotiable),
                        activity.getString((record.getSalaryHide() == 1) ? R.string.including : R.string.no_including));
            }

            // 理想形態（產業）
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.ideal_mode),
                    SearchPostShowData.postSmallListConvertSingle(activity, record.getTradeMode(), dataOutput.getTradeMode()));
            // 理想產業
            checkConditionHaveValue(context, allRecordString, context.getString(R.string.ideal_industry),
                    SearchPostShowData.postConvertStringIncludeAllandEmpty(activity, record.getTrade(),
                            tradeCategory.getCategoryTCodeOutput().getFirstCategoryOutputList()));
            // 應徵條件（文件）
            if (record.getUploadPic() != 2 || record.getUploadAutobiography() != 2 || record.getUploadZoneTest() != 2) {
                // The document block is entered when any of the three flags is not 2, but only
                // flags equal to 1 add text; if every flag is some other value, the builder stays
                // empty and no line is written.
                StringBuilder uploadInfo = new StringBuilder();
                // The three document requirements are independent checkboxes, checked one by one.
                if (record.getUploadPic() == 1) {
                    uploadInfo.append(activity.getString(R.string.have_photo));
                }
                if (record.getUploadAutobiography() == 1) {
                    // Entries are joined with "|" without spaces, e.g. photo and autobiography
                    // give "photo|autobiography".
                    if (uploadInfo.length() > 0) uploadInfo.append("|");
                    uploadInfo.append(activity.getString(R.string.have_autobiography));
                }
                if (record.getUploadZoneTest() == 1) {
                    if (uploadInfo.length() > 0) uploadInfo.append("|");
                    uploadInfo.append(activity.getString(R.string.have_ninestar));
                }
                // One "resume condition" line holds all the required documents together.
                checkConditionHaveValue(context, allRecordString,
                        context.getString(R.string.resume_condition), uploadInfo.toString());
            }
            // 履歷更新天數
            checkConditionHaveValue(context, allRecordString,
                    context.getString(R.string.resume_update_day),
                    SearchPostShowData.postSmallListConvertSingle(activity, record.getDays(), dataOutput.getSearchDays()));
        }
        // The returned string ends with a newline after the last condition, or is "" when nothing
        // was set or the layout data was missing.
        return allRecordString.toString();
    }

    // 將 role 數值轉換成以 " | " 分隔的類型名稱
    public static String getNoTypeName(Context context, SearchNoInfo searchNoInfo) {
        // The role value is checked against each type category from the general type list stored
        // in preferences.
        int role = searchNoInfo.getRole();
        StringBuilder stringBuilder = new StringBuilder();
        // The order of the output follows the order of getTypeCategoryList, not the order of the
        // role value.
        TypeOutput typeOutput = SharedPreferencesManager.getTypeCategoryTypeOutputForGeneral(context);
        for (TypeCategory typeCategory : typeOutput.getTypeCategoryList()) {
            int value = typeCategory.getValue();

            // Whether a category matches is decided entirely by Utils.checkNumberHasValue(role,
            // value); every category it accepts is included, so several names can appear.
            if (Utils.checkNumberHasValue(role, value)) {
                // " | " is inserted only between names, so one match gives "A" and two give "A |
                // B".
                if (stringBuilder.length() > 0)
                    stringBuilder.append(" | ");
                stringBuilder.append(typeCategory.getKey());
            }
        }
        // No matching category gives an empty string.
        return stringBuilder.toString();
    }

    /**
     * Builds the one-line summary of a record, with pieces joined by " + ". The full set of
     * conditions is used when the search layout is cached; otherwise a short fallback with duty,
     * city, education and residence is built from allCategoryOutput and the grade list in
     * preferences.
     */
    public static String getRecordData(BaseActivity activity, Context context, SearchAdvRecord searchAdvRecord, AllCategoryOutput allCategoryOutput) {
        StringBuilder outputString = new StringBuilder();
        // This is the same SEARCHLAYOUT cache entry getAllRecordString reads; its presence decides
        // which of the two branches runs.
        SearchAdvLayoutOutput dataOutput = (SearchAdvLayoutOutput) DataManager.getInstance(context)
                .getData(DataManagerKey.SEARCHLAYOUT);
        // Full branch. Duty, city, major and trade trees come from the allCategoryOutput argument,
        // not from SharedPreferencesManager as in the multi-line view.
        if (dataOutput != null) {
            // Keywords are appended raw, with no empty or no_matter filter, and they seed the
            // builder so that later pieces get a leading " + " when keywords exist.
            outputString.append(searchAdvRecord.getKeyWords());
            // Every following piece goes through checkRecordisEmpty, so empty or "any" values are
            // silently left out of the summary.
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvert(activity, searchAdvRecord.getTRole(), dataOutput.getTRole()));
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(
                    activity, searchAdvRecord.getDuty(), allCategoryOutput.getDutyEntityAll().getCategoryTCodeOutput()
                            .getFirstCategoryOutputList()));
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(
                    activity, searchAdvRecord.getCity(),
                    allCategoryOutput.getCityEntityAll().getCategoryTCodeOutput().getFirstCategoryOutputList()));
            // Education is only summarised when a lower grade is set; the converter combines the
            // lower and upper grade codes.
            if (searchAdvRecord.getGrade() != 0) {
                checkRecordisEmpty(activity, outputString, SearchPostShowData.postSelectTransformStringForEducation(
                        activity, searchAdvRecord.getGrade(), searchAdvRecord.getGradeUp(), dataOutput.getGrade()));

            }
            // Work years are shown only when a lower bound is set, joined with the upper label as
            // in the multi-line view.
            if (searchAdvRecord.getExperience() != 0) {
                checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getExperience(), dataOutput.getExperience())
                        + SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getExperienceUp(), dataOutput.getExperienceUp()));

            }
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(activity, searchAdvRecord.getLive(),
                    allCategoryOutput.getCityEntityAll().getCategoryTCodeOutput().getFirstCategoryOutputList()));

            checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvert(activity, searchAdvRecord.getCharacter(), dataOutput.getCharacter()));

            // The special-identity code goes through the single-value converter here, while the
            // multi-line view passes it to postSmallListConvert.
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getMnd(), dataOutput.getMnd()));

            // Nationality is added only when the nation tree is cached; its one-element list is
            // built before the mode is checked, even though only mode 2 uses it.
            if (DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_NATION) != null) {
                CategoryOutput categoryOutput = (CategoryOutput) DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_NATION);
                ArrayList<Integer> nation = new ArrayList<>();
                nation.add(searchAdvRecord.getNationality());
                // Mode 2 means a specific country looked up by getNationality; any other mode is
                // shown by its option label.
                if (searchAdvRecord.getNation() != 2) {
                    checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getNation(), dataOutput.getNation()));
                } else {
                    checkRecordisEmpty(activity, outputString, SearchPostShowData.postBigListConvert(activity, nation, categoryOutput.getCategoryTCodeOutput()
                            .getFirstCategoryOutputList()));
                }
            }

            // When all ages are accepted, the no_matter string is passed, and checkRecordisEmpty
            // drops it; otherwise the range looks like "20 ~ 30".
            if (searchAdvRecord.getAgeAllOK() == 1) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.no_matter));
            } else {
                checkRecordisEmpty(activity, outputString, searchAdvRecord.getAge0() + " ~ "
                        + searchAdvRecord.getAge1());
            }
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getSex(), dataOutput.getSex()));
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getMarriage(), dataOutput.getMarriage()));
            if (searchAdvRecord.getMilitary() != 0) {
                checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvert(activity, searchAdvRecord.getMilitary(), dataOutput.getMilitary()));
            } // 兵役
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvert(activity, searchAdvRecord.getCarLisence(), dataOutput.getCars()));
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvert(activity, searchAdvRecord.getCar(), dataOutput.getCars()));
            if (searchAdvRecord.getCarAllFit() == 1) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.selected_option_all_fit));
            }
            if (searchAdvRecord.getGradeRes() == 1) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.not_on_school_jober));
            } // checkbox

            // Graduation years are formatted exactly as in the multi-line view: entries joined by
            // "~" with the year suffix once; nothing is added when the first entry is 0.
            if (searchAdvRecord.getGradeupDate().size() > 0 && searchAdvRecord.getGradeupDate().get(0) != 0) {
                StringBuilder gradeResult = new StringBuilder();
                for (Integer num : searchAdvRecord.getGradeupDate()) {
                    if (gradeResult.length() > 0) {
                        gradeResult.append("~");
                    }
                    gradeResult.append(num);
                }
                gradeResult.append(activity.getString(R.string.year));
                checkRecordisEmpty(activity, outputString, gradeResult.toString());
            }

            if (DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_SCHOOL) != null) {
                CategoryOutput categoryOutput = (CategoryOutput) DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_SCHOOL);
                checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(activity, searchAdvRecord.getSchoolNo(), categoryOutput.getCategoryTCodeOutput()
                        .getFirstCategoryOutputList()));
            }

            checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(
                    activity, searchAdvRecord.getMajor(), allCategoryOutput.getMajorEntityAll().getCategoryTCodeOutput()
                            .getFirstCategoryOutputList()));

            if (DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_NATION) != null) {
                CategoryOutput categoryOutput = (CategoryOutput) DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_NATION);
                checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(activity, searchAdvRecord.getStudyAbroad(), categoryOutput.getCategoryTCodeOutput()
                        .getFirstCategoryOutputList()));
            }

            checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getOnJob(), dataOutput.getOnJob()));

            checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getCorpStaff(), dataOutput.getCorpStaff()));

            // Experience slots 0 to 5 use the overload that returns no_matter for an unset duty
            // code, which checkRecordisEmpty then filters out.
            checkRecordisEmpty(activity, outputString, checkExperienceShowData(activity, allCategoryOutput.getDutyEntityAll(), dataOutput, searchAdvRecord, 0));
            checkRecordisEmpty(activity, outputString, checkExperienceShowData(activity, allCategoryOutput.getDutyEntityAll(), dataOutput, searchAdvRecord, 1));
            checkRecordisEmpty(activity, outputString, checkExperienceShowData(activity, allCategoryOutput.getDutyEntityAll(), dataOutput, searchAdvRecord, 2));
            checkRecordisEmpty(activity, outputString, checkExperienceShowData(activity, allCategoryOutput.getDutyEntityAll(), dataOutput, searchAdvRecord, 3));
            checkRecordisEmpty(activity, outputString, checkExperienceShowData(activity, allCategoryOutput.getDutyEntityAll(), dataOutput, searchAdvRecord, 4));
            checkRecordisEmpty(activity, outputString, checkExperienceShowData(activity, allCategoryOutput.getDutyEntityAll(), dataOutput, searchAdvRecord, 5));

            if (searchAdvRecord.getDutyAllFit() == 1) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.experienceallneed));
            }

            checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(
                    activity, searchAdvRecord.getTradeEx(), allCategoryOutput.getTradeEntityAll().getCategoryTCodeOutput()
                            .getFirstCategoryOutputList()));
            if (searchAdvRecord.getTradeAllFit() == 1) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.jobexperienceneedconformindustry));
            }

            // Each language is added only when its code is non-zero; transformLanguage puts the
            // four proficiency levels in parentheses on the same line.
            if (searchAdvRecord.getLang0A0() != 0) {
                checkRecordisEmpty(activity, outputString, transformLanguage(activity, searchAdvRecord.getLang0A0(), searchAdvRecord.getLang0B0()
                        , dataOutput.getLanguage0(), dataOutput.getLanguage0_Des()));
            }
            if (searchAdvRecord.getLang0A1() != 0) {
                checkRecordisEmpty(activity, outputString, transformLanguage(activity, searchAdvRecord.getLang0A1(), searchAdvRecord.getLang0B1()
                        , dataOutput.getLanguage0(), dataOutput.getLanguage0_Des()));
            }
            if (searchAdvRecord.getLang0A2() != 0) {
                checkRecordisEmpty(activity, outputString, transformLanguage(activity, searchAdvRecord.getLang0A2(), searchAdvRecord.getLang0B2()
                        , dataOutput.getLanguage0(), dataOutput.getLanguage0_Des()));
            }
            // Only the "match one" choice adds text here; the all-needed case adds nothing to the
            // summary, unlike the multi-line view which shows both.
            if (searchAdvRecord.getLang0BMatchOne() == 1) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.language_conform));
            }
            if (searchAdvRecord.getLang1A0() != 0) {
                checkRecordisEmpty(activity, outputString, transformDialect(activity, searchAdvRecord.getLang1A0(), searchAdvRecord.getLang1B0()
                        , dataOutput.getLanguage1(), dataOutput.getLanguage1_Des()));
            }
            if (searchAdvRecord.getLang1A1() != 0) {
                checkRecordisEmpty(activity, outputString, transformDialect(activity, searchAdvRecord.getLang1A1(), searchAdvRecord.getLang1B1()
                        , dataOutput.getLanguage1(), dataOutput.getLanguage1_Des()));
            }
            if (searchAdvRecord.getKeyIn() != 0) {
                checkRecordisEmpty(activity, outputString,
                        SearchPostShowData.postSmallListConvert(activity, searchAdvRecord.getKeyIn(), dataOutput.getKeyIn()));
            }
            checkRecordisEmpty(activity, outputString,
                    SearchPostShowData.postBigListConvert(activity, searchAdvRecord.getSkill(), dataOutput.getTCodeCompSkill()
                            .getFirstCategoryOutputList()));
            checkRecordisEmpty(activity, outputString,
                    SearchPostShowData.postBigListConvert(activity, searchAdvRecord.getCertify(), dataOutput.getTCodeCertify()
                            .getFirstCategoryOutputList()));
            checkRecordisEmpty(activity, outputString,
                    SearchPostShowData.postSmallListConvert(activity, searchAdvRecord.getWorktime(), dataOutput.getWorktime()));
            checkRecordisEmpty(activity, outputString,
                    SearchPostShowData.postSmallListConvert(activity, searchAdvRecord.getVacation(), dataOutput.getVacationMode()));
            checkRecordisEmpty(activity, outputString,
                    SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getExpireDay(), dataOutput.getExpire()));
            checkRecordisEmpty(activity, outputString,
                    SearchPostShowData.postSmallListConvert(activity, searchAdvRecord.getPartTime(), dataOutput.getPartTime()));
            checkRecordisEmpty(activity, outputString,
                    SearchPostShowData.postSmallListConvert(activity, searchAdvRecord.getWorkStudy(), dataOutput.getWorkStudy()));

            // Any getTempSend value other than 2 adds the expatriate label.
            if (searchAdvRecord.getTempSend() != 2) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.can_expatriate));
            } // checkbox

            // Salary text is only built when a salary type is chosen.
            if (searchAdvRecord.getSalaryType() != 0) {
                StringBuilder salaryLastText = new StringBuilder();
                salaryLastText.append(SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getSalaryType(), dataOutput.getSalary()));
                // The minimum is appended even when empty. The range word and maximum follow when
                // a maximum exists; otherwise the above suffix follows. For example "30000" and
                // "50000" give type + "30000" + range word + "50000".
                salaryLastText.append(searchAdvRecord.getSalary0());
                if (!searchAdvRecord.getSalary1().isEmpty()) {
                    salaryLastText.append(activity.getString(R.string.search_age_hint_3));
                    salaryLastText.append(searchAdvRecord.getSalary1());

                } else {
                    salaryLastText.append(activity.getString(R.string.above));
                } // 底限
                checkRecordisEmpty(activity, outputString, salaryLastText.toString());
            }
            // The negotiable flag is checked separately from the salary type, so it can appear
            // without any salary range.
            if (searchAdvRecord.getSalaryHide() == 1) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.including_negotiable));
            } // checkbox

            checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(activity, searchAdvRecord.getTrade(),
                    allCategoryOutput.getTradeEntityAll().getCategoryTCodeOutput().getFirstCategoryOutputList()));

            // Each of the three document checkboxes adds its own " + " piece when set to 1,
            // instead of being grouped with "|" as in the multi-line view.
            if (searchAdvRecord.getUploadPic() == 1) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.have_photo));
            } // 應徵條件（文件）（一共有三個checkbox，所以一一check）
            if (searchAdvRecord.getUploadAutobiography() == 1) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.have_autobiography));
            }
            if (searchAdvRecord.getUploadZoneTest() == 1) {
                checkRecordisEmpty(activity, outputString, activity.getString(R.string.have_ninestar));
            }

            // The resume-update days option is the last piece of the full summary.
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postSmallListConvertSingle(activity, searchAdvRecord.getDays(), dataOutput.getSearchDays()));
        } else {
            // Fallback branch when the layout is not cached: keywords are not included, and only
            // duty, city, education and residence are summarised.
            checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(
                    activity, searchAdvRecord.getDuty(), allCategoryOutput.getDutyEntityAll().getCategoryTCodeOutput()
                            .getFirstCategoryOutputList()));

            checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(
                    activity, searchAdvRecord.getCity(), allCategoryOutput.getCityEntityAll().getCategoryTCodeOutput()
                            .getFirstCategoryOutputList()));

            // Without the layout's grade option list, one is rebuilt from the general grade types
            // in preferences so that the education converter still has labels.
            if (searchAdvRecord.getGrade() != 0) {
                // Each TypeCategory becomes an OptModel whose number is the category value and
                // whose text is the category key, matching what
                // postSelectTransformStringForEducation reads.
                TypeOutput gradeList = SharedPreferencesManager.getGeneralTypeGradeTypeOutput(context);
                ArrayList<OptModel> stringList = new ArrayList<>();
                for (TypeCategory category : gradeList.getTypeCategoryList()) {
                    // SearchOptModel is used as the concrete OptModel for these entries.
                    OptModel optModel = new SearchOptModel();
                    optModel.setOptNo(category.getValue());
                    optModel.setOptText(category.getKey());
                    stringList.add(optModel);
                }

                // The rebuilt list takes the place of dataOutput.getGrade() from the full branch.
                checkRecordisEmpty(activity, outputString, SearchPostShowData.postSelectTransformStringForEducation(
                        activity, searchAdvRecord.getGrade(), searchAdvRecord.getGradeUp(), stringList));

            }

            checkRecordisEmpty(activity, outputString, SearchPostShowData.postConvertStringIncludeAllandEmpty(activity, searchAdvRecord.getLive(),
                    allCategoryOutput.getCityEntityAll().getCategoryTCodeOutput().getFirstCategoryOutputList()));

        }
        // The result can be "" when nothing was set and no keywords were given in the full branch.
        return outputString.toString();
    }

    /**
     * Parses a saved search stored as JSON into a SearchAdvRecord and describes it with the
     * multi-line getAllRecordString, not the one-line summary.
     */
    public static String getRecordDataByAdvOpt(BaseActivity activity, Context context, String advParam, AllCategoryOutput allCategoryOutput) {
        // A default record is made first so that a null, empty or unparsable advParam still yields
        // a valid record to describe.
        SearchAdvRecord searchAdvRecord = new SearchAdvRecord();
        try {
            // TextUtils.isEmpty is true for both null and zero length, so either one skips
            // parsing.
            if (!TextUtils.isEmpty(advParam)) {
                // The TypeToken supplies the target type to Gson.
                Type typeOfT = new TypeToken<SearchAdvRecord>() {
                }.getType();
                // Gson fills the record from the JSON fields; if parsing throws, this assignment
                // never happens and the default record stays.
                searchAdvRecord = new Gson().fromJson(advParam, typeOfT);
            }

        } catch (Exception e) {
            // Parse errors are only printed, never rethrown, so callers always get a string back.
            e.printStackTrace();
        }

        // The same activity and context are passed through to getAllRecordString, which needs the
        // layout cache loaded.
        return getAllRecordString(activity, context, searchAdvRecord);
    }

    private static ArrayList<EmpSplitData> string2Empsplitdata(ArrayList<String> array) {
        ArrayList<EmpSplitData> empArray = new ArrayList<>();

        for (String str : array) {
            String[] value = str.split("_");
            if (value.length == 2 && Utils.isStr2Num(value[0])) {
                empArray.add(new EmpSplitData(Integer.parseInt(value[0]), value[1]));
            }
        }
        return empArray;
    }

    /**
     * Builds "DialectName：Level" for the one-line summary. right is looked up in rightList and
     * left in leftList, with a full-width colon between the two labels.
     */
    private static String transformDialect(BaseActivity activity, int right, int left, ArrayList<OptModel> rightList,
                                           ArrayList<OptModel> leftList) {
        return (SearchPostShowData.postSmallListConvertSingle(activity, right, rightList) + "：") +
                SearchPostShowData.postSmallListConvertSingle(activity, left, leftList);
    }

    /**
     * Builds one language piece for the one-line summary: the language label, then, when exactly
     * four levels are stored, the listen, speak, read and write levels in parentheses with no line
     * breaks.
     */
    private static String transformLanguage(BaseActivity activity, int right, ArrayList<Integer> left
            , ArrayList<OptModel> rightList, ArrayList<OptModel> leftList) {
        StringBuilder languageInfo = new StringBuilder();
        languageInfo.append(SearchPostShowData.postSmallListConvertSingle(activity, right, rightList));
        // Any level list whose size is not four, including an empty one, gives just the language
        // name with no parentheses.
        if (left.size() == 4) {
            // All four formatted titles are placed inside one pair of parentheses, e.g.
            // "English(listen…speak…read…write)", where each part comes from its title resource.
            languageInfo.append("(");
            languageInfo.append(activity.getString(R.string.tv_listen_title, SearchPostShowData.
                    postSmallListConvertSingle(activity, left.get(0), leftList)));
            languageInfo.append(activity.getString(R.string.tv_speak_title, SearchPostShowData.
                    postSmallListConvertSingle(activity, left.get(1), leftList)));
            languageInfo.append(activity.getString(R.string.tv_read_title, SearchPostShowData.
                    postSmallListConvertSingle(activity, left.get(2), leftList)));
            languageInfo.append(activity.getString(R.string.tv_write_title, SearchPostShowData.
                    postSmallListConvertSingle(activity, left.get(3), leftList)));
            // The closing parenthesis is only added together with the opening one inside this
            // block, so the brackets always match.
            languageInfo.append(")");
        }
        // The text is returned unfiltered; the caller passes it to checkRecordisEmpty.
        return languageInfo.toString();
    }
}
