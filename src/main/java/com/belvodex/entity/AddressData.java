/*
 * Serializable shipping address held as strings. It is built empty or read from a JSONObject, then
 * exposed through getters only.
 */
package com.belvodex.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class AddressData implements Serializable {
    /**
     * Starts as an empty string, unlike the other fields, which stay null after the no-argument
     * constructor.
     */
    private String address_id = "";
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private String is_default;
    /**
     * label is not read from the JSON, so getLabel returns null for objects built either way.
     */
    private String label;

    public AddressData() {
    }

    /**
     * optString returns an empty string for any missing key, so none of these fields ends up null
     * here.
     */
    public AddressData(JSONObject json) {
        address_id = json.optString("address_id");
        consignee = json.optString("consignee");
        mobile = json.optString("mobile");
        province = json.optString("province");
        city = json.optString("city");
        district = json.optString("district");
        address = json.optString("address");
        is_default = json.optString("is_default");
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getLabel() {
        return label;
    }
}
