/*
 * Holds one card record as three strings; no code in the class assigns them, so values arrive only
 * through reflection or deserialization.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class BankCard implements Serializable {
    private String id;
    private String cart_no;
    private String bank_name;

    public String getId() {
        return id;
    }

    public String getCart_no() {
        return cart_no;
    }

    public String getBank_name() {
        return bank_name;
    }
}
