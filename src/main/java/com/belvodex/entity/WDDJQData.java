/*
 * Holds one voucher: ids, goods name, money, condition, end_time and a sel flag. Serializable
 * keeps the flag along with the loaded values.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class WDDJQData implements Serializable {
    private String id;
    private String goods_id;
    private String goods_name;
    private String money;
    /**
     * money and condition are kept as text; any threshold check must parse both.
     */
    private String condition;
    private String end_time;
    /**
     * sel is the only mutable field and starts false, so nothing is selected until setSel(true).
     */
    private boolean sel;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMoney() {
        return money;
    }

    public String getCondition() {
        return condition;
    }

    public String getEnd_time() {
        return end_time;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
