/*
 * Holds one order: ids, status codes, amount strings, an invoice number and its list of Goods.
 * Nothing in the class assigns fields, so values arrive only through reflection or
 * deserialization.
 */
package com.belvodex.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable works for the whole order because ArrayList and Goods are both Serializable.
 */
public class OrderData implements Serializable {
    private String order_id;
    private String order_sn;
    /**
     * status and prom_type are ints and read 0 when never set, while the string fields read null.
     */
    private int status;
    private int prom_type;
    private String order_amount;
    private String total_amount;
    private String goods_price;
    private String invoice_no;
    /**
     * Null until assigned. The getter hands back this same list rather than a copy, so caller
     * edits change the order.
     */
    private ArrayList<Goods> goods;

    public OrderData() {
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStatus() {
        return status;
    }

    public int getProm_type() {
        return prom_type;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public ArrayList<Goods> getGoods() {
        return goods;
    }
}
