/*
 * Holds one order record as eight read-only strings. No code in the class assigns them or converts
 * any of them to numbers or dates.
 */
package com.belvodex.entity;

public class CpOrderData {
    private String id;
    private String cre_time;
    private String from_station_name;
    private String to_station_name;
    private String checi;
    private String train_date;
    /**
     * orderamount and status stay text, so callers must parse or compare them as strings.
     */
    private String orderamount;
    private String status;

    public String getId() {
        return id;
    }

    public String getCre_time() {
        return cre_time;
    }

    public String getFrom_station_name() {
        return from_station_name;
    }

    public String getTo_station_name() {
        return to_station_name;
    }

    public String getCheci() {
        return checi;
    }

    public String getTrain_date() {
        return train_date;
    }

    public String getOrderamount() {
        return orderamount;
    }

    public String getStatus() {
        return status;
    }
}
