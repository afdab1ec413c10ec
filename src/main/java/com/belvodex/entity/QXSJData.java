/*
 * Read-only user_id, shop_name and mobile strings; nothing here assigns them.
 */
package com.belvodex.entity;

public class QXSJData {
    private String user_id;
    private String shop_name;
    private String mobile;

    public String getUser_id() {
        return user_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getMobile() {
        return mobile;
    }
}
