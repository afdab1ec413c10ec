package com.belvodex.activity.shangjia.adapter;

import android.view.View;

/**
 * Callback for a tapped item of a list.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
