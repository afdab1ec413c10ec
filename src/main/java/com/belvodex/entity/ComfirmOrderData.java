/*
 * Gathers what an order confirmation step works with: a status code and message, an address,
 * available amounts, the total to pay, a display flag, two spend figures and two lists. The class
 * only stores and returns these values. Nothing here computes money from the lists or checks that
 * the figures agree.
 */
package com.belvodex.entity;

import java.io.Serializable;
import java.util.List;

public class ComfirmOrderData implements Serializable {

    private int status;//状态码
    private String msg;//状态信息
    private AddressData address;//用户信息
    private String kyjf;//可用积分
    private String kyye;//可用余额
    /**
     * Only money is a double. The other amounts are text and must be parsed before they can be
     * compared with it.
     */
    private double money;//总共要支付的钱
    private int gtype;//1是否显示（现金优惠和上次消费额）
    private String scxfye;//上次消费额
    private String sjxfye;//实际消费额
    private List<ShopCarData> result;
    private List<BDBL2Data> bl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AddressData getAddress() {
        return address;
    }

    public void setAddress(AddressData address) {
        this.address = address;
    }

    public String getKyjf() {
        return kyjf;
    }

    public void setKyjf(String kyjf) {
        this.kyjf = kyjf;
    }

    public String getKyye() {
        return kyye;
    }

    public void setKyye(String kyye) {
        this.kyye = kyye;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * The accessors are named getType and setType but read and write the field gtype, so code that
     * goes through them sees the name type. An unset value reads 0.
     */
    public int getType() {
        return gtype;
    }

    public void setType(int type) {
        this.gtype = type;
    }

    public String getScxfye() {
        return scxfye;
    }

    public void setScxfye(String scxfye) {
        this.scxfye = scxfye;
    }

    public String getSjxfye() {
        return sjxfye;
    }

    public void setSjxfye(String sjxfye) {
        this.sjxfye = sjxfye;
    }

    public List<ShopCarData> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getResult. setBl behaves the same way for bl.
     */
    public void setResult(List<ShopCarData> result) {
        this.result = result;
    }

    public List<BDBL2Data> getBl() {
        return bl;
    }

    public void setBl(List<BDBL2Data> bl) {
        this.bl = bl;
    }
}
