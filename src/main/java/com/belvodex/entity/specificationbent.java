/*
 * Holds an id, an item text and an int bng that starts at 0, in a Serializable bean.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class specificationbent implements Serializable {
    private String id;
    private String item;
    private int bng=0;

    public int getBng() {
        return bng;
    }

    public void setBng(int bng) {
        this.bng = bng;
    }

    /**
     * The accessor pair is named getTiem and setTiem but reads and writes the field item.
     */
    public String getTiem() {
        return item;
    }

    public void setTiem(String tiem) {
        this.item = tiem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
