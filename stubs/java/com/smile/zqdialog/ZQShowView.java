// Stand-in for the ZQDialog library (not served): a plain working message dialog with one OK button.
package com.smile.zqdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ZQShowView {

    private final Context context;
    private String text;
    private OnOkListener okListener;

    public ZQShowView(Context context) {
        this.context = context;
    }

    public ZQShowView setText(String text) {
        this.text = text;
        return this;
    }

    public ZQShowView setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okListener != null) {
                            okListener.onOk();
                        }
                    }
                })
                .show();
    }
}
