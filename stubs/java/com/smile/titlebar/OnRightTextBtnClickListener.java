// Stand-in for the title bar library (not served): click callback for the title bar's right text.
package com.smile.titlebar;

import android.view.View;

public interface OnRightTextBtnClickListener {
    void onClick(View view);
}
