package com.belvodex.entity;

public class GoodsCateData {
    private String id;

    public String getId() {
        return id;
    }
}
