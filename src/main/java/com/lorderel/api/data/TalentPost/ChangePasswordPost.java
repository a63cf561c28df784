package com.lorderel.api.data.TalentPost;

/**
 * Request for changing a password: the account's own one (changeMyselfPost, AccountNo 0) or that
 * of another account of the company.
 */
public class ChangePasswordPost {
    private int AccountNo;
    private String OldPwd;
    private String NewPwd;

    public ChangePasswordPost(int accountNo, String oldPwd, String newPwd) {
        this.AccountNo = accountNo;
        this.OldPwd = oldPwd;
        this.NewPwd = newPwd;
    }

    public static ChangePasswordPost changeMyselfPost(String oldPwd, String newPwd) {
        return new ChangePasswordPost(0, oldPwd, newPwd);
    }
}
