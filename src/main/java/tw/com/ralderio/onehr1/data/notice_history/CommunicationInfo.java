/*
 * Serializable bean for one conversation entry: sender name, image reference, job title, latest
 * message text, reply date string and unread count, each read and written through plain getters
 * and setters with no validation or derived values.
 */
package tw.com.ralderio.onehr1.data.notice_history;

import java.io.Serializable;

/**
 * Every field is a String or an int, so the whole object can go through standard Java
 * serialization, for example in an Android Intent or Bundle.
 */
public class CommunicationInfo implements Serializable {

    private String name;
    private String UploadImg;
    private String jobTitle;
    private String lastContent;
    private String ReplyDate;
    /**
     * Stays 0 until setUnreadCount is called.
     */
    private int unreadCount;

    public String getJobTitle() {
        return jobTitle;
    }

    public String getLastContent() {
        return lastContent;
    }

    public String getName() {
        return name;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getUploadImg() {
        return UploadImg;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The date is kept as the caller's string; it is not parsed or checked.
     */
    public void setReplyDate(String replyDate) {
        ReplyDate = replyDate;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUploadImg(String uploadImg) {
        UploadImg = uploadImg;
    }
}
