package tw.com.ralderio.onehr1.data.hrone_permissions.perm_enum;

// 以下是客服模式的權限，authority 撈出的 value 可以是多個相加，所以只要確認這個 user 是否符合需求的權限即是
public enum CustomerServicePermissionEnum {
    /**
     * A value of 0 sets no bit, so it cannot be tested by masking; it can only be matched by
     * equality with the whole stored value.
     */
    UNCONFIRMED(0), // 未啟用帳號
    /**
     * Each other constant is a single bit so several can be added into one stored value. They are
     * not declared in numeric order.
     */
    FULL_TIME(1), // 專職
    PART_TIME(2), // 兼職
    PART_TIME_FOR_STUDY(4), // 工讀
    TUTOR(8), // 家教
    SENIOR(16), // 資深
    /**
     * This is a combined mask, not a single bit. 23 = 1 + 2 + 4 + 16, so TUTOR (8) is left out.
     */
    ALL_JOB_PROPERTY(23), // 專職 + 兼職 + 工讀 + 資深：23
    CONTRACT(32), // 合約
    CASE(64), // 派案
    NOT_PUBLISHED_COMPANY(128), // 未刊登公司
    NOT_PUBLISHED_JOB(2048), // 未刊登職缺
    DIRECT_SELLING(256), // 直銷
    INSURANCE(512), // 保險
    EIGHT_INDUSTRY(4096), // 八大
    CAN_CONTACT_JOB_SEEKER(8192), // 可聯絡求職者
    JOB_NEED_TO_VERIFY(16384), // 職缺須確認
    OUTSOURCING(32768), // 委外
    CONTRACT_POINT(1024), // 點數承接合約
    CAN_NOT_MODIFY(131072), // 不可修改
    CAN_NOT_LOGIN(262144), // 不可登入
    LABOR_OUT_B(65536), // 勞派外包B
    PUBLIC_HOUSE(524288), // 公屋案件
    BROKERAGE(1048576), // 仲介
    LABOR_OUT_A(2097152), // 勞派外包A
    NEW_OLD_TRANSFORM(4194304), // 新舊轉換
    CHINA_CHECK(8388608), // 陸配審核
    NEWS(16777216), // 新聞表
    SECURITY_CLEANING_INDUSTRY(33554432), // 保全與清潔產業
    /**
     * 1073741824 = 1 << 30, the highest bit that stays positive in an int.
     */
    HIGH_RISK_CITY(1073741824); // 高風險縣市

    private int value;

    CustomerServicePermissionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
