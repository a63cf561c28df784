/*
 * Mutable record of a mail type number with a subject and a content string, each replaceable
 * through its setter.
 */
package tw.com.ralderio.onehr1.view.sendmail.data;

public class NewSaveData {
    private String subject, content;
    private int mailtype;

    /**
     * Arguments come in the order type, subject, content, which differs from the order the fields
     * are declared in.
     */
    public NewSaveData(int mailtype, String subject, String content) {
        this.mailtype = mailtype;
        this.subject = subject;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getMailtype() {
        return mailtype;
    }

    public String getSubject() {
        return subject;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMailtype(int mailtype) {
        this.mailtype = mailtype;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
