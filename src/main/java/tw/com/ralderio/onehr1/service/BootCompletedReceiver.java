/*
 * A broadcast receiver whose onReceive takes the context and intent and acts on neither.
 */
package tw.com.ralderio.onehr1.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
