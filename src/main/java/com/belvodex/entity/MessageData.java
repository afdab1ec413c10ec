/*
 * Read-only article_id and title pair; nothing in the class assigns them.
 */
package com.belvodex.entity;

public class MessageData {
    private String article_id;
    private String title;

    public String getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }
}
