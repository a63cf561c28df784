/*
 * Resolves the duty-category tree for a job type code. It first takes the copy stored in
 * preferences for that type and, if none is stored, parses the bundled default JSON for a matching
 * data type with Gson.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.Context;

import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import tw.com.ralderio.onehr1.utils.CategorysDataManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class EditJobHandler {
    public static CategoryOutput getCategoryEntity(Context context, int position1) {
        CategoryOutput entity = null;
        // Codes 2 and 32 both read the PT entity, 4 reads ST and 16 reads HL; any other code,
        // including 0, reads NM.
        switch (position1) {
            case 2:
                entity = SharedPreferencesManager.getCodeDutyPTEntity(context);
                break;
            case 4:
                entity = SharedPreferencesManager.getCodeDutySTEntity(context);
                break;
            case 16:
                entity = SharedPreferencesManager.getCodeDutyHLEntity(context);
                break;
            case 32:
                entity = SharedPreferencesManager.getCodeDutyPTEntity(context);
                break;
            default:
                entity = SharedPreferencesManager.getCodeDutyNMEntity(context);
                break;
        }
        // Fallback when preferences hold nothing: 2 maps to 112, 4 to 113, 16 to 114, and any
        // other code keeps 111. For example, position1 16 with nothing stored parses default data
        // 114.
        if (entity == null) {
            // The anonymous TypeToken subclass captures CategoryOutput as the target type that
            // Gson deserializes into.
            Type type = new TypeToken<CategoryOutput>() {
            }.getType();
            int dataType = 111;
            switch (position1) {
                case 2:
                    dataType = 112;
                    break;
                case 4:
                    dataType = 113;
                    break;
                case 16:
                    dataType = 114;
                    break;
            }
            entity = new Gson().fromJson(CategorysDataManager.getDefaultData(dataType), type);
        }

        return entity;
    }
}
