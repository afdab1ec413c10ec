/*
 * Read-only date, remark and money strings.
 */
package com.belvodex.entity;

public class ZhhzInfoData {
    private String date;
    private String remark;
    private String money;

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }

    public String getMoney() {
        return money;
    }
}
