/*
 * Read-only shop record; nothing in the class assigns its six strings.
 */
package com.belvodex.entity;

/**
 * A shop of the near_index / near_more / search_shop answers.
 */
public class NearStoreData {
    private String shop_id;
    private String shop_name;
    private String men_img;
    private String address;
    /**
     * distance is text, so sorting it as strings puts "10" before "9"; numeric order needs parsing
     * first.
     */
    private String distance;
    private String comment;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getMen_img() {
        return men_img;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getComment() {
        return comment;
    }
}
