/*
 * Inherits drawing and clamping from ProgressBarView unchanged and only forwards the two standard
 * view constructors.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list-row progress bar; draws like ProgressBarView.
 */
public class ProgressBarView2 extends ProgressBarView {

    public ProgressBarView2(Context context) {
        super(context);
    }

    public ProgressBarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
