/*
 * Holds one product as nine strings. It is built either empty, for field-by-field filling, or from
 * a JSONObject. Only goods_id and shop_price can be changed afterwards. Every value stays text, so
 * any price or count arithmetic happens in callers.
 */
package com.belvodex.entity;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * Must stay Serializable, because the serializable OrderData holds an ArrayList of Goods, and
 * writing an order out writes each Goods too.
 */
public class Goods implements Serializable {
    private String goods_id;
    private String goods_name;
    private String shop_price;
    private String market_price;
    private String original_img;
    private String sales_sum;
    private String give_integral;
    private String goods_num;
    private String goods_price;

    /**
     * Leaves every field null, unlike the JSON constructor, which never leaves a field null.
     */
    public Goods() {
    }

    /**
     * optString turns a missing key into "" and a number into its text. For example,
     * {"shop_price":12.5} yields "12.5", and goods_num absent yields "".
     */
    public Goods(JSONObject json) {
        goods_id = json.optString("goods_id");
        goods_name = json.optString("goods_name");
        shop_price = json.optString("shop_price");
        market_price = json.optString("market_price");
        original_img = json.optString("original_img");
        sales_sum = json.optString("sales_sum");
        give_integral = json.optString("give_integral");
        goods_num = json.optString("goods_num");
        goods_price = json.optString("goods_price");
    }

    public String getGoods_id() {
        return goods_id;
    }

    /**
     * goods_id and shop_price are the only settable fields; the rest are fixed once built.
     */
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }
}
