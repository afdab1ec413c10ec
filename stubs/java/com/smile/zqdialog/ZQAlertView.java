// Stand-in for the ZQDialog library (not served): a plain working confirm dialog with OK and cancel buttons.
package com.smile.zqdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ZQAlertView {

    private final Context context;
    private String text;
    private OnOkListener okListener;
    private OnCancelBtnListener cancelBtnListener;

    public ZQAlertView(Context context) {
        this.context = context;
    }

    public ZQAlertView setText(String text) {
        this.text = text;
        return this;
    }

    public ZQAlertView setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public ZQAlertView setCancelBtnListener(OnCancelBtnListener cancelBtnListener) {
        this.cancelBtnListener = cancelBtnListener;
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
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelBtnListener != null) {
                            cancelBtnListener.onCancel();
                        }
                    }
                })
                .show();
    }
}
