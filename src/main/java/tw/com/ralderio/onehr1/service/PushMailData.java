/*
 * Holds the three strings of one push notice (action, value and job name), set once in the
 * constructor and only read back through getters.
 */
package tw.com.ralderio.onehr1.service;

public class PushMailData {
    private String notifyAction;
    private String noticeValue;
    private String noticeJobName;

    public PushMailData(String notifyAction, String noticeValue, String noticeJobName) {
        this.notifyAction = notifyAction;
        this.noticeValue = noticeValue;
        this.noticeJobName = noticeJobName;
    }

    public String getNoticeJobName() {
        return noticeJobName;
    }

    public String getNoticeValue() {
        return noticeValue;
    }

    public String getNotifyAction() {
        return notifyAction;
    }
}
