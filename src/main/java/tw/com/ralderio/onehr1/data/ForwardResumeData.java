/*
 * Holds six strings, set once by the constructor and read through getters. There are no setters,
 * so changing a value means building a new instance.
 */
package tw.com.ralderio.onehr1.data;

public class ForwardResumeData {

    private String rNo;
    private String tNo;
    private String tRole;
    private String tGid;
    private String eNo;
    private String resumeName;

    /**
     * Argument order matches field order: rNo, tNo, tRole, tGid, eNo, then resumeName; all are
     * strings, so swapped arguments still compile.
     */
    public ForwardResumeData(String rNo, String tNo, String tRole, String tGid, String eNo, String resumeName) {
        this.rNo = rNo;
        this.tNo = tNo;
        this.tRole = tRole;
        this.tGid = tGid;
        this.eNo = eNo;
        this.resumeName = resumeName;
    }

    public String getResumeName() {
        return resumeName;
    }

    public String geteNo() {
        return eNo;
    }

    public String getrNo() {
        return rNo;
    }

    public String gettGid() {
        return tGid;
    }

    public String gettNo() {
        return tNo;
    }

    public String gettRole() {
        return tRole;
    }
}
