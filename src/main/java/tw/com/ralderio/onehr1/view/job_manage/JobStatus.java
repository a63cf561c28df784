/*
 * Holds public int constants for the open, closed and not published job states.
 */
package tw.com.ralderio.onehr1.view.job_manage;

public class JobStatus {
    public static final int job_close = 0;
    public static final int job_open = 1;
    public static final int job_not_published = 1;
}
