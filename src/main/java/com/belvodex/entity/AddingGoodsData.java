/*
 * Holds an id, a name and the spec_item list of specificationbent entries. getSpec_item hands out
 * that list itself, not a copy.
 */
package com.belvodex.entity;

import java.util.List;

public class AddingGoodsData {
    private String id;
    private String name;
    private List<specificationbent> spec_item;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<specificationbent> getSpec_item() {
        return spec_item;
    }
}
