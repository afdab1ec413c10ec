/*
 * Holds four strings: guige and price, which are read-only, and price_num and store_count_num,
 * which can be replaced after loading.
 */
package com.belvodex.entity;

public class GuogeData {
    private String guige;
    private String price;
    private String price_num;
    private String store_count_num;

    public String getGuige() {
        return guige;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_num() {
        return price_num;
    }

    /**
     * price_num and store_count_num are the only mutable fields; guige and price never change.
     */
    public void setPrice_num(String price_num) {
        this.price_num = price_num;
    }

    public String getStore_count_num() {
        return store_count_num;
    }

    public void setStore_count_num(String store_count_num) {
        this.store_count_num = store_count_num;
    }
}
