/*
 * Holds one shared instance that creates each version data set on first request, using the
 * application object as its context. Each data set then stays cached, so every caller works with
 * the same in-memory values.
 */
package tw.com.ralderio.onehr1.data.DataSet;

import android.content.Context;

import tw.com.ralderio.onehr1.Recruit1111Application;

public class SharedDataSet {

    private static volatile SharedDataSet instance = null;
    private VersionCodeDataSet versionCodeDataSet;
    private VersionNameDataSet versionNameDataSet;

    private static Context getContext() {
        return Recruit1111Application.getInstance();
    }

    public static SharedDataSet instance() {
        if (instance == null) {
            instance = new SharedDataSet();
        }
        return instance;
    }

    /**
     * The first call reads the stored value from preferences. Later calls return that same object,
     * so a setShowVersion change is seen by all callers even before it is saved.
     */
    public VersionCodeDataSet getVersionCodeInfo() {

        if (versionCodeDataSet == null) {
            versionCodeDataSet = new VersionCodeDataSet(getContext());
        }
        return versionCodeDataSet;
    }

    public VersionNameDataSet getVersionNameInfo() {

        if (versionNameDataSet == null) {
            versionNameDataSet = new VersionNameDataSet(getContext());
        }
        return versionNameDataSet;
    }
}
