package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one recommendation item with large and small images, title, content, web field, timestamp,
 * deadline and push flag. Gson maps each from the key of the same name, and each has a setter for
 * changes after parsing.
 */
public class RecommendData extends ExtensionData{

    /**
     * No constructor sets defaults, so any string whose key is absent stays null.
     */
    @SerializedName("imageL")
    private String imageL;

    @SerializedName("imageS")
    private String imageS;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("web")
    private String web;

    /**
     * timeStamp, deadline and push use boxed types, so a missing key leaves them null. Unboxing
     * getPush() in a condition, or getDeadline() in arithmetic, then throws NullPointerException.
     */
    @SerializedName("timeStamp")
    private Long timeStamp;

    @SerializedName("deadline")
    private Long deadline;

    @SerializedName("push")
    private Boolean push;

    public String getContent() {
        return content;
    }

    public Long getDeadline() {
        return deadline;
    }

    public String getImageL() {
        return imageL;
    }

    public String getImageS() {
        return imageS;
    }

    public Boolean getPush() {
        return push;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public String getWeb() {
        return web;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public void setImageL(String imageL) {
        this.imageL = imageL;
    }

    public void setImageS(String imageS) {
        this.imageS = imageS;
    }

    public void setPush(Boolean push) {
        this.push = push;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
