/*
 * Read-only holder of the strings id, code and userid plus an int isself. The class declares only
 * getters, with no setters or constructors.
 */
package com.belvodex.entity;

public class ActivationCodeData {
    private String id;
    private String code;
    private int isself;
    private String userid;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getIsself() {
        return isself;
    }

    public String getUserid() {
        return userid;
    }
}
