package com.belvodex.entity;

import java.io.Serializable;

// Also carries the ratio (bd_id, bd_bl) that it names.
public class BDBLData extends BDBL2Data implements Serializable {
    private String bdbl;
    private String flbl;

    public String getBdbl() {
        return bdbl;
    }

    public String getFlbl() {
        return flbl;
    }
}
