/*
 * Defines display-field flags whose values are distinct powers of two, so they can be combined
 * without overlapping. Values are long because FOREIGN_RECRUIT_MATCH is 2^31, which is beyond int
 * range.
 */
package tw.com.ralderio.onehr1.data.hrone_permissions.perm_enum;

public enum ShowFieldPermissionEnum {
    BIRTH_YEAR(1), // 出生年次
    BIRTH_CONSTELLATION(4), // 出生星座
    BIRTH_CHINESE_ZODIAC(131072), // 出生生肖
    COMPANY_EDITER(32), // 開放職缺於粉紅色冊體編輯
    JOB_EFFECTIVE_DATE(262144), // 有效日不代表時效性
    ADMIN_SWITCHSELF(4096), // 商家功能可切換內外網
    TRACK_MULTIPLE_SEND(33554432), // 追蹤求職者可複選發送
    COMPANY_BENEFIT(268435456), // 不開放後台通知福利
    FOREIGN_RECRUIT_MATCH(2147483648L); // 外國人招募配對

    private long value;

    ShowFieldPermissionEnum(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
