/*
 * Holds one review: author head_pic and username, add_time, content and three image fields. All
 * are read-only strings.
 */
package com.belvodex.entity;

public class PingJiaData {
    private String head_pic;
    private String username;
    private String add_time;
    private String content;
    /**
     * Images sit in three fixed fields rather than a list, so an entry holds at most three.
     */
    private String img1;
    private String img2;
    private String img3;

    public String getHead_pic() {
        return head_pic;
    }

    public String getUsername() {
        return username;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }
}
