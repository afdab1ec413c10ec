/*
 * Callback for a click on an item, given the item and its position.
 */
package com.belvodex.utils.baseadapter;

public interface OnItemClickListener<T> {
    void onClick(T o, int position);
}
