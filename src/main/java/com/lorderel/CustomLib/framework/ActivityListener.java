package com.lorderel.CustomLib.framework;

/**
 * Callbacks from BaseActivity to the fragment it shows.
 */
public class ActivityListener {
    public interface onBackPressedListener {
        /**
         * @return true when the activity may go on with its own back handling.
         */
        boolean onFragmentBackPressed();
    }
}
