/*
 * Callback for a long click on an item, given the item and its position.
 */
package com.belvodex.utils.baseadapter;

public interface OnItemLongClickListener<T> {
    void onLongClick(T o,int position);
}
