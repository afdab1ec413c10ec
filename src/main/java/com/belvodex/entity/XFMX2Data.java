/*
 * Read-only add_time, shop_name, type and total_amount strings; nothing here assigns or parses
 * them.
 */
package com.belvodex.entity;

public class XFMX2Data {
    private String add_time;
    private String shop_name;
    private String type;
    private String total_amount;

    public String getAdd_time() {
        return add_time;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getType() {
        return type;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}
