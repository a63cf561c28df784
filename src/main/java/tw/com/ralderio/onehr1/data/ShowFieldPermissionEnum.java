/*
 * Each constant holds a distinct single-bit value, so several can be combined in one int and
 * tested with bitwise AND.
 */
package tw.com.ralderio.onehr1.data;

public enum ShowFieldPermissionEnum {
    BIRTH_YEAR(0x01),
    BIRTH_CONSTELLATION(0x04),
    BIRTH_CHINESE_ZODIAC(0x20000),
    COMPANY_EDITER(0x20),
    JOB_EFFECTIVE_DATE(0x40000),
    ADMIN_SWITCHSELF(0x1000),
    TRACK_MULTIPLE_SEND(0x2000000),
    COMPANY_BENEFIT(0x10000000);
    private int value;

    ShowFieldPermissionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
