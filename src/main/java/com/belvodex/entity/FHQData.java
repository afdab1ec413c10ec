/*
 * Three read-only strings, fhq_id, fhqz and yffhqz; nothing here computes one from the others.
 */
package com.belvodex.entity;

public class FHQData {
    private String fhq_id;
    private String fhqz;
    private String yffhqz;

    public String getFhq_id() {
        return fhq_id;
    }

    public String getFhqz() {
        return fhqz;
    }

    public String getYffhqz() {
        return yffhqz;
    }
}
