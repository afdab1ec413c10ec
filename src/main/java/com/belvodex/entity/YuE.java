/*
 * Read-only money, remark and time strings.
 */
package com.belvodex.entity;

/**
 * A balance (txmx) row.
 */
public class YuE {
    private String money;
    private String remark;
    private String time;

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }
}
