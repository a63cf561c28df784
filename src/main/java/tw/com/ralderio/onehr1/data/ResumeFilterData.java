/*
 * Mutable holder for resume filter settings: integer switches, a talent search string, start and
 * end date strings and a sort order. getDetailAll reports whether every switch relevant to a given
 * FilterSwitchView module is 0, which tells a screen whether it is unfiltered. Setters change
 * fields in place without validation.
 */
package tw.com.ralderio.onehr1.data;

import tw.com.ralderio.onehr1.view.filter.FilterSwitchView;

public class ResumeFilterData {

    private int mView;
    private String mSearchTalent;
    private int mGoodMan;
    private int mPic;
    private int mMmemoir;
    private int mStar;
    /**
     * mLang, mCertify and mCorpStaff are not constructor parameters; they start at 0 and change
     * only through their setters.
     */
    private int mLang;
    private int mCertify;
    private int mCorpStaff;
    private int mNational;
    private String mDateS;
    private String mDateE;
    private int orderBy;

    /**
     * Defaults traced through the main constructor: every switch is 0, the search text and both
     * dates are empty strings, and orderBy is 2.
     */
    public ResumeFilterData() {
        this(0, "", 0, 0, 0, 0, "", "", 2, 0);
    }

    /**
     * orderBy is an Integer that is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public ResumeFilterData(int mView, String mSearchTalent, int mGoodMan, int mPic, int mMmemoir, int mStar, String mDateS, String mDateE, Integer orderBy, int mNational) {
        this.mView = mView;
        this.mSearchTalent = mSearchTalent;
        this.mGoodMan = mGoodMan;
        this.mPic = mPic;
        this.mMmemoir = mMmemoir;
        this.mStar = mStar;
        this.mDateS = mDateS;
        this.mDateE = mDateE;
        this.orderBy = orderBy;
        this.mNational = mNational;
    }

    /**
     * Only the switches listed under the module's case are checked; the search text, dates and
     * orderBy never affect the result. Example: FILTER_RECRUIT with mPic 0 but mLang 1 returns
     * false. Module values without a case return false, and a null module throws
     * NullPointerException at the switch.
     */
    public boolean getDetailAll(FilterSwitchView module) {
        switch (module) {
            case FILTER_SEARCH:
            case FILTER_AIMATCH:
            case FILTER_MATCH:
                return (mGoodMan == 0 && mPic == 0 && mMmemoir == 0 && mStar == 0 && mView == 0);
            case FILTER_RECRUIT:
                return (mPic == 0 && mMmemoir == 0 && mCorpStaff == 0 && mCertify == 0 && mLang == 0 && mNational == 0);
            // FILTER_FOLDER looks only at mGoodMan, so other switches may be non-zero and the
            // result is still true.
            case FILTER_FOLDER:
                return (mGoodMan == 0
                );
            default:
                return false;
        }
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getmCertify() {
        return mCertify;
    }

    public int getmCorpStaff() {
        return mCorpStaff;
    }

    public String getmDateE() {
        return mDateE;
    }

    public String getmDateS() {
        return mDateS;
    }

    public int getmGoodMan() {
        return mGoodMan;
    }

    public int getmLang() {
        return mLang;
    }

    public int getmMmemoir() {
        return mMmemoir;
    }

    public int getmNational() {
        return mNational;
    }

    public int getmPic() {
        return mPic;
    }

    public String getmSearchTalent() {
        return mSearchTalent;
    }

    public int getmStar() {
        return mStar;
    }

    public int getmView() {
        return mView;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setmCertify(int mCertify) {
        this.mCertify = mCertify;
    }

    public void setmCorpStaff(int mCorpStaff) {
        this.mCorpStaff = mCorpStaff;
    }

    public void setmDateE(String mDateE) {
        this.mDateE = mDateE;
    }

    public void setmDateS(String mDateS) {
        this.mDateS = mDateS;
    }

    public void setmGoodMan(int mGoodMan) {
        this.mGoodMan = mGoodMan;
    }

    public void setmLang(int mLang) {
        this.mLang = mLang;
    }

    public void setmMmemoir(int mMmemoir) {
        this.mMmemoir = mMmemoir;
    }

    public void setmNational(int mNational) {
        this.mNational = mNational;
    }

    public void setmPic(int mPic) {
        this.mPic = mPic;
    }

    public void setmSearchTalent(String mSearchTalent) {
        this.mSearchTalent = mSearchTalent;
    }

    public void setmStar(int mStar) {
        this.mStar = mStar;
    }

    public void setmView(int mView) {
        this.mView = mView;
    }
}
