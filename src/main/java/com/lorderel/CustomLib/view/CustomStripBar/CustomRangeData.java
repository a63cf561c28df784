package com.lorderel.CustomLib.view.CustomStripBar;

/**
 * One bar of CustomStripBar: title, percentage (0..100), unit and whether it is the user's own.
 */
public class CustomRangeData {
    private final String title;
    private final int perset;
    private final String unit;
    private final boolean me;

    public CustomRangeData(String title, int perset, String unit, boolean me) {
        this.title = title;
        this.perset = perset;
        this.unit = unit;
        this.me = me;
    }

    public String getTitle() {
        return title;
    }

    public int getPerset() {
        return perset;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isMe() {
        return me;
    }
}
