/*
 * Numeric permission codes, one constant per permission, with the code read through getValue.
 */
package tw.com.ralderio.onehr1.data.hrone_permissions;

public enum UserPermissionEnum {
    MANAGE_COMPANY_DATA(6),
    BLOCK_JOB_SEEKER(13),
    MANAGE_BOOK_MYSELF(24),
    MANAGE_BOOK_ALL(25),
    MANAGE_JOB_MYSELF(26),
    MANAGE_JOB_ALL(27),
    MANAGE_SAMPLE_MYSELF(28),
    MANAGE_SAMPLE_ALL(29),
    MANAGE_TRACK_FOLDER_MYSELF(30),
    MANAGE_TRACK_FOLDER_ALL(31),
    CAN_MODIFY_PASSWORD(38),
    CAN_DELETE_SAMPLE(45),
    CAN_USE_RENEW(46),
    /**
     * Codes are not in declaration order (CAN_BUY_AD is 21, MEMBER_PUBLISHED is 9), so ordinal()
     * differs from getValue(); use getValue for the numeric code.
     */
    CAN_BUY_AD(21),
    CAN_DELETE_BOOK(48),
    CAN_DELETE_TRACK(49),
    CAN_DELETE_JOB(50),
    MANAGE_RECRUIT(51),
    MANAGE_REMARK(52),
    CAN_ADD_MODIFY_JOB(53),
    CAN_OPEN_CLOSE_JOB(54),
    MEMBER_PUBLISHED(9);

    private int value;


    private UserPermissionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
