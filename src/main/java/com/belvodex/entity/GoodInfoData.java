/*
 * Holds a single image_url string with a getter only.
 */
package com.belvodex.entity;

public class GoodInfoData {
    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
