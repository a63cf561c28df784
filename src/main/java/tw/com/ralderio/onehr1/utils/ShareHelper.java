/*
 * Opens the system share chooser with the stored link as plain text, started for a result on the
 * given Activity with request code 1. A null or empty link shares an empty string.
 */
package tw.com.ralderio.onehr1.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lorderel.CustomLib.utils.LogInfo;

public class ShareHelper {
    private Activity activity;
    private String url_link;
    private int SHARE_PROCESS = 1;

    public ShareHelper(Activity activity, String url_link) {
        this.activity = activity;
        this.url_link = url_link;
    }

    private String getShareMessage(){
        String sdd = "";
        // Produces "" rather than the text "null" when url_link is null.
        sdd+=(TextUtils.isEmpty(url_link))?"":url_link;
        LogInfo.d(ShareHelper.class,"Share msg:"+sdd);
        return sdd;
    }
    public void shareTo(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getShareMessage());
        activity.startActivityForResult(Intent.createChooser(shareIntent, null), SHARE_PROCESS);
    }
}
