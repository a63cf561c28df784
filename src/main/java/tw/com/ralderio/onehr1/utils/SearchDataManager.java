/*
 * Persists search filters as Gson JSON text in one SharedPreferences file named SearchData, each
 * filter under its own key. The filters are a property list, two area selections, work experience,
 * two identity lists, the age bounds, a property type and a sex choice. Every read and write takes
 * its Context from the singleton's getContext(), so setContext has to be called on instance()
 * before any save or load. Loads return null when the stored text is empty or equals "N/A";
 * otherwise Gson rebuilds the value from the class or TypeToken type the caller supplies.
 */
package tw.com.ralderio.onehr1.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorderel.api.data.TalentData.TypeCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import tw.com.ralderio.onehr1.data.search.search_advanced.WorkExperienceModel;
import tw.com.ralderio.onehr1.data.search.search_area.AreaModel;

public class SearchDataManager {
    /**
     * Every loader treats this text like an empty string and returns null instead of handing it to
     * Gson.
     */
    private static final String DEFAULT="N/A";
    /**
     * Created lazily by instance(), then reused. It carries only the Context.
     */
    private static SearchDataManager manager;
    private static final String SAVE_FILE_NAME = "SearchData";
    /**
     * This is the only instance state. Each static method reaches it through
     * instance().getContext().
     */
    Context context;

    /**
     * Overwrites the property, area, live area, work experience, identity, student identity, min
     * age, max age and sex keys with JSON null, so their loaders then return null.
     */
    public static void clearAllSearchCondition(boolean isResume) {
        saveSearchPropertyData(null);
        saveAreaModel(null);
        saveLiveAreaModel(null);
        saveSelectedWorkExperienceModel(null);
        saveSelectedIdentity(null);
        saveSelectedStudentIdentity(null);
        saveMinAgeString(null);
        saveMaxAgeString(null);
        saveSexData(null);
    }

    public static SearchDataManager instance() {
        if (manager == null) {
            synchronized (SearchDataManager.class) {
                manager = new SearchDataManager();
            }
        }
        return manager;
    }

    public static void saveSearchPropertyData(List<TypeCategory> data) {
        // saveSP takes parallel key and value arrays, so the single JSON value is wrapped in a
        // one-element array, the same layout that save() uses.
        String[] saveData = new String[]{new Gson().toJson(data)};
        String[] saveKeys = new String[]{"property"};
        SharedPreferencesManager.saveSP(SearchDataManager.instance().getContext(), SAVE_FILE_NAME, saveKeys, saveData);
    }

    public static List<TypeCategory> getSearchPropertyData() {
            String[] loadKeys = new String[]{"property"};
            // loadSP returns one value per requested key, so index 0 is the "property" entry.
            String jsonString = SharedPreferencesManager.loadSP(SearchDataManager.instance().getContext(), SAVE_FILE_NAME, loadKeys)[0];

            if (TextUtils.isEmpty(jsonString) || jsonString.equals(DEFAULT)) {
                return null;
            } else {
                // The anonymous TypeToken subclass keeps the generic List<TypeCategory> type. With
                // a raw List, Gson would build plain maps instead of TypeCategory objects.
                Type type=new TypeToken<List<TypeCategory>>(){}.getType();
                return new Gson().fromJson(jsonString,type);
            }
    }
    public static void saveAreaModel(AreaModel model) {
        save("area", model);
    }

    public static AreaModel getAreaModel() {
        return load("area", AreaModel.class);
    }

    public static void saveLiveAreaModel(AreaModel model) {
        save("liveArea", model);
    }

    public static AreaModel getLiveAreaModel() {
        return load("liveArea", AreaModel.class);
    }

    public static void saveSelectedWorkExperienceModel(WorkExperienceModel model) {
        save("workExperience", model);
    }

    public static WorkExperienceModel getSelectedWorkExperienceModel() {
        return load("workExperience", WorkExperienceModel.class);
    }

    public static void saveSelectedIdentity(List<TypeCategory> list) {
        save("identity", list);
    }

    public static List<TypeCategory> getSelectedIdentity() {
        return load("identity", new TypeToken<List<TypeCategory>>(){}.getType());
    }

    public static void saveSelectedStudentIdentity(List<TypeCategory> list) {
        save("studentIdentity", list);
    }

    public static List<TypeCategory> getSelectedStudentIdentity() {
        return load("studentIdentity", new TypeToken<List<TypeCategory>>(){}.getType());
    }

    public static void saveMinAgeString(String age) {
        save("minAge", age);
    }

    public static void saveMaxAgeString(String age) {
        save("maxAge", age);
    }

    /**
     * Stored as JSON number text; for example, 3 is stored as "3".
     */
    public static void saveSearchProperty(int type) {
        save("propertyType", type);
    }

    public static void saveSexData(TypeCategory sex) {
        save("sex", sex);
    }

    /**
     * Each value is kept as Gson text under its own key of the same preferences file; null is kept
     * as "null" and reads back as null.
     */
    private static void save(String key, Object value) {
        SharedPreferencesManager.saveSP(SearchDataManager.instance().getContext(), SAVE_FILE_NAME,
                new String[]{key}, new String[]{new Gson().toJson(value)});
    }

    /**
     * T is inferred from the caller's return type and is not checked against type, so a key loaded
     * with a mismatched type fails only as a ClassCastException at the caller. For example, "" and
     * "N/A" return null before parsing, while "null" parses to null.
     */
    private static <T> T load(String key, Type type) {
        String jsonString = SharedPreferencesManager.loadSP(SearchDataManager.instance().getContext(), SAVE_FILE_NAME, new String[]{key})[0];
        if (TextUtils.isEmpty(jsonString) || jsonString.equals(DEFAULT)) {
            return null;
        }
        return new Gson().fromJson(jsonString, type);
    }

    private static boolean isJobNeedVerify(){
        return HROnePermissionsManager.getInstance().isJobNeedVerify();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
