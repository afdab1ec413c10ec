package com.belvodex.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A pay way (code and name) of the "sjbd" list of words().
 */
@Table(name = "sjbd")
public class SjbdDao {

    @Column(name = "paycode", isId = true, autoGen = false)
    private int payCode;

    @Column(name = "payname")
    private String payName;

    public SjbdDao() {
    }

    public SjbdDao(int paycode, String payname) {
        this.payCode = paycode;
        this.payName = payname;
    }

    public int getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    // Shown as the item text in the pay-way list.
    @Override
    public String toString() {
        return payName;
    }
}
