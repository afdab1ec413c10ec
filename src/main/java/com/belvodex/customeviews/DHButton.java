/*
 * AppCompatButton subclass whose two constructors only pass the context and XML attributes to the
 * parent.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class DHButton extends AppCompatButton {

    public DHButton(Context context) {
        super(context);
    }

    public DHButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
