/*
 * Serializable holder of ids, a role, a job number and a job name, set only through its
 * constructors. Getters use other names: getGuid returns tGids, getName returns jobName and
 * getRole returns tRole.
 */
package tw.com.ralderio.onehr1.data;

import java.io.Serializable;

public class NoticePost implements Serializable {

    private String rNos;
    private String tGids;
    private int tRole;
    private int jobNo;
    private String jobName;
    private int tNo;

    /**
     * Delegates to the full constructor, so NoticePost(2, 7, name) yields rNos "", tGids "" and
     * tNo 0.
     */
    public NoticePost(int tRole, int jobNo, String jobName) {
        this("", "", tRole, jobNo, jobName, 0);
    }

    public NoticePost(String rNos, String tGids, int tRole, int jobNo, String jobName, int tNo) {
        this.rNos = rNos;
        this.tGids = tGids;
        this.tRole = tRole;
        this.jobNo = jobNo;
        this.jobName = jobName;
        this.tNo = tNo;
    }

    public String getGuid() {
        return tGids;
    }

    public int getJobNo() {
        return jobNo;
    }

    public String getName() {
        return jobName;
    }

    public String getRNos() {
        return rNos;
    }

    public int getRole() {
        return tRole;
    }

    public int gettNo() {
        return tNo;
    }
}
