/*
 * Read-only holder whose three fields are set by no code in this class.
 */
package com.belvodex.entity;

/**
 * One rebate row: amount, remark, time.
 */
public class DealData {
    /**
     * money stays a string, so callers summing rows must parse it themselves.
     */
    private String money;
    private String remark;
    private String add_time;

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getAdd_time() {
        return add_time;
    }
}
