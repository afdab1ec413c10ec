// Stand-in for the title bar library (not served): click callback for the title bar's right icon.
package com.smile.titlebar;

import android.view.View;

public interface OnIconRightBtnClickListener {
    void onClick(View view);
}
