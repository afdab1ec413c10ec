/*
 * Read-only money, date and remark strings; nothing in the class assigns them.
 */
package com.belvodex.entity;

public class MoneyInfoData {
    private String money;
    private String date;
    private String remark;

    public String getMoney() {
        return money;
    }

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }
}
