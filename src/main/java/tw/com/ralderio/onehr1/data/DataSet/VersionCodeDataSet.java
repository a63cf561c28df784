/*
 * Remembers which version code a tip was last shown for, kept as an int in private shared
 * preferences. The constructor loads the value, setShowVersion changes only memory, and saveSet
 * must follow to persist it.
 */
package tw.com.ralderio.onehr1.data.DataSet;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class VersionCodeDataSet {
    Context context;
    /**
     * This file name is the same one VersionNameDataSet uses, so both classes share one
     * preferences file under different keys.
     */
    private final String InfoName = "VersionNameDataSet";
    private final String KEY_LAST_NOTIFY_CODEVER = "LAST_NOTIFY_CODEVER";
    private SharedPreferences mySharedPreferences;
    private int lastShowTipVersionCode;

    public VersionCodeDataSet(Context context) {
        this.context = context;
        loadSet();
    }

    private void loadSet() {
        mySharedPreferences = context.getSharedPreferences(InfoName, Activity.MODE_PRIVATE);
        lastShowTipVersionCode = mySharedPreferences.getInt(KEY_LAST_NOTIFY_CODEVER, 0);

    }

    public boolean checkIsHaveVersionCodeTip(int newVersion) {

        // Zero is the default when nothing is stored, so stored 0 with newVersion 0 still returns
        // false.
        if (lastShowTipVersionCode == 0) {
            return false;
        }

        return (lastShowTipVersionCode == newVersion);
    }

    public void saveSet() {
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt(KEY_LAST_NOTIFY_CODEVER, lastShowTipVersionCode);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public void setShowVersion(int newVersion) {
        lastShowTipVersionCode = newVersion;
    }

}
