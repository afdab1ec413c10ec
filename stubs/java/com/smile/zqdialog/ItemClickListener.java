// Stand-in for the ZQDialog library (not served): callback with the item and position picked in a bottom menu.
package com.smile.zqdialog;

public interface ItemClickListener<T> {
    void onItemClick(T item, int position);
}
