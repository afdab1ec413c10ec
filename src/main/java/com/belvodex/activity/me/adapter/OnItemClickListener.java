package com.belvodex.activity.me.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
