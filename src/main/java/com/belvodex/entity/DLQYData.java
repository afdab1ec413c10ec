/*
 * Serializable pair of strings, dlqy and dlqyid, readable but not settable through the class.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class DLQYData implements Serializable {
    private String dlqy;
    private String dlqyid;

    public String getDlqy() {
        return dlqy;
    }

    public String getDlqyid() {
        return dlqyid;
    }
}
