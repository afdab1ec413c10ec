/*
 * Read-only id, name and image strings for one entry; nothing in the class assigns them.
 */
package com.belvodex.entity;

public class GoodsCateData {
    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
