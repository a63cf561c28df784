/*
 * Gson model for a page of four titled sections, each read from the JSON key of the same name. The
 * utilize section is a single Utilize object that splits into two titled ListItem lists (others
 * and search); the analyze, program and examine sections are each a title plus a ListItem list.
 * Nothing is initialised except login, so any title or list the reply lacks stays null and callers
 * must check it.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UsefullyData extends ExtensionData {

    @SerializedName("utilizeTitle")
    private String utilizeTitle;
    /**
     * Holds one Utilize object, not a list, even though the field and its getter are named as one.
     */
    @SerializedName("utilizeList")
    private Utilize utilizeList;

    @SerializedName("analyzeTitle")
    private String analyzeTitle;
    /**
     * The analyze, program and examine lists, and both lists inside Utilize, all use the same
     * ListItem type.
     */
    @SerializedName("analyzeList")
    private ArrayList<ListItem> analyzeList;

    @SerializedName("programTitle")
    private String programTitle;
    @SerializedName("programList")
    private ArrayList<ListItem> programList;

    @SerializedName("examineTitle")
    private String examineTitle;
    @SerializedName("examineList")
    private ArrayList<ListItem> examineList;

    public ArrayList<ListItem> getAnalyzeList() {
        return analyzeList;
    }

    public String getAnalyzeTitle() {
        return analyzeTitle;
    }

    public ArrayList<ListItem> getExamineList() {
        return examineList;
    }

    public String getExamineTitle() {
        return examineTitle;
    }

    public ArrayList<ListItem> getProgramList() {
        return programList;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public Utilize getUtilizeList() {
        return utilizeList;
    }

    public String getUtilizeTitle() {
        return utilizeTitle;
    }

    public void setAnalyzeList(ArrayList<ListItem> analyzeList) {
        this.analyzeList = analyzeList;
    }

    public void setAnalyzeTitle(String analyzeTitle) {
        this.analyzeTitle = analyzeTitle;
    }

    public void setExamineList(ArrayList<ListItem> examineList) {
        this.examineList = examineList;
    }

    public void setExamineTitle(String examineTitle) {
        this.examineTitle = examineTitle;
    }

    public void setProgramList(ArrayList<ListItem> programList) {
        this.programList = programList;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public void setUtilizeList(Utilize utilizeList) {
        this.utilizeList = utilizeList;
    }

    public void setUtilizeTitle(String utilizeTitle) {
        this.utilizeTitle = utilizeTitle;
    }

    /**
     * An inner class, not a static one, so creating one directly in code needs an enclosing
     * UsefullyData, as in data.new ListItem().
     */
    public class ListItem{
        @SerializedName("image")
        private String image;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("web")
        private String web;
        /**
         * A reply without a login key leaves this false.
         */
        @SerializedName("login")
        private boolean login = false;

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getWeb() {
            return web;
        }

        public boolean isLogin() {
            return login;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLogin(boolean login) {
            this.login = login;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeb(String web) {
            this.web = web;
        }
    }

    /**
     * Pairs each title with its list: othersTitle with othersUnit and searchTitle with searchUnit.
     * It is also an inner class, so building one in code needs an enclosing UsefullyData.
     */
    public class Utilize{

        @SerializedName("othersTitle")
        private String othersTitle;
        @SerializedName("othersUnit")
        private ArrayList<ListItem> othersUnit;
        @SerializedName("searchTitle")
        private String searchTitle;
        @SerializedName("searchUnit")
        private ArrayList<ListItem> searchUnit;

        public String getOthersTitle() {
            return othersTitle;
        }

        public ArrayList<ListItem> getOthersUnit() {
            return othersUnit;
        }

        public String getSearchTitle() {
            return searchTitle;
        }

        public ArrayList<ListItem> getSearchUnit() {
            return searchUnit;
        }

        public void setOthersTitle(String othersTitle) {
            this.othersTitle = othersTitle;
        }

        public void setOthersUnit(ArrayList<ListItem> othersUnit) {
            this.othersUnit = othersUnit;
        }

        public void setSearchTitle(String searchTitle) {
            this.searchTitle = searchTitle;
        }

        public void setSearchUnit(ArrayList<ListItem> searchUnit) {
            this.searchUnit = searchUnit;
        }
    }
}
