/*
 * Holds one train row from a search answer: its codes, its stations by name and code, its times,
 * and a count and price string for each seat code. Every field is a read-only string. No code in
 * the class assigns them, so values arrive only through reflection or deserialization.
 * Serializable lets a whole row be written out and restored with all its values.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class DepartureFormData implements Serializable {
    private String train_code;
    private String train_type;
    private String from_station_name;
    /**
     * Each station is carried twice, as a display name and as a code, so a follow-up lookup can
     * use the code without mapping names back.
     */
    private String from_station_code;
    private String to_station_name;
    private String to_station_code;
    /**
     * Times are kept as raw text; nothing here parses them or checks that arrive_time is after
     * start_time.
     */
    private String start_time;
    private String arrive_time;
    private String run_time;
    /**
     * Seat fields come in count and price pairs per seat code, both as strings, so an empty or
     * non-numeric count must be handled by the caller.
     */
    private String swz_num;
    private String swz_price;
    private String ydz_num;
    private String ydz_price;
    private String edz_num;
    private String edz_price;
    /**
     * For the dw, rw and yw codes the count field has no x but the price field does, as in dw_num
     * and dwx_price. Code that builds field or getter names from one prefix must add that x for
     * these three prices.
     */
    private String dw_num;
    private String dwx_price;
    private String rw_num;
    private String rwx_price;
    private String yw_num;
    private String ywx_price;
    private String yz_num;
    private String yz_price;
    private String wz_num;
    private String wz_price;

    public String getTrain_code() {
        return train_code;
    }

    public String getTrain_type() {
        return train_type;
    }

    public String getFrom_station_name() {
        return from_station_name;
    }

    public String getFrom_station_code() {
        return from_station_code;
    }

    public String getTo_station_name() {
        return to_station_name;
    }

    public String getTo_station_code() {
        return to_station_code;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public String getRun_time() {
        return run_time;
    }

    public String getSwz_num() {
        return swz_num;
    }

    public String getSwz_price() {
        return swz_price;
    }

    public String getYdz_num() {
        return ydz_num;
    }

    public String getYdz_price() {
        return ydz_price;
    }

    public String getEdz_num() {
        return edz_num;
    }

    public String getEdz_price() {
        return edz_price;
    }

    public String getDw_num() {
        return dw_num;
    }

    public String getDwx_price() {
        return dwx_price;
    }

    public String getRw_num() {
        return rw_num;
    }

    public String getRwx_price() {
        return rwx_price;
    }

    public String getYw_num() {
        return yw_num;
    }

    public String getYwx_price() {
        return ywx_price;
    }

    public String getYz_num() {
        return yz_num;
    }

    public String getYz_price() {
        return yz_price;
    }

    public String getWz_num() {
        return wz_num;
    }

    public String getWz_price() {
        return wz_price;
    }
}
