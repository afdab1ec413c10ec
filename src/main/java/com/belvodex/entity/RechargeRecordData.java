/*
 * Holds one record as five read-only strings. No code in the class assigns them.
 */
package com.belvodex.entity;

public class RechargeRecordData {
    private String order_sn;
    private String add_time;
    private String mobile;
    private String order_amount;
    /**
     * order_status is text, so callers must compare it as a string rather than a number.
     */
    private String order_status;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_status() {
        return order_status;
    }
}
