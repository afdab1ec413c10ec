/*
 * Holds one record of five text values: a code, two time stamps, a target user id and a mobile
 * number. It is a Serializable bean whose setters store values without checks.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class MutualData  implements Serializable{
    private String code;
    /**
     * Both times are plain strings with no enforced format, so putting them in time order needs
     * parsing by the caller.
     */
    private String up_time;
    private String use_time;
    private String to_user_id;
    private String mobile;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUp_time() {
        return up_time;
    }

    public void setUp_time(String up_time) {
        this.up_time = up_time;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
