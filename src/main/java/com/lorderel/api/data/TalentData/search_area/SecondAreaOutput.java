/*
 * Middle level of the tree: an Id, a Name and its ThirdAreaOutput children. It, its parent and its
 * children all implement Serializable, which Java serialization needs for the whole tree.
 */
package com.lorderel.api.data.TalentData.search_area;

import java.util.ArrayList;

public class SecondAreaOutput implements java.io.Serializable {
    private int Id;
    private String Name;
    private ArrayList<ThirdAreaOutput> ThirdAreaOutputList = new ArrayList<>();

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public ArrayList<ThirdAreaOutput> getThirdAreaOutputList() {
        return ThirdAreaOutputList;
    }
}
