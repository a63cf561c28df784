/*
 * Holds one row of the send-mail lists: an attached file name, a CC name and address, and a string
 * no, plus a selected flag. The int constants name the kinds of row that dataMode can mark, from
 * adding a file or CC to choosing reply or meeting time.
 */
package tw.com.ralderio.onehr1.view.sendmail;

public class SendMailAddData {
    public static final int ADD_FILE = 0;
    public static final int ADD_CC = 1;
    public static final int SELECT_MAILTYPE = 2;//回覆類型
    public static final int SELECT_MAILSAMPLE = 3;//邀請信範本
    public static final int SELECT_INTERVIEWKIND = 4;//線上面試方式
    public static final int SELECT_REPLYTIME = 5;
    public static final int SELECT_ZOOMTIME = 6;


    /**
     * Meant to hold one of the constants above; the constructor and setter accept any int without
     * checking.
     */
    private int dataMode;
    private String fileName;
    private String ccName;
    private String ccMail;
    private String no;
    /**
     * Starts false for each new instance; the constructor does not take it, so only setSelected
     * changes it.
     */
    private boolean isSelected = false;

    public SendMailAddData(int dataMode, String fileName, String ccName, String ccMail,String no) {
        this.dataMode = dataMode;
        this.fileName = fileName;
        this.ccName = ccName;
        this.ccMail = ccMail;
        this.no = no;
    }

    public String getCcMail() {
        return ccMail;
    }

    public String getCcName() {
        return ccName;
    }

    public int getDataMode() {
        return dataMode;
    }

    public String getFileName() {
        return fileName;
    }

    public String getNo() {
        return no;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCcMail(String ccMail) {
        this.ccMail = ccMail;
    }

    public void setCcName(String ccName) {
        this.ccName = ccName;
    }

    public void setDataMode(int dataMode) {
        this.dataMode = dataMode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
