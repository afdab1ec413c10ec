/*
 * Reads seven strings from one JSON entry at construction. No field has a setter, so values cannot
 * change after that.
 */
package com.belvodex.entity;

import org.json.JSONObject;

/**
 * Price entry of one spec combination from spec_goods_price.
 */
public class SPGGPriceData {
    private String key;
    private String price;
    private String price1_scq;
    private String price1_yb;
    private String price2_yb;
    private String price3_yb;
    private String price2_xj;

    /**
     * optString turns a missing key into "" and a number into its text. For example, {"price":9.9}
     * yields "9.9", and an absent price2_xj yields "".
     */
    public SPGGPriceData(JSONObject json) {
        key = json.optString("key");
        price = json.optString("price");
        price1_scq = json.optString("price1_scq");
        price1_yb = json.optString("price1_yb");
        price2_yb = json.optString("price2_yb");
        price3_yb = json.optString("price3_yb");
        price2_xj = json.optString("price2_xj");
    }
}
