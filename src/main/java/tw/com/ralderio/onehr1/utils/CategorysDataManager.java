/*
 * Maps integer category keys to bundled raw JSON resources and returns their content as a string
 * through JsonParserUtils. getDefaultData reads the Context held by a lazily created singleton.
 * setContext must therefore be called on instance() before any lookup, since the context is null
 * until then. The key constants do nothing except select a resource in checkKeytoValue.
 */
package tw.com.ralderio.onehr1.utils;

import android.content.Context;

import tw.com.ralderio.onehr1.R;

public class CategorysDataManager {
    /**
     * Keys 100 to 109 each select one raw resource in checkKeytoValue; for example
     * GENERAL_TYPE_GRADE selects gradeforsearch_json.
     */
    public static final int GENERAL_TYPE_CATEGORY = 100;
    public static final int GENERAL_TYPE_GRADE = 101;
    public static final int GENERAL_TYPE_SEX = 102;
    public static final int GENERAL_TYPE_MAILTYPE = 103;
    public static final int GENERAL_TYPE_INVITETYPE = 104;
    public static final int GENERAL_TYPE_IDENTITY = 105;
    public static final int GENERAL_TYPE_STUDENTIDENTITY = 106;
    public static final int GENERAL_TYPE_GARDEN = 107;
    public static final int GENERAL_TYPE_GRADEFOREMPLOYEE = 108;
    public static final int GENERAL_TYPE_GRADEUPFORSEARCH = 109;

    /**
     * Keys 110 to 117 continue the same numbering, so each key from 100 through 117 is distinct
     * and has its own switch case.
     */
    public static final int SPECIAL_TYPE_TRADE = 110;
    public static final int SPECIAL_TYPE_DUTYNM = 111;
    public static final int SPECIAL_TYPE_DUTYPT = 112;
    public static final int SPECIAL_TYPE_DUTYST = 113;
    public static final int SPECIAL_TYPE_DUTYHL = 114;
    public static final int SPECIAL_TYPE_CITY = 115;
    public static final int SPECIAL_TYPE_CITY_ALL = 116;
    public static final int SPECIAL_TYPE_MAJOR = 117;


    /**
     * Turns a key into an R.raw resource id; the id is only of use to a resource reader that also
     * has a context.
     */
    private static int checkKeytoValue(int key) {
        int selValue = 0;
        switch (key) {
            case GENERAL_TYPE_CATEGORY:
                selValue = R.raw.categorytype_json;
                break;
            case GENERAL_TYPE_GRADE:
                selValue = R.raw.gradeforsearch_json;
                break;
            case GENERAL_TYPE_SEX:
                selValue = R.raw.sextype_json;
                break;
            case GENERAL_TYPE_MAILTYPE:
                selValue = R.raw.mailtype_json;
                break;
            case GENERAL_TYPE_INVITETYPE:
                selValue = R.raw.invitetype_json;
                break;
            case GENERAL_TYPE_IDENTITY:
                selValue = R.raw.character1type_json;
                break;
            case GENERAL_TYPE_STUDENTIDENTITY:
                selValue = R.raw.character2type_json;
                break;
            case GENERAL_TYPE_GARDEN:
                selValue = R.raw.garden_json;
                break;
            case GENERAL_TYPE_GRADEFOREMPLOYEE:
                selValue = R.raw.gradeforemployee_json;
                break;
            case GENERAL_TYPE_GRADEUPFORSEARCH:
                selValue = R.raw.gradeupforsearch_json;
                break;
            case SPECIAL_TYPE_TRADE:
                selValue = R.raw.specialtradetype_json;
                break;
            case SPECIAL_TYPE_DUTYNM:
                selValue = R.raw.dutynm_json;
                break;
            case SPECIAL_TYPE_DUTYPT:
                selValue = R.raw.dutypt_json;
                break;
            case SPECIAL_TYPE_DUTYST:
                selValue = R.raw.dutyst_json;
                break;
            case SPECIAL_TYPE_DUTYHL:
                selValue = R.raw.dutyhl_json;
                break;
            case SPECIAL_TYPE_CITY:
                selValue = R.raw.city_json;
                break;
            case SPECIAL_TYPE_CITY_ALL:
                selValue = R.raw.city_all_json;
                break;
            case SPECIAL_TYPE_MAJOR:
                selValue = R.raw.major_json;
                break;
            // Any key outside 100 to 117 falls through to 0, which Android never assigns as a
            // resource id, and that 0 is still passed on to JsonParserUtils.
            default:
                break;
        }
        return selValue;
    }

    /**
     * Passes the shared context and the resolved resource id to JsonParserUtils.get and returns
     * its string as is.
     */
    public static String getDefaultData(int key) {
        return JsonParserUtils.get(instance().getContext(), checkKeytoValue(key));
    }

    private static volatile CategorysDataManager mUtils;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so a context set
     * once serves every later getDefaultData call.
     */
    public static CategorysDataManager instance() {
        if (mUtils == null) {
            mUtils = new CategorysDataManager();
        }
        return mUtils;
    }

    /**
     * Kept for as long as the singleton lives; setContext replaces it for all later lookups.
     */
    Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
