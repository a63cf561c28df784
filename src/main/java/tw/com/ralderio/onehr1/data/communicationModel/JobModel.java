/*
 * A serializable holder for a job number and name, with plain getters and setters and no
 * validation.
 */
package tw.com.ralderio.onehr1.data.communicationModel;

import java.io.Serializable;

public class JobModel implements Serializable {
    /**
     * Stays 0 until it is set.
     */
    private int jobNo;
    private String name;

    public int getJobNo() {
        return jobNo;
    }

    public String getName() {
        return name;
    }

    public void setJobNo(int jobNo) {
        this.jobNo = jobNo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
