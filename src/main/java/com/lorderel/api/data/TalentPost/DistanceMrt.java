/*
 * Adds an int MrtNo to the coordinate pair held by WorkCoordinate. The no-argument constructor
 * leaves MrtNo at 0. The three-argument constructor passes the two coordinates, as strings, to the
 * parent class.
 */
package com.lorderel.api.data.TalentPost;

public class DistanceMrt extends WorkCoordinate {
    private int MrtNo;

    public DistanceMrt() {
        super();
    }

    public DistanceMrt(String mCoorX, String mCoorY, int mMrt) {
        super(mCoorX, mCoorY);
        this.MrtNo = mMrt;
    }

    public int getMrtNo() {
        return MrtNo;
    }

    public void setMrtNo(int mrtNo) {
        MrtNo = mrtNo;
    }

}
