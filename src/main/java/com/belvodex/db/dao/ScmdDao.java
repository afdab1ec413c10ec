package com.belvodex.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A pay way (code and name) of the "scmd" list of words().
 */
@Table(name = "scmd")
public class ScmdDao {

    @Column(name = "paycode", isId = true, autoGen = false)
    private int payCode;

    @Column(name = "payname")
    private String payName;

    public ScmdDao() {
    }

    public ScmdDao(int paycode, String payname) {
        this.payCode = paycode;
        this.payName = payname;
    }
}
