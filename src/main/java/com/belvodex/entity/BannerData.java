/*
 * Wraps a single ad_code string behind a getter, with no setter.
 */
package com.belvodex.entity;

public class BannerData {
    private String ad_code;

    public String getAd_code() {
        return ad_code;
    }
}
