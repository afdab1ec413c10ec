/*
 * Holds one product listing as thirteen strings, covering ids, category, prices, stock, sales,
 * sale flag and content and image fields. Only is_on_sale can be changed after loading.
 * Serializable keeps every value when an instance is written out and restored.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class MyGoodaDatd implements Serializable {
    private String goods_id;
    private String goods_name;
    /**
     * Category is carried both as cat_id and as cat_name, so display needs no separate lookup.
     */
    private String cat_id;
    private String cat_name;
    private String market_price;
    private String shop_price;
    private String store_count;
    private String sales_sum;
    /**
     * is_on_sale is the only field with a setter, and it takes text, so a toggled state must be
     * written back as a string.
     */
    private String is_on_sale;
    private String original_img;
    /**
     * goods_content, banner and detail_img are single strings; any list or markup inside them is
     * left to callers.
     */
    private String goods_content;
    private String banner;
    private String detail_img;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getStore_count() {
        return store_count;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public String getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(String is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public String getBanner() {
        return banner;
    }

    public String getDetail_img() {
        return detail_img;
    }
}
