/*
 * Keeps five text values, among them two money fields and a time, as a Serializable bean with
 * plain accessors and no checks.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class TxMxData implements Serializable {

    /**
     * All five start null. The money fields stay text, so comparing tx_money with user_money needs
     * parsing first.
     */
    private String tx_money,time,shtype,user_money,shstr;

    public String getTx_money() {
        return tx_money;
    }

    public void setTx_money(String tx_money) {
        this.tx_money = tx_money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShtype() {
        return shtype;
    }

    public void setShtype(String shtype) {
        this.shtype = shtype;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getShstr() {
        return shstr;
    }

    public void setShstr(String shstr) {
        this.shstr = shstr;
    }
}
