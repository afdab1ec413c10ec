/*
 * Holds one item's id, label and image source.
 */
package com.belvodex.entity;

/**
 * One item of a spec category from goodsGG filter_spec.
 */
public class GuiGeData {
    private String item_id;
    private String item;
    private String src;

    /**
     * All three values are fixed here and have no setters, so a change needs a new instance.
     */
    public GuiGeData(String item_id, String item, String src) {
        this.item_id = item_id;
        this.item = item;
        this.src = src;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem() {
        return item;
    }

    public String getSrc() {
        return src;
    }
}
