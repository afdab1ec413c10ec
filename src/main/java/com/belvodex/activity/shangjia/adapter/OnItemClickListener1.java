/*
 * Callback for reporting a clicked item view and its position.
 */
package com.belvodex.activity.shangjia.adapter;

import android.view.View;

public interface OnItemClickListener1 {
    void onItemClick1(View view, int posison);
}
