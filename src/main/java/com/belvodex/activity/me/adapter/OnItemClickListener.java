package com.belvodex.activity.me.adapter;

import android.view.View;

/**
 * Row click of the RecyclerView adapters in this package.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
