/*
 * Holds type, path and mine strings.
 */
package com.belvodex.entity;

public class IllegalDocumentsDate {
    private String type;
    private String path;
    private String mine;

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    /**
     * path and mine can be replaced after creation; type has no setter and stays as loaded.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public String getMine() {
        return mine;
    }

    public void setMine(String mine) {
        this.mine = mine;
    }
}
