/*
 * Top level of a three-level tree. Each entry has an Id, a Name and a list of SecondAreaOutput
 * children, which in turn hold ThirdAreaOutput leaves.
 */
package com.lorderel.api.data.TalentData.search_area;

import java.util.ArrayList;

public class FirstAreaOutput implements java.io.Serializable {
    private int Id;
    private String Name;
    private ArrayList<SecondAreaOutput> SecondAreaOutputList = new ArrayList<>();

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public ArrayList<SecondAreaOutput> getSecondAreaOutputList() {
        return SecondAreaOutputList;
    }
}
