/*
 * Carries a post number, role, position text and work city code, all set once in the constructor
 * with no setters or getters.
 */
package com.lorderel.api.data.TalentPost;

public class EmpCityPosPost {
    private int eNo;
    private int eRole;
    private String Position0;
    private int WorkCity;

    public EmpCityPosPost(int eNo, int eRole, String position0, int workCity) {
        this.eNo = eNo;
        this.eRole = eRole;
        this.Position0 = position0;
        this.WorkCity = workCity;
    }
}
