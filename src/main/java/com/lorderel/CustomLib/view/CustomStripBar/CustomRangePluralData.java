package com.lorderel.CustomLib.view.CustomStripBar;

import java.util.ArrayList;

/**
 * One row of CustomStripBar's plural mode: title and up to three percentages (0..100).
 */
public class CustomRangePluralData {
    private final String title;
    private final ArrayList<Integer> perset;

    public CustomRangePluralData(String title, ArrayList<Integer> perset) {
        this.title = title;
        this.perset = perset;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Integer> getPerset() {
        return perset;
    }
}
