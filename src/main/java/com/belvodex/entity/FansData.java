/*
 * Holds one user row as six read-only strings. No code in the class assigns them, so values arrive
 * only through reflection or deserialization.
 */
package com.belvodex.entity;

public class FansData {
    private String user_id;
    private String head_pic;
    private String mobile;
    private String reg_time;
    /**
     * user_type1 and user_type4 are separate strings; nothing in this class combines or interprets
     * them.
     */
    private String user_type1;
    private String user_type4;

    public String getUser_id() {
        return user_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getUser_type1() {
        return user_type1;
    }

    public String getUser_type4() {
        return user_type4;
    }
}
