/*
 * Holds a first-level entry (the source object, description and id) together with either location
 * data or a selected count, depending on which constructor built it; every field can be replaced
 * later through its setter.
 */
package tw.com.ralderio.onehr1.view.job_manage.Data;

public class SelectData {
    private Object firstOutput;
    private String firstdes;
    private String firstid;
    /**
     * The empty-string default only survives when the count constructor is used; the other
     * constructor overwrites it with whatever it is given, null included.
     */
    private String location = "";
    private int selectedcount;
    private int jobopened;

    /**
     * Leaves selectedcount at 0, so an object built this way reports no selections until
     * setSelectedcount is called.
     */
    public SelectData(Object firstOutput, String firstdes, String firstid, String location,int jobopened) {
        this.firstOutput = firstOutput;
        this.firstdes = firstdes;
        this.firstid = firstid;
        this.location = location;
        this.jobopened = jobopened;
    }

    /**
     * Leaves jobopened at 0 and location at the empty string.
     */
    public SelectData(Object firstOutput, String firstdes, String firstid, int selectedcount) {
        this.firstOutput = firstOutput;
        this.selectedcount = selectedcount;
        this.firstdes = firstdes;
        this.firstid = firstid;
    }

    public Object getFirstOutput() {
        return firstOutput;
    }

    public String getFirstdes() {
        return firstdes;
    }

    public String getFirstid() {
        return firstid;
    }

    public int getJobopened() {
        return jobopened;
    }

    public String getLocation() {
        return location;
    }

    public int getSelectedcount() {
        return selectedcount;
    }

    public void setFirstOutput(Object firstOutput) {
        this.firstOutput = firstOutput;
    }

    public void setFirstdes(String firstdes) {
        this.firstdes = firstdes;
    }

    public void setFirstid(String firstid) {
        this.firstid = firstid;
    }

    public void setJobopened(int jobopened) {
        this.jobopened = jobopened;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSelectedcount(int selectedcount) {
        this.selectedcount = selectedcount;
    }
}
