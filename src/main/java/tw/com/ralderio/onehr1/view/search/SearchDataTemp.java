/*
 * Holds the search conditions as pairs of display text (st...Show) and request value (...Post),
 * plus extra experience and property values, for SearchDataHandler to read back into its fields.
 * Every field starts at a set default: an empty string, 0, 23 for the property value, or 0 and 2
 * as strings for the experience year and interval. clearSearchData puts every field back to that
 * default and cloneData copies every field from another instance, so both must change along with
 * the field list. Getters and setters do no checks; SearchDataHandler decides what empty and zero
 * values mean.
 */
package tw.com.ralderio.onehr1.view.search;

public class SearchDataTemp {
    /**
     * SearchDataHandler treats 23 like 0 here and may replace it with a value rebuilt from saved
     * type categories, writing the result back through setIntPropertyPost.
     */
    private int intPropertyPost = 23;
    /**
     * Passed through unchanged to logged-in searches.
     */
    private int intPropertyPartTime = 0;
    private int intProPertyWorkStudy = 0;

    private String stPropertyShow = "";
    private String stPropertyPartTime = "";
    private String stPropertyWorkStudy = "";
    /**
     * For job type, job area, major, live area, experience and former, SearchDataHandler reads a
     * condition as unset when its show and post texts are both empty. It calls isEmpty on both, so
     * they must not be null when it reverts.
     */
    private String stJobTypeShow = "", stJobTypePost = "";
    private String stJobAreaShow = "", stJobAreaPost = "";
    private String stEducationShow = "";
    /**
     * 0 means no education limit, and then intEducationUpPost and stEducationShow are ignored.
     */
    private int intEducationPost = 0;
    private int intEducationUpPost = 0;
    /**
     * Both 0 mean no age limit in the handler's texts.
     */
    private int intMinAgePost = 0;
    private int intMaxAgePost = 0;
    private String stGenderShow = "";
    private int intGenderPost = 0;
    private String stIdentityShow = "";
    /**
     * Used only when stIdentityShow is non-empty and this value is non-zero.
     */
    private int intIdentityPost = 0;
    private String stMajorShow = "";
    private String stMajorPost = "";
    private String stLiveAreaShow = "";
    private String stLiveAreaPost = "";
    private String stExperienceShow = "";
    private String stExperiencePost = "";
    /**
     * Defaults for year and interval, restored as these same strings by clearSearchData rather
     * than emptied.
     */
    private String stExperiencePostYear = "0";
    private String stExperiencePostInterval = "2";
    private String stFormerShow = "";
    private String stFormerPost = "";
    private String stTradeAllFitShow = "";
    /**
     * SearchDataHandler gives a display text only to 0 and 1.
     */
    private int intTradeAllFitPost = 0;

    /**
     * All defaults come from the field initializers.
     */
    public SearchDataTemp() {
    }

    /**
     * Resets every field to its declared initial value, including 23 and the year and interval
     * strings, so a cleared instance holds the same values as a new one.
     */
    public void clearSearchData() {
        stPropertyShow = "";
        intPropertyPost = 23;
        stPropertyPartTime = "";
        intPropertyPartTime = 0;
        stPropertyWorkStudy = "";
        intProPertyWorkStudy = 0;
        stJobTypeShow = "";
        stJobTypePost = "";
        stJobAreaShow = "";
        stJobAreaPost = "";
        stEducationShow = "";
        intEducationPost = 0;
        intEducationUpPost = 0;
        intMinAgePost = 0;
        intMaxAgePost = 0;
        stGenderShow = "";
        intGenderPost = 0;
        stIdentityShow = "";
        intIdentityPost = 0;
        stMajorShow = "";
        stMajorPost = "";
        stLiveAreaShow = "";
        stLiveAreaPost = "";
        stExperienceShow = "";
        stExperiencePost = "";
        stExperiencePostYear = "0";
        stExperiencePostInterval = "2";
        stFormerShow = "";
        stFormerPost = "";
        stTradeAllFitShow = "";
        intTradeAllFitPost = 0;
    }

