/*
 * Holds one order record tied to violation records, with 34 text fields. The fields cover who
 * placed it, the car, contact details, attached files, amounts, several time stamps, payment and
 * status. It is a plain Serializable bean: each field has one getter and one setter, each setter
 * stores its argument as given, and nothing is validated or derived. Amounts, days and points are
 * text here, so any arithmetic needs parsing by the caller.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class ViolationRecordinData implements Serializable {

    /**
     * Every field defaults to null. recordids holds all ids in one string, and recordjson and
     * filesjson hold text this class never parses, so splitting or decoding them is left to
     * whoever reads them.
     */
    private String id,user_id,user_orderid,jhorderid,recordids,carno,dirfileno,dirno,cartype,contactname,tel,recordjson,files,
                   filesjson,reason,note,address,total,overduefine,servicefee,fakuan,overduedays,deductpoint,time,cre_time,
                   submit_time,file_time,pay_time,up_time,pay_type,cz_id,status,remark,sta;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_orderid() {
        return user_orderid;
    }

    public void setUser_orderid(String user_orderid) {
        this.user_orderid = user_orderid;
    }

    public String getJhorderid() {
        return jhorderid;
    }

    public void setJhorderid(String jhorderid) {
        this.jhorderid = jhorderid;
    }

    public String getRecordids() {
        return recordids;
    }

    /**
     * Replaces the whole id string at once. There is no method to add or remove a single id.
     */
    public void setRecordids(String recordids) {
        this.recordids = recordids;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getDirfileno() {
        return dirfileno;
    }

    public void setDirfileno(String dirfileno) {
        this.dirfileno = dirfileno;
    }

    public String getDirno() {
        return dirno;
    }

    public void setDirno(String dirno) {
        this.dirno = dirno;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRecordjson() {
        return recordjson;
    }

    /**
     * Stores the text unchanged. Nothing checks that it parses or that it matches recordids.
     */
    public void setRecordjson(String recordjson) {
        this.recordjson = recordjson;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getFilesjson() {
        return filesjson;
    }

    public void setFilesjson(String filesjson) {
        this.filesjson = filesjson;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * total is not computed from fakuan, overduefine and servicefee. It holds whatever was last
     * set, so the four values can disagree.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getOverduefine() {
        return overduefine;
    }

    public void setOverduefine(String overduefine) {
        this.overduefine = overduefine;
    }

    public String getServicefee() {
        return servicefee;
    }

    public void setServicefee(String servicefee) {
        this.servicefee = servicefee;
    }

    public String getFakuan() {
        return fakuan;
    }

    public void setFakuan(String fakuan) {
        this.fakuan = fakuan;
    }

    /**
     * overduedays is text, so compare it as a number only after parsing. As strings, "10" sorts
     * before "9".
     */
    public String getOverduedays() {
        return overduedays;
    }

    public void setOverduedays(String overduedays) {
        this.overduedays = overduedays;
    }

    public String getDeductpoint() {
        return deductpoint;
    }

    public void setDeductpoint(String deductpoint) {
        this.deductpoint = deductpoint;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * cre_time, submit_time, file_time, pay_time and up_time, like time, are independent strings
     * with no format check, so their order in time is not enforced.
     */
    public String getCre_time() {
        return cre_time;
    }

    public void setCre_time(String cre_time) {
        this.cre_time = cre_time;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getUp_time() {
        return up_time;
    }

    public void setUp_time(String up_time) {
        this.up_time = up_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    /**
     * pay_type and cz_id are text as well, so a numeric code must be parsed before it can be
     * compared as a number.
     */
    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getCz_id() {
        return cz_id;
    }

    public void setCz_id(String cz_id) {
        this.cz_id = cz_id;
    }

    /**
     * status and sta are two separate fields. Setting one leaves the other as it was.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSta() {
        return sta;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }
}
