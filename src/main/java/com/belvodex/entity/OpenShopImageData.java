/*
 * Holds an image id and URL, built from two strings or from JSON.
 */
package com.belvodex.entity;

import org.json.JSONObject;

public class OpenShopImageData {
    private String id;
    private String image_url;

    public OpenShopImageData(String id, String image_url) {
        this.id = id;
        this.image_url = image_url;
    }

    /**
     * optString fills a missing id or image_url with "".
     */
    public OpenShopImageData(JSONObject json) {
        id = json.optString("id");
        image_url = json.optString("image_url");
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    /**
     * Only image_url can be replaced; id stays as built.
     */
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
