/*
 * Groups integer and string constants used by the recruiting screens: job type codes, post kinds,
 * resume read status, page names, job role bit flags, job open state and resume action ids.
 * Related codes sit in nested classes, while the role flags and job states sit directly on
 * Recruit.
 */
package tw.com.ralderio.onehr1.view.recruit;

public class Recruit {
    //招募類別
    public static class Type {
        public static final int FULL_TIME = 0;
        public static final int PART_TIME = 1;
        public static final int STUDY_TIME = 2;
        public static final int CENTER_HIGH = 3;
    }

    public static class PostType {
        public static final int LIST = 0;
        public static final int ADD_LIST = 1;
        public static final int DETAIL = 2;
    }

    //履歷狀態
    public static class Status {
        public static final int ALL = 0;
        public static final int UNREAD = 1;
        public static final int READ = 2;
    }

    public static class Page {
        public static final String MATCH = "MATCH";
        public static final String RECRUIT = "RECRUIT";
        public static final String SEARCH = "SEARCH";
    }

    /**
     * Each role flag is a separate bit (1, 2, 4, 16, 32), so roles can be combined with | and
     * tested with &. For example, FULL_TIME | PART_TIME is 3. NOT_MATTER sets no bit. These values
     * differ from the sequential Type codes.
     */
    public static final int NOT_MATTER = 0;
    public static final int FULL_TIME =1; // 全職
    public static final int PART_TIME =1 << 1; // 兼職
    public static final int STUDY_TIME =1 << 2; // 實習
    public static final int CENTER_HIGH =1 << 4; // 中任
    public static final int START_WORK =1 << 5; // 菜鳥


    public static final int JOB_CLOSED = 0;// 招募狀態(0:關閉 1:招募中)
    public static final int JOB_OPENED = 1;// 招募狀態(0:關閉 1:招募中)
    public static final int JOB_NOT_PUBLISH = 2;//職缺未公開

    //個人履歷編輯項目
    public static class ResumeItemOption {
        public static final int RESUMEITEM_FORWARD = 1;
        public static final int RESUMEITEM_SENDMAIL = 2;
        public static final int RESUMEITEM_TRACK = 3;
        public static final int RESUMEITEM_COPY = 4;
        public static final int RESUMEITEM_MISS = 5;
        public static final int RESUMEITEM_HIDESTATUSSHOW = 6;
    }

}
