// Stand-in for the ZQDialog library (not served): a plain working bottom menu that reports the picked item.
package com.smile.zqdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import java.util.List;

public class ZqBottomView<T> {

    private final Context context;
    private List<T> items;
    private ItemClickListener<T> itemClickListener;

    public ZqBottomView(Context context) {
        this.context = context;
    }

    public ZqBottomView<T> setItemsText(List<T> items) {
        this.items = items;
        return this;
    }

    public ZqBottomView<T> setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void show() {
        // Each row shows the item's toString().
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(items.get(which), which);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
