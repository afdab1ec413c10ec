/*
 * Carries five product strings, the same keys as Goods, but with no JSON constructor and no
 * setters.
 */
package com.belvodex.entity;

/**
 * Nothing in the class assigns these fields, so values arrive only through reflection or
 * deserialization.
 */
public class ValueAddedAreaData {
    private String goods_id;
    private String goods_name;
    private String shop_price;
    private String market_price;
    private String original_img;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getOriginal_img() {
        return original_img;
    }
}
