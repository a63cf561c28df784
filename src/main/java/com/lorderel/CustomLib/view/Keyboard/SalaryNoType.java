/*
 * Salary kinds, each carrying an integer code. find maps a code back to its constant by a linear
 * search over values() and returns null when no constant has that code.
 */
package com.lorderel.CustomLib.view.Keyboard;

//薪別Type
public enum SalaryNoType {
    NOT_SALARY(-1),
    NOT_SALARY_CANTZERO(0),
    MONTHLY_SALARY(1),//月薪
    DAILY_SALARY(2),//日薪
    HOURLY_RATE(4),//時薪
    ANNUAL_SALARY(8),//年薪
    PARTIAL_WORK_HOURS(32),//部分工時
    ON_PIECE_PAY(64);//按件計酬

    private final int code;

    SalaryNoType(int i) {
        code = i;
    }

    public static SalaryNoType find(int flag) {
        for (SalaryNoType value : SalaryNoType.values()) {
            if (flag == (value.getCode())) {
                return value;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
