/*
 * Builds its content in code: a horizontal layout with a ProgressBar and a text, padded by 16dp,
 * with "加载中..." as the default text.
 */
package com.belvodex.customeviews;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Dialog (not closed by an outside touch) with a spinner and a line of text, built in code.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog(Context context, String showText) {
        super(context);
        // Must come before setContentView, since requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels. At density 2.0 this is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(showText);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);

        setContentView(layout);
        // Only outside touches are blocked. The dialog stays cancelable in other ways, such as the
        // back key.
        setCanceledOnTouchOutside(false);
    }
}
