/*
 * Keeps one SharedDataSet in a static field, created on the first instance() call. That object
 * creates its VersionCodeDataSet only on the first getVersionCodeInfo call and returns the same
 * one afterwards.
 */
package tw.com.ralderio.onehr1.data.search.search_area.dataset;

import android.content.Context;

import tw.com.ralderio.onehr1.Recruit1111Application;

public class SharedDataSet {

    private static volatile SharedDataSet instance;

    private VersionCodeDataSet versionCodeDataSet;

    private static Context getContext() {
        return Recruit1111Application.getInstance();
    }

    public static SharedDataSet instance() {
        if(instance == null) {
            instance = new SharedDataSet();
        }
        return instance;
    }

    public VersionCodeDataSet getVersionCodeInfo() {
        if(versionCodeDataSet == null) {
            // Built with the context from getContext, which is the application object, not a
            // caller-supplied context.
            versionCodeDataSet = new VersionCodeDataSet(getContext());
        }
        return versionCodeDataSet;
    }
}
