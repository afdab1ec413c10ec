/*
 * Describes one violation entry: text for when, where and what happened, a car number and city,
 * whole-number amounts and points, a record id and a flag for whether it can be handled. It stores
 * and returns values only. No total is computed here from fine, zhinajin and serviceFee.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class ViolationListData implements Serializable {

    private String time,code,carNo,cityName,address,behavior;

    private String note,archiveno;//备注，档案编号

    /**
     * These are int, unlike the string amounts in ViolationRecordinData, so they hold whole
     * numbers only and read 0 when never set.
     */
    private int fine,recordId,zhinajin,deductPoint;

    private int serviceFee;//服务费

    /**
     * Defaults to false, so an entry whose flag was never set counts as not handleable.
     */
    private boolean canHandle;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getFine() {
        return fine;
    }

    public void setFine(int fine) {
        this.fine = fine;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getRecordId() {
        return recordId;
    }

    /**
     * recordId reads 0 when unset, so a 0 cannot tell an unset id from a real id of 0.
     */
    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getZhinajin() {
        return zhinajin;
    }

    public void setZhinajin(int zhinajin) {
        this.zhinajin = zhinajin;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDeductPoint() {
        return deductPoint;
    }

    public void setDeductPoint(int deductPoint) {
        this.deductPoint = deductPoint;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public boolean isCanHandle() {
        return canHandle;
    }

    public void setCanHandle(boolean canHandle) {
        this.canHandle = canHandle;
    }

    public int getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getArchiveno() {
        return archiveno;
    }

    public void setArchiveno(String archiveno) {
        this.archiveno = archiveno;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
