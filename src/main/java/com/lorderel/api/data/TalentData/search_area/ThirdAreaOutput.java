/*
 * Leaf of the area tree, holding only an Id and a Name with no child list.
 */
package com.lorderel.api.data.TalentData.search_area;

public class ThirdAreaOutput implements java.io.Serializable {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
