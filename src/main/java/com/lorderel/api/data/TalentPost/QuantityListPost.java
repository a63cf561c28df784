/*
 * Carries two integer options, Kind and OneOut, which stay 0 until their setters change them.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class QuantityListPost implements Serializable {
    private int Kind;
    private int OneOut;

    public QuantityListPost() {
        Kind=0;
        OneOut=0;
    }

    public void setKind(int kind) {
        Kind = kind;
    }

    public void setOneOut(int oneOut) {
        OneOut = oneOut;
    }
}
