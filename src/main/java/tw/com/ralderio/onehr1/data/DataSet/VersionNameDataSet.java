/*
 * Remembers which version name a tip was last shown for, kept as a string in private shared
 * preferences. The constructor loads the value, setShowVersion changes only memory, and saveSet
 * must be called to persist it.
 */
package tw.com.ralderio.onehr1.data.DataSet;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class VersionNameDataSet {
    Context context;
    private final String InfoName = "VersionNameDataSet";
    private final String KEY_LAST_NOTIFY_VER = "LAST_NOTIFY_VER";
    private SharedPreferences mySharedPreferences;
    private String lastShowTipVersion;

    public VersionNameDataSet(Context context) {
        this.context = context;
        loadSet();
    }

    private void loadSet() {
        mySharedPreferences = context.getSharedPreferences(InfoName, Activity.MODE_PRIVATE);
        // An empty string is the default when no value has been saved yet.
        lastShowTipVersion = mySharedPreferences.getString(KEY_LAST_NOTIFY_VER, "");

    }

    public boolean checkIsHaveVersionTip(String newVersion) {

        // Empty means nothing was stored, so an empty newVersion also returns false.
        if (lastShowTipVersion.equals("")) {
            return false;
        }
        // An exact, case-sensitive match is required; for example "2.1" does not match "2.1.0",
        // and a null newVersion gives false.
        if (lastShowTipVersion.equals(newVersion)) {
            return true;
        }
        return false;
    }

    public void saveSet() {
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(KEY_LAST_NOTIFY_VER, lastShowTipVersion);
        editor.commit();
    }

    public void setShowVersion(String newVersion) {
        lastShowTipVersion = newVersion;
    }

}
