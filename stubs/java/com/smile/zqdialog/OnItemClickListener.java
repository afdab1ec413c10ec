// Stand-in for the ZQDialog library (not served): callback with the position picked in a bottom menu.
package com.smile.zqdialog;

public interface OnItemClickListener {
    void onItemClick(int position);
}