    /**
     * Copies all 31 fields from dataTemp through its getters. String fields then share the
     * source's String objects, which cannot change, so the copy does not follow later edits of the
     * source. A null dataTemp throws on the first getter call.
     */
    public void cloneData(SearchDataTemp dataTemp) {
        stPropertyShow = dataTemp.getStPropertyShow();
        intPropertyPost = dataTemp.getIntPropertyPost();
        stPropertyPartTime = dataTemp.getStPropertyPartTime();
        intPropertyPartTime = dataTemp.getIntPropertyPartTime();
        stPropertyWorkStudy = dataTemp.getStPropertyWorkStudy();
        intProPertyWorkStudy = dataTemp.getIntProPertyWorkStudy();
        stJobTypeShow = dataTemp.getStJobTypeShow();
        stJobTypePost = dataTemp.getStJobTypePost();
        stJobAreaShow = dataTemp.getStJobAreaShow();
        stJobAreaPost = dataTemp.getStJobAreaPost();
        stEducationShow = dataTemp.getStEducationShow();
        intEducationPost = dataTemp.getIntEducationPost();
        intEducationUpPost = dataTemp.getIntEducationUpPost();
        intMinAgePost = dataTemp.getIntMinAgePost();
        intMaxAgePost = dataTemp.getIntMaxAgePost();
        stGenderShow = dataTemp.getStGenderShow();
        intGenderPost = dataTemp.getIntGenderPost();
        stIdentityShow = dataTemp.getStIdentityShow();
        intIdentityPost = dataTemp.getIntIdentityPost();
        stMajorShow = dataTemp.getStMajorShow();
        stMajorPost = dataTemp.getStMajorPost();
        stLiveAreaShow = dataTemp.getStLiveAreaShow();
        stLiveAreaPost = dataTemp.getStLiveAreaPost();
        stExperienceShow = dataTemp.getStExperienceShow();
        stExperiencePost = dataTemp.getStExperiencePost();
        stExperiencePostYear = dataTemp.getStExperiencePostYear();
        stExperiencePostInterval = dataTemp.getStExperiencePostInterval();
        stFormerShow = dataTemp.getStFormerShow();
        stFormerPost = dataTemp.getStFormerPost();
        stTradeAllFitShow = dataTemp.getStTradeAllFitShow();
        intTradeAllFitPost = dataTemp.getIntTradeAllFitPost();
    }

    public int getIntEducationPost() {
        return intEducationPost;
    }

    public int getIntEducationUpPost() {
        return intEducationUpPost;
    }

    public int getIntGenderPost() {
        return intGenderPost;
    }

    public int getIntIdentityPost() {
        return intIdentityPost;
    }

    public int getIntMaxAgePost() {
        return intMaxAgePost;
    }

    public int getIntMinAgePost() {
        return intMinAgePost;
    }

    public int getIntProPertyWorkStudy() {
        return intProPertyWorkStudy;
    }

    public int getIntPropertyPartTime() {
        return intPropertyPartTime;
    }

    public int getIntPropertyPost() {
        return intPropertyPost;
    }

    public int getIntTradeAllFitPost() {
        return intTradeAllFitPost;
    }

    public String getStEducationShow() {
        return stEducationShow;
    }

    public String getStExperiencePost() {
        return stExperiencePost;
    }

    public String getStExperiencePostInterval() {
        return stExperiencePostInterval;
    }

    public String getStExperiencePostYear() {
        return stExperiencePostYear;
    }

    public String getStExperienceShow() {
        return stExperienceShow;
    }

    public String getStFormerPost() {
        return stFormerPost;
    }

    public String getStFormerShow() {
        return stFormerShow;
    }

    public String getStGenderShow() {
        return stGenderShow;
    }

    public String getStIdentityShow() {
        return stIdentityShow;
    }

    public String getStJobAreaPost() {
        return stJobAreaPost;
    }

    public String getStJobAreaShow() {
        return stJobAreaShow;
    }

    public String getStJobTypePost() {
        return stJobTypePost;
    }

    public String getStJobTypeShow() {
        return stJobTypeShow;
    }

    public String getStLiveAreaPost() {
        return stLiveAreaPost;
    }

    public String getStLiveAreaShow() {
        return stLiveAreaShow;
    }

    public String getStMajorPost() {
        return stMajorPost;
    }

    public String getStMajorShow() {
        return stMajorShow;
    }

    public String getStPropertyPartTime() {
        return stPropertyPartTime;
    }

    public String getStPropertyShow() {
        return stPropertyShow;
    }

    public String getStPropertyWorkStudy() {
        return stPropertyWorkStudy;
    }

    public String getStTradeAllFitShow() {
        return stTradeAllFitShow;
    }

    /**
     * 0 here makes SearchDataHandler drop the stored education text and upper value.
     */
    public void setIntEducationPost(int intEducationPost) {
        this.intEducationPost = intEducationPost;
    }

    public void setIntEducationUpPost(int intEducationUpPost) {
        this.intEducationUpPost = intEducationUpPost;
    }

