/*
 * Holds one cart row: ids, name, count, prices, image and a choosed flag. The count and the flag
 * can change while the row is held. Serializable keeps both with the rest when written out and
 * restored.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class ShopCarData implements Serializable {
    private String id;
    private String goods_id;
    private String goods_name;
    /**
     * The count is text, and its setter takes text, so a numeric change must be converted to a
     * string before storing.
     */
    private String goods_num;
    private String goods_price;
    private String market_price;
    private String img;
    /**
     * Defaults to false; it is the only boolean field and the only state besides goods_num that
     * can be set after loading.
     */
    private boolean choosed;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getImg() {
        return img;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
