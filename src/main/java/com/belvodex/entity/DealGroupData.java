package com.belvodex.entity;

import java.util.List;

/**
 * A group of rebate rows (one merchant's sales reports) with its total.
 */
public class DealGroupData {
    private String title;
    private String total;
    private List<DealData> list;

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public List<DealData> getList() {
        return list;
    }
}
