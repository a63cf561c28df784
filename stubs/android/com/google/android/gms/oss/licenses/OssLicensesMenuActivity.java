// Stand-in for com.google.android.gms:play-services-oss-licenses (OssLicensesMenuActivity), which is not served.
// Only the members the app calls (SettingMainFragment): a screen with the title set before it opens.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle = "";

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle);
        TextView textView = new TextView(this);
        textView.setText(activityTitle);
        setContentView(textView);
    }
}
