/*
 * Holds one post record as read-only fields. Nothing in the class assigns them, so values arrive
 * only through reflection or deserialization.
 */
package com.belvodex.entity;

public class CircleOfFriendsData {
    private String id;
    private String user_id;
    private String user_name;
    private String head_pic;
    private String cre_time;
    private String content;
    private String likecount;
    /**
     * islike is the only int field here, so it reads 0 when never set, while the string fields
     * read null.
     */
    private int islike;
    /**
     * imgs and child are plain strings, not lists; any structure inside them is left to callers to
     * parse.
     */
    private String imgs;
    private String child;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getCre_time() {
        return cre_time;
    }

    public String getContent() {
        return content;
    }

    public String getLikecount() {
        return likecount;
    }

    public int getIslike() {
        return islike;
    }

    public String getImgs() {
        return imgs;
    }

    public String getChild() {
        return child;
    }
}
