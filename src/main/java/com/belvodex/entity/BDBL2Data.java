/*
 * Serializable pair of strings, bd_id and bd_bl, read through getters. The class declares no
 * setters or constructor.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class BDBL2Data implements Serializable {
    private String bd_id;
    private String bd_bl;

    public String getBd_id() {
        return bd_id;
    }

    public String getBd_bl() {
        return bd_bl;
    }
}
