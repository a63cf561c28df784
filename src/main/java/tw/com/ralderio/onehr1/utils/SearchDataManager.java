package tw.com.ralderio.onehr1.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorderel.api.data.TalentData.TypeCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Keeps the search property choices as JSON under key "property" in the "SearchData" preferences
 * file. setContext must run before the static save and load methods.
 */
public class SearchDataManager {
    private static final String DEFAULT="N/A";
    private static SearchDataManager manager;
    private static final String SAVE_FILE_NAME = "SearchData";
    Context context;

    /**
     * Saving null stores Gson's "null" text, which loading turns back into null, so a cleared
     * condition reads the same as one never saved.
     */
    public static void clearAllSearchCondition(boolean isResume) {
        saveSearchPropertyData(null);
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
        String[] saveData = new String[]{new Gson().toJson(data)};
        String[] saveKeys = new String[]{"property"};
        SharedPreferencesManager.saveSP(SearchDataManager.instance().getContext(), SAVE_FILE_NAME, saveKeys, saveData);
    }

    public static List<TypeCategory> getSearchPropertyData() {
            String[] loadKeys = new String[]{"property"};
            String jsonString = SharedPreferencesManager.loadSP(SearchDataManager.instance().getContext(), SAVE_FILE_NAME, loadKeys)[0];

            // Empty text or "N/A" both count as nothing saved and give null, not an empty list.
            if (TextUtils.isEmpty(jsonString) || jsonString.equals(DEFAULT)) {
                return null;
            } else {
                // The TypeToken keeps the element type, so Gson builds TypeCategory objects
                // instead of generic maps.
                Type type=new TypeToken<List<TypeCategory>>(){}.getType();
                return new Gson().fromJson(jsonString,type);
            }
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
