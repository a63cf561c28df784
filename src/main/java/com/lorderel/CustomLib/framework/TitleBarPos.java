package com.lorderel.CustomLib.framework;

/**
 * Slots of the title bar and the bottom bar. BaseActivity.setIcon and friends take the ordinal.
 */
public class TitleBarPos {
    public enum POS {
        POS_LEFT_BACK,
        POS_LEFT_1,
        POS_LEFT_2,
        POS_RIGHT_1,
        POS_RIGHT_2,
        POS_BOTTOM_LEFT,
        POS_BOTTOM_RIGHT
    }
}
