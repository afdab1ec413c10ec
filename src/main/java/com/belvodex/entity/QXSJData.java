package com.belvodex.entity;

public class QXSJData {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
