/*
 * Turns a saved SearchDataTemp into display texts and request values for a talent search, then
 * builds a summary line and the request objects from them. The constructor takes the
 * SearchDataTemp stored under DataManagerKey.SEARCH_DATA. revertSearchConditionStringAndPostData
 * must run before createSearchRecordString, generateSearchInfo, generateSearchNoInfo or the
 * getters, since it fills the fields they read. Each condition is kept twice, as text to show and
 * as a value to send. Unset stored values map to placeholder texts, and the property value may be
 * rebuilt from type categories read through SharedPreferencesManager.
 */
package tw.com.ralderio.onehr1.view.search;

import android.content.Context;
import android.text.TextUtils;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentPost.SearchInfo;
import com.lorderel.api.data.TalentPost.SearchNoInfo;
import com.lorderel.function.utils.LogInfo;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.search.search_area.AreaModel;
import tw.com.ralderio.onehr1.data.search.search_category.CategoryModel;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

public class SearchDataHandler {
    /**
     * Used by revertPropertyString to read saved type categories and by getAgeString to load a
     * string resource.
     */
    private Context mContext;
    /* data temp */
    private SearchDataTemp dataTemp;

    /* data about search setting */
    private int pagesize = 20;
    /**
     * Separator between the keys that generateIdentityString appends; the property text joins its
     * keys with "|" instead.
     */
    private String comma = ",";

    /**
     * Display text and request value for each condition. The display texts start empty, but the
     * request strings stay null until the matching revert method runs.
     */
    private String jobTypeString = "", jobTypePostString;
    private String jobAreaString = "", jobAreaPostString;
    /**
     * Rebuilt by revertPropertyString and sent by both request builders. Part-time and work-study
     * go only into logged-in searches.
     */
    private int propertyPostInteger;
    private int propertyPartTimeInteger = 0;
    private int propertyWorkStudyInteger = 0;
    private int educationPostInteger;
    private int educationUpPostInteger;
    /**
     * Min and max both 0 mean no age limit in createSearchRecordString and getAgeString.
     */
    private int minAgePostInteger = 0;
    private int maxAgePostInteger = 0;
    private int genderPostInteger;
    private String majorPostString; //科系
    private int identityPostInteger;

    private String liveAreaPostString; //居住地
    private String experiencePostString; //工作經歷關鍵字
    private String experiencePostYear; //工作經歷年
    private String experiencePostInterval;
    private String formerPostString;
    private int tradeAllFitPostInteger;

    /**
     * Has no initial value, so it stays null until revertPropertyString sets it.
     */
    private String propertyString;
    private String educationString = "";
    private String genderString = "";
    private String identityString = "";
    private String majorString = "";
    private String liveAreaString = "";
    private String experienceString = "";
    private String formerString = "";
    private String tradeAllFitString = "";

    /**
     * Placeholder texts compared with String.matches, which tests the whole string against a
     * regular expression. None of them holds regex metacharacters, so each check works as an
     * equality test.
     */
    private String whateverString = "不拘";
    private String notSelectString = "";
    private String noNeedString = "不需要";
    private String needString = "需要";

    /* initialization ****************************************************** */
    public SearchDataHandler(Context context) {
        mContext = context;

        /* get data save */
        if ((DataManager.getInstance(context).getData(DataManagerKey.SEARCH_DATA) != null) &&
                (SearchDataTemp.class.isInstance(DataManager.getInstance(context).getData(DataManagerKey.SEARCH_DATA)))) {
            // The isInstance test guards the cast, so a missing object or one of another type
            // leaves dataTemp null. The revert methods use dataTemp without a null check.
            dataTemp = (SearchDataTemp) DataManager.getInstance(context).getData(DataManagerKey.SEARCH_DATA);
        }
    }

