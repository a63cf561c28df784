package com.lorderel.api.data.TalentData.search_area;

import java.util.ArrayList;

public class tCodeCityOutput {
    private CityTCode TCode;

    public CityTCode getTCode() {
        return TCode;
    }

    /**
     * The city table: FirstAreaOutputList holds the counties, each with its districts.
     */
    public static class CityTCode implements java.io.Serializable {
        private ArrayList<FirstAreaOutput> FirstAreaOutputList = new ArrayList<>();

        public ArrayList<FirstAreaOutput> getFirstAreaOutputList() {
            return FirstAreaOutputList;
        }
    }
}
