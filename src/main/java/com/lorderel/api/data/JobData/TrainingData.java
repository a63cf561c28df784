/*
 * Gson model for a page made of three lists of TrainingItem, read from the keys bannerList,
 * courseList and schemeList, where each item carries an image, a web value and a title. Nothing is
 * initialised, so a list is null whenever the reply lacks its key.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrainingData extends ExtensionData {

    @SerializedName("bannerList")
    private ArrayList<TrainingItem> bannerList;
    @SerializedName("courseList")
    private ArrayList<TrainingItem> courseList;
    @SerializedName("schemeList")
    private ArrayList<TrainingItem> schemeList;

    public ArrayList<TrainingItem> getBannerList() {
        return bannerList;
    }

    public ArrayList<TrainingItem> getCourseList() {
        return courseList;
    }

    public ArrayList<TrainingItem> getSchemeList() {
        return schemeList;
    }

    public void setBannerList(ArrayList<TrainingItem> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCourseList(ArrayList<TrainingItem> courseList) {
        this.courseList = courseList;
    }

    public void setSchemeList(ArrayList<TrainingItem> schemeList) {
        this.schemeList = schemeList;
    }

    /**
     * This is an inner class, not a static one, so creating one directly in code needs an
     * enclosing TrainingData, as in data.new TrainingItem().
     */
    public class TrainingItem{

        /**
         * These fields have no SerializedName, so they map by field name under the Gson naming
         * policy in use.
         */
        private String image;
        private String web;
        private String title;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getWeb() {
            return web;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeb(String web) {
            this.web = web;
        }
    }
}
