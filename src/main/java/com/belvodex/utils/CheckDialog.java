/*
 * A dialog showing a goods name, price and image, with two clickable text views. The constructor
 * only stores the values, and initView applies them after onCreate inflates dialog_check, so the
 * views exist only once the dialog is created. A click on tv_fenxiang notifies the listener with
 * confirm true and then dismisses; any other click just dismisses.
 */
package com.belvodex.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;

public class CheckDialog extends Dialog implements View.OnClickListener {
    private CustomRoundAngleImageView ivGoodsImg;
    private TextView tvGoodsName, tvPrice, tvFenxiang, tvGuanbi;
    private Context mContext;
    private String name, price, img;
    private OnCloseListener listener;

    public CheckDialog(Context context, int themeResId, String name, String price, String img, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.price = price;
        mContext = context;
        this.img = img;
        this.name = name;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check);
        initView();
    }

    private void initView() {
        ivGoodsImg =  findViewById(R.id.iv_goods_img);
        tvGoodsName =  findViewById(R.id.tv_goods_name);
        tvPrice =  findViewById(R.id.tv_price);
        tvFenxiang =  findViewById(R.id.tv_fenxiang);
        tvGuanbi =  findViewById(R.id.tv_guanbi);

        tvGuanbi.setOnClickListener(this);
        tvFenxiang.setOnClickListener(this);

        // An empty or null field leaves the text the layout already has.
        if (!TextUtils.isEmpty(name)) {
            tvGoodsName.setText(name);
        }

        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText(price);
        }

        if (!TextUtils.isEmpty(img)) {
            // Glide loads the image from the img string and shows picloaderr if loading fails.
            Glide.with(mContext).load(img).error(R.drawable.picloaderr).into(ivGoodsImg);
        }

    }

    @Override
    public void onClick(View v) {
        // The listener is only ever called with confirm true, and it may be null; the dialog
        // dismisses either way.
        if (v.getId() == R.id.tv_fenxiang) {
            if (listener != null) {
                listener.onClick(this, true);
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
