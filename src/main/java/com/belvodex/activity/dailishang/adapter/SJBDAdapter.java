/*
 * Starts BDSJAdapter with a new empty list of DealGroupData, so this adapter can be built with no
 * arguments.
 */
package com.belvodex.activity.dailishang.adapter;

import com.belvodex.activity.shangjia.adapter.BDSJAdapter;
import com.belvodex.entity.DealGroupData;

import java.util.ArrayList;

/**
 * The sales-report groups list, started empty.
 */
public class SJBDAdapter extends BDSJAdapter {

    public SJBDAdapter() {
        super(new ArrayList<DealGroupData>());
    }
}
