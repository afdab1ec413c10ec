/*
 * Id and name pair whose toString gives the name, or null if never set.
 */
package com.belvodex.entity;

public class PCCData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    // shown by the pickers
    @Override
    public String toString() {
        return name;
    }
}
