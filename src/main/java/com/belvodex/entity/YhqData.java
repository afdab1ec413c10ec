/*
 * Holds one coupon as seven strings: ids, money, condition, start and end times, and ishave. Only
 * ishave can be changed after loading.
 */
package com.belvodex.entity;

public class YhqData {
    private String coupon_id;
    private String goods_id;
    private String money;
    private String condition;
    private String use_start_time;
    private String use_end_time;
    /**
     * ishave is the only settable field and takes text, so a change must be stored as a string.
     */
    private String ishave;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getMoney() {
        return money;
    }

    public String getCondition() {
        return condition;
    }

    public String getUse_start_time() {
        return use_start_time;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public String getIshave() {
        return ishave;
    }

    public void setIshave(String ishave) {
        this.ishave = ishave;
    }
}
