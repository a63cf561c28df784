package tw.com.ralderio.onehr1.data;

/**
 *         <code><![CDATA[
 * <INTEGER>0</INTEGER>	【尚未認證】
 * <INTEGER>1</INTEGER>	【全職】
 * <INTEGER>2</INTEGER>	【兼職】
 * <INTEGER>4</INTEGER>	【暑期打工】
 * <INTEGER>8</INTEGER>	【家教】
 * <INTEGER>16</INTEGER>【高階人才】
 * <INTEGER>23</INTEGER>【全部屬性】
 * <INTEGER>32</INTEGER>【派遣】
 * <INTEGER>64</INTEGER>【專案外包】
 * <INTEGER>128</INTEGER>【非公開企業】
 * <INTEGER>2048</INTEGER>【非公開職缺】
 * <INTEGER>256</INTEGER>【直銷】
 * <INTEGER>512</INTEGER>【保險業】
 * <INTEGER>4096</INTEGER>【八大行業】
 * <INTEGER>8192</INTEGER>【可查看求職者】
 * <INTEGER>16384</INTEGER>【陸續補件職缺】
 * <INTEGER>32768</INTEGER>【外包型態】
 * <INTEGER>1024</INTEGER>【紅利點數合約】
 * <INTEGER>131072</INTEGER>【不可修改單位】
 * <INTEGER>262144</INTEGER>【不可登入系統】
 * <INTEGER>65536</INTEGER>【子帳號無人數限制】
 * <INTEGER>524288</INTEGER>【公家單位/排除員工】
 * <INTEGER>1048576</INTEGER>【仲介單位】
 * <INTEGER>2097152</INTEGER>【只能登入舊版系統】
 * <INTEGER>4194304</INTEGER>【新舊版轉換限制】
 * <INTEGER>8388608</INTEGER>【中國資料審核】
 * <INTEGER>16777216</INTEGER>【專家文章】
 * <INTEGER>33554432</INTEGER>【保全業清潔業行業】
 * ]]></code>
 */

public enum CustomerServicePermissionEnum {
    /**
     * Each value except 0 and 23 is a single power of two, usable as a bit flag. 0 means
     * unconfirmed. 23 is the combination 1 + 2 + 4 + 16, which leaves out TUTOR (8).
     */
    UNCONFIRMED(0), FULL_TIME(1), PART_TIME(2), PART_TIME_FOR_STUDY(4), TUTOR(8),
    SENIOR(16), ALL_JOB_PROPERTY(23), CONTRACT(32), CASE(64), NOT_PUBLISHED_COMPANY(128),
    NOT_PUBLISHED_JOB(2048), DIRECT_SELLING(256), INSURANCE(512), EIGHT_INDUSTRY(4096),
    CAN_CONTACT_JOB_SEEKER(8192), JOB_NEED_TO_VERIFY(16384), OUTSOURCING(32768),
    CONTRACT_POINT(1024), CAN_NOT_MODIFY(131072), CAN_NOT_LOGIN(262144),
    NO_LIMIT_FOR_SUB_ACCOUNT(65536), PUBLIC_HOUSE(524288), BROKERAGE(1048576),
    CAN_NOT_LOGIN_OLD_VERSION(2097152), NEW_OLD_TRANSFORM(4194304),
    CHINA_CHECK(8388608), NEWS(16777216), SECURITY_CLEANING_INDUSTRY(33554432);

    /**
     * Declaration order does not follow value order (2048 comes before 256), so ordinal() is not
     * the bit position.
     */
    private int value = 0;

    private CustomerServicePermissionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
