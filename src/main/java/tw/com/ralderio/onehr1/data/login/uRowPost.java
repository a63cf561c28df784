/*
 * Serializable carrier for three values that Gson reads from or writes to the JSON keys Uid, uNo
 * and uRow. Until a setter or deserialization fills them, both strings stay null and uNo stays
 * zero.
 */
package tw.com.ralderio.onehr1.data.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class uRowPost implements Serializable {

    @SerializedName("Uid")
    private String uid;
    @SerializedName("uNo")
    private int uNo;
    @SerializedName("uRow")
    private String uRow;

    public String getUid() {
        return uid;
    }

    public int getuNo() {
        return uNo;
    }

    public String getuRow() {
        return uRow;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setuNo(int uNo) {
        this.uNo = uNo;
    }

    public void setuRow(String uRow) {
        this.uRow = uRow;
    }
}
