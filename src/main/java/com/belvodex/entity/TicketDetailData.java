/*
 * Holds one ticket row as eight read-only strings. No code in the class assigns them, so values
 * arrive only through reflection or deserialization.
 */
package com.belvodex.entity;

public class TicketDetailData {
    private String passengersename;
    private String zwname;
    private String cxin;
    private String price;
    /**
     * sta and price are kept as text; nothing here interprets the status or parses the price.
     */
    private String sta;
    private String ticket_no;
    private String passporttypeseid;
    private String passportseno;

    public String getPassengersename() {
        return passengersename;
    }

    public String getZwname() {
        return zwname;
    }

    public String getCxin() {
        return cxin;
    }

    public String getPrice() {
        return price;
    }

    public String getSta() {
        return sta;
    }

    public String getTicket_no() {
        return ticket_no;
    }

    public String getPassporttypeseid() {
        return passporttypeseid;
    }

    public String getPassportseno() {
        return passportseno;
    }
}
