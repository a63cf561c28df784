/*
 * Read-only summary of one person: name, sex, school, major, experience text, an UploadImg string
 * and an age. Age is an int and reads 0 when unset; every other field is a String and stays null
 * when unset.
 */
package com.lorderel.api.data.TalentData;

public class ResumeSimilarData {
    private int Age;
    private String Experience;
    private String Major;
    private String Name;
    private String School;
    private String Sex;
    private String UploadImg;

    public int getAge() {
        return Age;
    }

    public String getExperience() {
        return Experience;
    }

    public String getMajor() {
        return Major;
    }

    public String getName() {
        return Name;
    }

    public String getSchool() {
        return School;
    }

    public String getSex() {
        return Sex;
    }

    public String getUploadImg() {
        return UploadImg;
    }
}
