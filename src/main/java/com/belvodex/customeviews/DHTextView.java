/*
 * AppCompatTextView subclass whose two constructors only pass the context and XML attributes to
 * the parent.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DHTextView extends AppCompatTextView {

    public DHTextView(Context context) {
        super(context);
    }

    public DHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
