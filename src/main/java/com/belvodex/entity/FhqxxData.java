package com.belvodex.entity;

/**
 * One payout of a dividend voucher (fhq_info "fhq_list").
 */
public class FhqxxData {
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