    public void setIntGenderPost(int intGenderPost) {
        this.intGenderPost = intGenderPost;
    }

    /**
     * Takes effect only together with a non-empty stIdentityShow.
     */
    public void setIntIdentityPost(int intIdentityPost) {
        this.intIdentityPost = intIdentityPost;
    }

    public void setIntMaxAgePost(int intMaxAgePost) {
        this.intMaxAgePost = intMaxAgePost;
    }

    /**
     * With min and max both 0, the handler shows no age limit.
     */
    public void setIntMinAgePost(int intMinAgePost) {
        this.intMinAgePost = intMinAgePost;
    }

    public void setIntProPertyWorkStudy(int intProPertyWorkStudy) {
        this.intProPertyWorkStudy = intProPertyWorkStudy;
    }

    public void setIntPropertyPartTime(int intPropertyPartTime) {
        this.intPropertyPartTime = intPropertyPartTime;
    }

    /**
     * Also called by SearchDataHandler after it rebuilds the property value, so a stored 0 may
     * change to 23 or a category sum.
     */
    public void setIntPropertyPost(int intPropertyPost) {
        this.intPropertyPost = intPropertyPost;
    }

    /**
     * Values other than 0 and 1 leave the handler's trade-all-fit text as it was.
     */
    public void setIntTradeAllFitPost(int intTradeAllFitPost) {
        this.intTradeAllFitPost = intTradeAllFitPost;
    }

    public void setStEducationShow(String stEducationShow) {
        this.stEducationShow = stEducationShow;
    }

    /**
     * Emptying both experience texts clears the condition in SearchDataHandler but keeps its
     * earlier year and interval.
     */
    public void setStExperiencePost(String stExperiencePost) {
        this.stExperiencePost = stExperiencePost;
    }

    public void setStExperiencePostInterval(String stExperiencePostInterval) {
        this.stExperiencePostInterval = stExperiencePostInterval;
    }

    public void setStExperiencePostYear(String stExperiencePostYear) {
        this.stExperiencePostYear = stExperiencePostYear;
    }

    public void setStExperienceShow(String stExperienceShow) {
        this.stExperienceShow = stExperienceShow;
    }

    public void setStFormerPost(String stFormerPost) {
        this.stFormerPost = stFormerPost;
    }

    public void setStFormerShow(String stFormerShow) {
        this.stFormerShow = stFormerShow;
    }

    /**
     * An empty text displays as the no-limit placeholder while intGenderPost is still sent.
     */
    public void setStGenderShow(String stGenderShow) {
        this.stGenderShow = stGenderShow;
    }

    public void setStIdentityShow(String stIdentityShow) {
        this.stIdentityShow = stIdentityShow;
    }

    /**
     * Area and type post strings go into both the logged-in and the guest SearchInfo as stored.
     */
    public void setStJobAreaPost(String stJobAreaPost) {
        this.stJobAreaPost = stJobAreaPost;
    }

    public void setStJobAreaShow(String stJobAreaShow) {
        this.stJobAreaShow = stJobAreaShow;
    }

    public void setStJobTypePost(String stJobTypePost) {
        this.stJobTypePost = stJobTypePost;
    }

    public void setStJobTypeShow(String stJobTypeShow) {
        this.stJobTypeShow = stJobTypeShow;
    }

    public void setStLiveAreaPost(String stLiveAreaPost) {
        this.stLiveAreaPost = stLiveAreaPost;
    }

    public void setStLiveAreaShow(String stLiveAreaShow) {
        this.stLiveAreaShow = stLiveAreaShow;
    }

    /**
     * With both major texts empty, the handler sends null instead.
     */
    public void setStMajorPost(String stMajorPost) {
        this.stMajorPost = stMajorPost;
    }

    public void setStMajorShow(String stMajorShow) {
        this.stMajorShow = stMajorShow;
    }

    public void setStPropertyPartTime(String stPropertyPartTime) {
        this.stPropertyPartTime = stPropertyPartTime;
    }

    /**
     * SearchDataHandler also calls this to store the property text it rebuilt, which may replace
     * the text set here.
     */
    public void setStPropertyShow(String stPropertyShow) {
        this.stPropertyShow = stPropertyShow;
    }

    public void setStPropertyWorkStudy(String stPropertyWorkStudy) {
        this.stPropertyWorkStudy = stPropertyWorkStudy;
    }

    public void setStTradeAllFitShow(String stTradeAllFitShow) {
        this.stTradeAllFitShow = stTradeAllFitShow;
    }
}
