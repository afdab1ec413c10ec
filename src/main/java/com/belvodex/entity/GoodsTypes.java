/*
 * Holds an id and name that can only be built from JSON and never changed. toString prints the
 * name.
 */
package com.belvodex.entity;

import org.json.JSONObject;

public class GoodsTypes {
    private String id;
    private String name;

    public GoodsTypes(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    // shown by the pickers
    @Override
    public String toString() {
        // Never null, because optString fills a missing name with "".
        return name;
    }
}
