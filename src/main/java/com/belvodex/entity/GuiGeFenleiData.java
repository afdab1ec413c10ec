/*
 * Builds a named group of GuiGeData items from a JSON array, then records one chosen item id and
 * name through setSel. The selection starts as empty strings until setSel is called.
 */
package com.belvodex.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One spec category (e.g. colour) with its items; the adapter stores the user's pick here.
 */
public class GuiGeFenleiData {
    private String name;
    /**
     * Filled once by the constructor, in the order of the source array.
     */
    private List<GuiGeData> data = new ArrayList<>();
    /**
     * Empty strings, not null, until setSel runs, so getters never return null for the selection.
     */
    private String selItemID = "";
    private String selName = "";

    public GuiGeFenleiData(String name, JSONArray items) {
        this.name = name;
        // Each element of items must be a JSON object, because optJSONObject returns null for any
        // other element and the next line then dereferences it.
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            data.add(new GuiGeData(item.optString("item_id"), item.optString("item"), item.optString("src")));
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the field itself as a raw List, not a copy, so changes made through it alter this
     * group.
     */
    public List getData() {
        return data;
    }

    public String getSelItemID() {
        return selItemID;
    }

    public String getSelName() {
        return selName;
    }

    /**
     * Id and name are set together so the stored pick stays a matching pair.
     */
    public void setSel(String selItemID, String selName) {
        this.selItemID = selItemID;
        this.selName = selName;
    }
}