    /* create search info ************************************************** */
    public String createSearchRecordString(String key_word) {
        // Joins keyword, property, job type, area, education, age and gender with " + ". It then
        // adds identity, major, live area, experience and former only when set and not
        // whateverString, and trade-all-fit unless it is noNeedString. After reverting an empty
        // SearchDataTemp, only the seven fixed parts appear, most of them as placeholders.
        String stKeyword = "";
        // TextUtils.isEmpty treats null like an empty string, so a null keyword also gets the
        // placeholder.
        if (TextUtils.isEmpty(key_word)) {
            stKeyword = "(無關鍵字)";
        } else {
            stKeyword = "\"" + key_word + "\"";
        }

        String stJobArea = "";
        if (jobAreaString.matches(notSelectString)) {
            stJobArea = "(未選擇地區)";
        } else {
            stJobArea = jobAreaString;
        }

        String stJobSearchType = "";
        if (jobTypeString.matches(notSelectString)) {
            stJobSearchType = "(未選擇職業)";
        } else {
            stJobSearchType = jobTypeString;
        }

        String stEducation = "";
        if (educationString.matches(whateverString)) {
            stEducation = "(學歷不拘)";
        } else {
            stEducation = educationString;
        }

        String stAge = "";
        // Otherwise both bounds are printed: 20 and 35 give 20(歲) ~ 35(歲), and 0 and 35 give 0(歲)
        // ~ 35(歲).
        if ((minAgePostInteger == 0) && (maxAgePostInteger == 0)) {
            stAge = "(年齡不拘)";
        } else {
            stAge = String.valueOf(minAgePostInteger) + "(歲)" + " ~ " + String.valueOf(maxAgePostInteger) + "(歲)";
        }

        String stGender = "";
        // An unset gender puts a label in front of the placeholder; a chosen gender gets a suffix
        // instead.
        if (genderString.matches(whateverString)) {
            stGender = "性別" + genderString;
        } else {
            stGender = genderString + "(性)";
        }

        String stSumString = "";
        stSumString += stKeyword;
        stSumString += " + " + getPropertyString();
        stSumString += " + " + stJobSearchType;
        stSumString += " + " + stJobArea;
        stSumString += " + " + stEducation;
        stSumString += " + " + stAge;
        stSumString += " + " + stGender;
        if (!identityString.matches(whateverString) && !Utils.isStringEmpty(identityString)) {
            stSumString += " + " + identityString;
        }
        if (!majorString.matches(whateverString) && !Utils.isStringEmpty(majorString)) {
            stSumString += " + " + majorString;
        }
        if (!liveAreaString.matches(whateverString) && !Utils.isStringEmpty(liveAreaString)) {
            stSumString += " + " + liveAreaString;
        }
        if (!experienceString.matches(whateverString) && !Utils.isStringEmpty(experienceString)) {
            stSumString += " + " + experienceString;
        }
        if (!formerString.matches(whateverString) && !Utils.isStringEmpty(formerString)) {
            stSumString += " + " + formerString;
        }
        // Trade-all-fit counts as unset when it is noNeedString, the text
        // revertSameTimeMeetsConditionString gives to the value 0.
        if (!tradeAllFitString.matches(noNeedString) && !Utils.isStringEmpty(tradeAllFitString)) {
            stSumString += " + " + tradeAllFitString;
        }

        return stSumString;
    }

    /**
     * Always asks for page 1 with pagesize results, using the request fields filled by
     * revertSearchConditionStringAndPostData. The arguments are positional, so their order has to
     * match the SearchInfo constructor.
     */
    public SearchInfo generateSearchInfo(boolean isLogin, String key_word) {
        SearchInfo searchInfo = null;

        // A logged-in search also sends live area, major, experience, former, identity,
        // trade-all-fit, part-time and work-study. A guest search sends only property, keyword,
        // area, type, education, age and gender.
        if (isLogin) {
            //login
            LogInfo.i("SearchHandler", "login");
            searchInfo = new SearchInfo(1,
                    pagesize,
                    propertyPostInteger,
                    key_word,
                    jobAreaPostString,
                    jobTypePostString,
                    educationPostInteger,
                    educationUpPostInteger,
                    minAgePostInteger,
                    maxAgePostInteger,
                    genderPostInteger,
                    liveAreaPostString,
                    majorPostString,
                    experiencePostString,
                    experiencePostYear,
                    experiencePostInterval,
                    formerPostString,
                    identityPostInteger,
                    tradeAllFitPostInteger,
                    propertyPartTimeInteger,
                    propertyWorkStudyInteger);
        } else {
            LogInfo.i("SearchHandler", "no login");
            //no login
            searchInfo = new SearchInfo(1,
                    pagesize,
                    propertyPostInteger,
                    key_word,
                    jobAreaPostString,
                    jobTypePostString,
                    educationPostInteger,
                    educationUpPostInteger,
                    minAgePostInteger,
                    maxAgePostInteger,
                    genderPostInteger);
        }

        return searchInfo;
    }

