/*
 * Mutable holder for an account's id, name and number, each read and replaced through plain
 * getters and setters with no checks.
 */
package com.lorderel.api.data.TalentData;

public class AccountData {
    private String Id;
    private String Name;
    private int No;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public int getNo() {
        return No;
    }

    public void setNo(int no) {
        this.No = no;
    }
}
