package com.belvodex.entity;

import java.io.Serializable;

public class BDBLData implements Serializable {
    private String bdbl;
    private String flbl;

    public String getBdbl() {
        return bdbl;
    }

    public String getFlbl() {
        return flbl;
    }
}
