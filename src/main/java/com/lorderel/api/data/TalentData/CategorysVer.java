/*
 * Extends BaseOutput with ten version strings, one per category. Getters and setters do not pair
 * up evenly: InviteTypeVer has only a getter and InterViewMailKind_Ver only a setter, and several
 * getters drop the underscore of their field, as getSexVer does for Sex_Ver while getGarden_Ver
 * keeps it. Look up the exact accessor before reading or writing a version.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class CategorysVer extends BaseOutput {
    private String Character1_Ver;
    private String Character2_Ver;
    private String Garden_Ver;
    private String GradeEmployee_Ver;
    private String GradeUp_Ver;
    private String Grade_Ver;
    private String InterViewMailKind_Ver;
    private String MailType_Ver;
    private String Sex_Ver;
    /**
     * The only field whose name has no underscore, and the only one with no setter.
     */
    private String InviteTypeVer;

    public String getCharacter1Ver() {
        return Character1_Ver;
    }

    public void setCharacter1_Ver(String character1_Ver) {
        this.Character1_Ver = character1_Ver;
    }

    public String getCharacter2Ver() {
        return Character2_Ver;
    }

    public void setCharacter2_Ver(String character2_Ver) {
        this.Character2_Ver = character2_Ver;
    }

    public String getGarden_Ver() {
        return Garden_Ver;
    }

    public void setGarden_Ver(String garden_Ver) {
        this.Garden_Ver = garden_Ver;
    }

    public String getGradeEmployee_Ver() {
        return GradeEmployee_Ver;
    }

    public void setGradeEmployee_Ver(String gradeEmployee_Ver) {
        this.GradeEmployee_Ver = gradeEmployee_Ver;
    }

    public String getGradeUp_Ver() {
        return GradeUp_Ver;
    }

    public void setGradeUp_Ver(String gradeUp_Ver) {
        this.GradeUp_Ver = gradeUp_Ver;
    }

    public String getGradeVer() {
        return Grade_Ver;
    }

    public void setGrade_Ver(String grade_Ver) {
        this.Grade_Ver = grade_Ver;
    }

    public void setInterViewMailKind_Ver(String interViewMailKind_Ver) {
        this.InterViewMailKind_Ver = interViewMailKind_Ver;
    }

    public String getMailTypeVer() {
        return MailType_Ver;
    }

    public void setMailType_Ver(String mailType_Ver) {
        this.MailType_Ver = mailType_Ver;
    }

    public String getSexVer() {
        return Sex_Ver;
    }

    public void setSex_Ver(String sex_Ver) {
        this.Sex_Ver = sex_Ver;
    }

    public String getInviteTypeVer() {
        return InviteTypeVer;
    }
}
