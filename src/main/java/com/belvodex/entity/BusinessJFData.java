package com.belvodex.entity;

/**
 * One row of the merchant's pending or rebated points lists.
 */
public class BusinessJFData {
    private String jifen;
    private String remark;
    private String add_time;

    public String getJifen() {
        return jifen;
    }

    public String getRemark() {
        return remark;
    }

    public String getAdd_time() {
        return add_time;
    }
}
