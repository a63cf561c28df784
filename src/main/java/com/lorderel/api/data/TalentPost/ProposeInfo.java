/*
 * Holds the six contact fields of one proposer, either filled by the constructor or replaced as a
 * whole with placeholder text through getEmptyInfo.
 */
package com.lorderel.api.data.TalentPost;

import android.content.Context;

import com.lorderel.R;

import java.io.Serializable;

public class ProposeInfo implements Serializable {
    private String Propose_Name;
    private String Propose_Organ;
    private String Propose_Title;
    private String Propose_Email;
    private String Propose_Mobile;
    private String Propose_Tel;

    /**
     * Parameters come in name, organ, title, tel, email, mobile order, which differs from the
     * field declaration order, so positional arguments must follow this signature.
     */
    public ProposeInfo(String propose_Name, String propose_Organ, String propose_Title, String propose_Tel, String propose_Email, String propose_Mobile) {
        Propose_Name = propose_Name;
        Propose_Organ = propose_Organ;
        Propose_Title = propose_Title;
        Propose_Tel = propose_Tel;
        Propose_Email = propose_Email;
        Propose_Mobile = propose_Mobile;
    }

    /**
     * Puts the same localized string_match_null text into all six fields, so every getter returns
     * that one string; it needs a non-null Context to resolve the resource.
     */
    public static ProposeInfo getEmptyInfo(Context context) {
        return new ProposeInfo(context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null));
    }


    public String getEmail() {
        return Propose_Email;
    }

    public String getMobile() {
        return Propose_Mobile;
    }

    public String getName() {
        return Propose_Name;
    }

    public String getOrgan() {
        return Propose_Organ;
    }

    public String getTel() {
        return Propose_Tel;
    }

    public String getTitle() {
        return Propose_Title;
    }
}
