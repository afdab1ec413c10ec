/*
 * Holds one reply record as seven read-only strings. No code in the class assigns them.
 */
package com.belvodex.entity;

public class DynamicDetailsData {
    private String id;
    /**
     * rid and level are kept as raw strings; this class neither links records through rid nor
     * compares levels.
     */
    private String rid;
    private String user_id;
    private String user_name;
    private String to_name;
    private String content;
    private String level;

    public String getId() {
        return id;
    }

    public String getRid() {
        return rid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getContent() {
        return content;
    }

    public String getLevel() {
        return level;
    }
}
