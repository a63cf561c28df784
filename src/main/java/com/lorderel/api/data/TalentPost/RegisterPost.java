/*
 * Gathers two groups of form values told apart by prefix, o-prefixed ones for the organisation and
 * u-prefixed ones for the user, plus Mobile, OsCity and bNoInvoice. Every field has a setter, but
 * only some have getters: Mobile, the phone fields, city, trade and contact day and time can be
 * read back. The password, email, names, address, invoice, uid, OsCity and bNoInvoice can only be
 * written.
 */
package com.lorderel.api.data.TalentPost;

public class RegisterPost {
    private String Mobile;
    /**
     * OsCity is a String while oCity is an int; they are separate fields and setting one leaves
     * the other unchanged.
     */
    private String OsCity;
    private int bNoInvoice;
    private String oAddress;
    private int oCity;
    private String oContactDay;
    private String oContactTime;
    private String oInvoice;
    private String oOrgan;
    /**
     * The organisation phone is split over oTel0 and oTel1, each a separate String with its own
     * getter and setter; nothing here joins or checks them.
     */
    private String oTel0;
    private String oTel1;
    private int oTrade;
    private String uEmail;
    private String uName;
    /**
     * Has no getter, so the password can be set but not read back from this object.
     */
    private String uPwd;
    /**
     * The user phone is split over uTel0, uTel1 and uTel2, each stored as given; the class does
     * not join, trim or validate them, and oTrade and oCity, being ints, stay 0 until set.
     */
    private String uTel0;
    private String uTel1;
    private String uTel2;
    private String uUid;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public void setOsCity(String osCity) {
        this.OsCity = osCity;
    }

    public void setbNoInvoice(int bNoInvoice) {
        this.bNoInvoice = bNoInvoice;
    }

    public void setoAddress(String oAddress) {
        this.oAddress = oAddress;
    }

    public int getoCity() {
        return oCity;
    }

    public void setoCity(int oCity) {
        this.oCity = oCity;
    }

    public String getoContactDay() {
        return oContactDay;
    }

    public void setoContactDay(String oContactDay) {
        this.oContactDay = oContactDay;
    }

    public String getoContactTime() {
        return oContactTime;
    }

    public void setoContactTime(String oContactTime) {
        this.oContactTime = oContactTime;
    }

    public void setoInvoice(String oInvoice) {
        this.oInvoice = oInvoice;
    }

    public void setoOrgan(String oOrgan) {
        this.oOrgan = oOrgan;
    }

    public String getoTel0() {
        return oTel0;
    }

    public void setoTel0(String oTel0) {
        this.oTel0 = oTel0;
    }

    public String getoTel1() {
        return oTel1;
    }

    public void setoTel1(String oTel1) {
        this.oTel1 = oTel1;
    }

    public int getoTrade() {
        return oTrade;
    }

    public void setoTrade(int oTrade) {
        this.oTrade = oTrade;
    }

    public void setuEmail(String uEmail) {
        this.uEmail = uEmail;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public void setuPwd(String uPwd) {
        this.uPwd = uPwd;
    }

    public String getuTel0() {
        return uTel0;
    }

    public void setuTel0(String uTel0) {
        this.uTel0 = uTel0;
    }

    public String getuTel1() {
        return uTel1;
    }

    public void setuTel1(String uTel1) {
        this.uTel1 = uTel1;
    }

    public String getuTel2() {
        return uTel2;
    }

    public void setuTel2(String uTel2) {
        this.uTel2 = uTel2;
    }

    public void setuUid(String uUid) {
        this.uUid = uUid;
    }
}
