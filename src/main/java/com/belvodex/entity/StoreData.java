/*
 * Read-only men_img, shop_name and address strings.
 */
package com.belvodex.entity;

public class StoreData {
    private String men_img;
    private String shop_name;
    private String address;

    public String getMen_img() {
        return men_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getAddress() {
        return address;
    }
}
