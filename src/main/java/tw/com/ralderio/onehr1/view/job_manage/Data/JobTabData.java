/*
 * Bundles three int values that are fixed once constructed, since there are no setters.
 */
package tw.com.ralderio.onehr1.view.job_manage.Data;

public class JobTabData {
    /**
     * These zero initializers are always overwritten by the only constructor.
     */
    private int jobOpened = 0, jobStatus = 0, tabPosition = 0;

    public JobTabData(int jobOpened, int jobStatus, int tabPosition) {
        this.jobOpened = jobOpened;
        this.jobStatus = jobStatus;
        this.tabPosition = tabPosition;
    }

    public int getJobOpened() {
        return jobOpened;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
