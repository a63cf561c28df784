/*
 * Pairs a NoticePost with an int role code. Both can be changed through setters, and the
 * NoticePost is kept by reference, so changes to that object show through this wrapper.
 */
package tw.com.ralderio.onehr1.data;

public class NoticeSendPost {
    private NoticePost noticePost;
    private int jobTypeRoleCode;

    public NoticeSendPost(NoticePost noticePost, int jobTypeRoleCode) {
        this.jobTypeRoleCode = jobTypeRoleCode;
        this.noticePost = noticePost;
    }

    public int getJobTypeRoleCode() {
        return jobTypeRoleCode;
    }

    public NoticePost getNoticePost() {
        return noticePost;
    }

    public void setJobTypeRoleCode(int jobTypeRoleCode) {
        this.jobTypeRoleCode = jobTypeRoleCode;
    }

    public void setNoticePost(NoticePost noticePost) {
        this.noticePost = noticePost;
    }
}
