/*
 * Holds an id, name and mobile_name read from JSON or left null by the empty constructor. Only
 * name can change later. toString returns name, so renaming also changes how the object prints.
 */
package com.belvodex.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class GoodsType implements Serializable {
    private String id;
    private String name;
    private String mobile_name;

    public GoodsType() {
    }

    /**
     * optString gives "" for any missing key, so a JSON-built instance never holds null fields.
     */
    public GoodsType(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        mobile_name = json.optString("mobile_name");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Changing name also changes what toString returns.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getMobile_name() {
        return mobile_name;
    }

    // shown by the pickers
    @Override
    public String toString() {
        // Yields null for an instance made by the empty constructor and never named.
        return name;
    }
}