    /**
     * Reads key_word as space-separated numbers: 123 abc 456 gives [123, 456]. Any token
     * Integer.valueOf cannot parse, such as the empty one between two spaces, throws and is
     * skipped. A null key_word throws at split. The request is page 1 with propertyPostInteger.
     */
    public SearchNoInfo generateSearchNoInfo(String key_word) {
        ArrayList<Integer> inNo = new ArrayList<>();
        String[] strArr = key_word.split(" ");
        if (strArr.length > 0) {
            for (int idx = 0; idx < strArr.length; idx++) {
                try {
                    inNo.add(Integer.valueOf(Integer.valueOf(strArr[idx])));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        SearchNoInfo searchNoInfo = null;
        searchNoInfo = new SearchNoInfo(1,
                inNo,
                propertyPostInteger);
        return searchNoInfo;
    }

    /* revert search condition string *********************************** */
    public void revertSearchConditionStringAndPostData() {
        /* Property */
        revertPropertyString();

        /* Job Type */
        revertJobTypeString();

        /* Job Area */
        revertJobAreaString();

        /* education level */
        revertEducationString();

        /* age */
        revertAgeString();

        /* gender */
        revertSexString();

        /* Identity */
        revertIdentityString();

        /* Major */
        revertMajorString();

        /* live Area */
        revertLiveString();

        /* experience */
        revertExperienceString();

        /* former */
        revertFormerString();

        /* same time meet conditions */
        revertSameTimeMeetsConditionString();
    }

    /**
     * Appends each category key to identityString, comma-separated, and adds its value to
     * identityPostInteger; (X,1) then (Y,4) give X,Y and 5. It adds to what the fields already
     * hold, and a null or empty list changes nothing.
     */
    private void generateIdentityString(List<TypeCategory> typeCategory) {
        if (typeCategory != null && typeCategory.size() > 0) {
            for (TypeCategory t : typeCategory) {
                identityString += TextUtils.isEmpty(identityString) ? t.getKey() : comma + t.getKey();
                identityPostInteger += t.getValue();
            }
        }
    }

    /**
     * True for a null model, a null selection list or an empty one.
     */
    private boolean isSelectedListEmpty(AreaModel model) {
        if ((model == null) || (model.getSelectedModelList() == null) || (model.getSelectedModelList().size() <= 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same test as the AreaModel overload, for a CategoryModel.
     */
    private boolean isSelectedListEmpty(CategoryModel model) {
        if ((model == null) || (model.getSelectedModelList() == null) || (model.getSelectedModelList().size() <= 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies both bounds as stored, without a range check.
     */
    private void revertAgeString() {
        minAgePostInteger = dataTemp.getIntMinAgePost();
        maxAgePostInteger = dataTemp.getIntMaxAgePost();
    }

    private void revertEducationString() {
        // A value of 0 means no education limit. The stored show text and upper value are then
        // ignored, and both request values are set to 0.
        if (dataTemp.getIntEducationPost() == 0) {
            educationString = whateverString;
            educationPostInteger = 0;
            educationUpPostInteger = 0;
        } else {
            educationString = dataTemp.getStEducationShow();
            educationPostInteger = dataTemp.getIntEducationPost();
            educationUpPostInteger = dataTemp.getIntEducationUpPost();
        }
    }

    /* Experience */
    private void revertExperienceString() {
        // Experience is unset only when both texts are empty, and then year and interval keep
        // their earlier values. Otherwise all four are copied, even an empty text. isEmpty needs
        // both strings non-null.
        if ((dataTemp.getStExperiencePost().isEmpty()) && (dataTemp.getStExperienceShow().isEmpty())) {
            experienceString = whateverString;
            experiencePostString = null;
        } else {
            experienceString = dataTemp.getStExperienceShow();
            experiencePostString = dataTemp.getStExperiencePost();
            experiencePostYear = dataTemp.getStExperiencePostYear();
            experiencePostInterval = dataTemp.getStExperiencePostInterval();
        }
    }

    /* Former */
    private void revertFormerString() {
        // Same rule as experience: both texts empty give whateverString and a null request value.
        if ((dataTemp.getStFormerPost().isEmpty()) && (dataTemp.getStFormerShow().isEmpty())) {
            formerString = whateverString;
            formerPostString = null;
        } else {
            formerString = dataTemp.getStFormerShow();
            formerPostString = dataTemp.getStFormerPost();
        }
    }

    private void revertIdentityString() {
        // Both values start from scratch and take the stored pair only when its show text is
        // non-empty and its value non-zero. A show text with value 0 still ends as whateverString
        // and 0.
        identityPostInteger = 0;
        identityString = "";
        if (!dataTemp.getStIdentityShow().isEmpty()) {
            if (dataTemp.getIntIdentityPost() != 0) {
                //有選類別
                identityPostInteger = dataTemp.getIntIdentityPost();
                identityString = dataTemp.getStIdentityShow();
            }
        }
        if (Utils.isStringEmpty(identityString)) {
            identityString += whateverString;
        }
    }

    private void revertJobAreaString() {
        // An unset area gets notSelectString and an empty request string, not null as major or
        // live area do. createSearchRecordString turns notSelectString into its no-area
        // placeholder.
        if ((dataTemp.getStJobAreaPost().isEmpty()) && (dataTemp.getStJobAreaShow().isEmpty())) {
            jobAreaString = notSelectString;
            jobAreaPostString = "";
        } else {
            jobAreaPostString = dataTemp.getStJobAreaPost();
            jobAreaString = dataTemp.getStJobAreaShow();
        }
    }

    private void revertJobTypeString() {
        // Same mapping as job area: unset gives notSelectString and an empty request string.
        if (dataTemp.getStJobTypeShow().isEmpty() && dataTemp.getStJobTypePost().isEmpty()) {
            jobTypeString = notSelectString;
            jobTypePostString = "";
        } else {
            jobTypePostString = dataTemp.getStJobTypePost();
            jobTypeString = dataTemp.getStJobTypeShow();
        }
    }

    /* Live Area */
    private void revertLiveString() {
        // Both texts empty give whateverString and a null request value; otherwise both are
        // copied.
        if ((dataTemp.getStLiveAreaPost().isEmpty()) && (dataTemp.getStLiveAreaShow().isEmpty())) {
            liveAreaString = whateverString;
            liveAreaPostString = null;
        } else {
            liveAreaString = dataTemp.getStLiveAreaShow();
            liveAreaPostString = dataTemp.getStLiveAreaPost();
        }
    }

    private void revertMajorString() {
        // Same rule as live area.
        if ((dataTemp.getStMajorPost().isEmpty()) && (dataTemp.getStMajorShow().isEmpty())) {
            majorString = whateverString;
            majorPostString = null;
        } else {
            majorPostString = dataTemp.getStMajorPost();
            majorString = dataTemp.getStMajorShow();
        }
    }

    private void revertPropertyString() {
        // When false, a stored value of 0 or 23 becomes 23 and the stored show text is kept. When
        // true, such a value may be rebuilt from saved categories.
        boolean isPreLoginOpenSearchSetting = HROnePermissionsManager.getInstance().isJobNeedVerify();

        int iProperty = 0;

        // Any exception in the block is caught, so the steps after it, such as the write-back to
        // dataTemp, are skipped and those fields keep their earlier values.
        try {
            String stProperty = "";
            stProperty += dataTemp.getStPropertyShow();
            iProperty += dataTemp.getIntPropertyPost();

            // nothing chosen yet or the default value: rebuild from the general type categories
            if ((iProperty == 0) || (iProperty == 23)) {
                // With categories (A,1) and (B,2), iProperty becomes 3 and the text "A|B". Any
                // stored show text is replaced by the keys.
                if (isPreLoginOpenSearchSetting) {
                    TypeOutput typeStrategyOutput = SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(mContext);

                    iProperty = 0;
                    // Without saved categories the default 23 is used and the stored show text
                    // is kept.
                    if (typeStrategyOutput == null) {
                        iProperty = 23;
                    } else {
                        stProperty = "";
                        // An empty category list leaves iProperty at 0 and the text empty, so the
                        // property shows the no-limit text and sends 0.
                        for (int idx = 0; idx < typeStrategyOutput.getTypeCategoryList().size(); idx++) {
                            iProperty += (typeStrategyOutput.getTypeCategoryList()).get(idx).getValue();
                            if (stProperty.length() > 0) {
                                stProperty += "|";
                            }
                            stProperty += (typeStrategyOutput.getTypeCategoryList()).get(idx).getKey();
                        }
                    }
                } else {
                    iProperty = 23;
                }
            }

            propertyString = stProperty.isEmpty() ? "不拘" : stProperty;
            propertyPostInteger = iProperty;
            //校正dataTemp
            dataTemp.setIntPropertyPost(iProperty);
            dataTemp.setStPropertyShow(stProperty);
            propertyPartTimeInteger = dataTemp.getIntPropertyPartTime();
            propertyWorkStudyInteger = dataTemp.getIntProPertyWorkStudy();

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /* Same Time Meet Condition */
    private void revertSameTimeMeetsConditionString() {
        tradeAllFitPostInteger = dataTemp.getIntTradeAllFitPost();

        // Only 0 and 1 are mapped; any other value leaves tradeAllFitString as it was before the
        // call.
        if (tradeAllFitPostInteger == 0) {
            tradeAllFitString = noNeedString;
        } else if (tradeAllFitPostInteger == 1) {
            tradeAllFitString = needString;
        }
    }

    private void revertSexString() {
        // An empty show text falls back to whateverString, while the request value is copied
        // either way.
        genderString = dataTemp.getStGenderShow().isEmpty() ? whateverString : dataTemp.getStGenderShow();
        genderPostInteger = dataTemp.getIntGenderPost();
    }

    /**
     * Unlike createSearchRecordString, no limit shows the receive_all resource and the bounds have
     * no unit, e.g. 20 ~ 35.
     */
    public String getAgeString() {
        if ((minAgePostInteger == 0) && (maxAgePostInteger == 0)) {
            return mContext.getString(R.string.receive_all);
        } else {
            return String.valueOf(minAgePostInteger) + " ~ " + String.valueOf(maxAgePostInteger);
        }
    }

    public String getEducationString() {
        return educationString;
    }

    public String getExperienceString() {
        return experienceString;
    }

    public String getFormerString() {
        return formerString;
    }

    public String getGenderString() {
        return genderString;
    }

    public String getIdentityString() {
        return identityString;
    }

    public String getJobAreaPostString() {
        return jobAreaPostString;
    }

    public String getJobAreaString() {
        return jobAreaString;
    }

    public String getJobTypePostString() {
        return jobTypePostString;
    }

    public String getJobTypeString() {
        return jobTypeString;
    }

    public String getLiveAreaString() {
        return liveAreaString;
    }

    public String getMajorString() {
        return majorString;
    }

    public String getPropertyString() {
        return propertyString;
    }

    public String getTradeAllFitString() {
        return tradeAllFitString;
    }
}
