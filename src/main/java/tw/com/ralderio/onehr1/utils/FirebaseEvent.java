/*
 * Wraps Firebase Analytics so callers can log events that carry one text value under the item-name
 * parameter, set the current screen and set the user id. Each getInstance call builds a new
 * wrapper for the given context. All logging helpers go through the two-argument logEvent.
 */
package tw.com.ralderio.onehr1.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEvent {

    private FirebaseAnalytics mFirebaseAnalytics;

    public static FirebaseEvent getInstance(final @NonNull Context context) {
        FirebaseEvent firebaseEvent = new FirebaseEvent();
        firebaseEvent.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        return firebaseEvent;
    }

    /**
     * event becomes the analytics event name, and text is its only parameter value.
     */
    public void logEvent(final String event, String text) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, text);
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    // log_event
    public void logEvent(String text) {
        logEvent("log_event", text);
    }

    private void sendAdwordsEvent(String text) {
        // The same text is used both as the event name and as its parameter.
        logEvent(text, text);
    }

    private void sendAppindexingEvent(String text) {
        logEvent("AppindexingEvent", text);
    }

    public void sendSearchEditEvent(String text) {
        logEvent("searcheditevent", text);
    }

    public void setCurrentScreen(Activity activity, String text) {
        // A null class override lets Firebase record the activity's own class name.
        mFirebaseAnalytics.setCurrentScreen(activity, text, null);
    }

    public void setUserID(String id) {
        mFirebaseAnalytics.setUserId(id);
    }
}
