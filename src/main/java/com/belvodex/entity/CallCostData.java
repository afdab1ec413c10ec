/*
 * Pairs an id with a mark_price value, both held as text, in a Serializable bean.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class CallCostData implements Serializable {
    private String id;
    private String mark_price;

    public CallCostData(){

    }

    /**
     * Stores both arguments as given. The empty constructor leaves both fields null.
     */
    public CallCostData(String id, String mark_price){
        this.id=id;
        this.mark_price=mark_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMark_price() {
        return mark_price;
    }

    public void setMark_price(String mark_price) {
        this.mark_price = mark_price;
    }
}
