/*
 * Adds a role display name and an opened count to ActiveEmp. The constructor passes roleCode,
 * state and personName to the parent and keeps roleName here.
 */
package tw.com.ralderio.onehr1.data;

import com.lorderel.api.data.TalentData.ActiveEmp;

public class SendMailJobData extends ActiveEmp {
    private String jobRoleString;
    /**
     * Starts at 0 and changes only through setJobOpened.
     */
    private int jobOpened = 0;

    public SendMailJobData(int roleCode, String roleName, int state, String personName) {
        super(roleCode, state, personName);
        this.jobRoleString = roleName;

    }
    public int getJobOpened() {
        return jobOpened;
    }

    public String getJobRoleString() {
        return jobRoleString;
    }

    public void setJobOpened(int jobOpened) {
        this.jobOpened = jobOpened;
    }

    public void setJobRoleString(String jobRoleString) {
        this.jobRoleString = jobRoleString;
    }
}
