/*
 * Read-only imgs, sta and cre_time strings.
 */
package com.belvodex.entity;

public class ShellChainRecordData {
    private String imgs;
    private String sta;
    private String cre_time;

    public String getImgs() {
        return imgs;
    }

    public String getSta() {
        return sta;
    }

    public String getCre_time() {
        return cre_time;
    }
}
