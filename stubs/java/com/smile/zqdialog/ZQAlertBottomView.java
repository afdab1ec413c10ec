// Stand-in for the ZQDialog library (not served): a plain working bottom menu that reports the picked position.
package com.smile.zqdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

public class ZQAlertBottomView<T> {

    private final Context context;
    private T[] items;
    private OnItemClickListener itemClickListener;

    public ZQAlertBottomView(Context context) {
        this.context = context;
    }

    public ZQAlertBottomView<T> setItemsText(T[] items) {
        this.items = items;
        return this;
    }

    public ZQAlertBottomView<T> setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = String.valueOf(items[i]);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(which);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
