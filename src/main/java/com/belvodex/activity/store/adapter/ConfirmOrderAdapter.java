/*
 * Fills confirm-order list rows from ShopCarData through MyBaseAdapter, which supplies the data
 * list and a view holder for the layout that getItemResource returns. The type flag passed to the
 * constructor decides how the price is labelled: 1 marks it as points, and any other value marks
 * it as yuan.
 */
package com.belvodex.activity.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.ShopCarData;
import com.belvodex.utils.base.MyBaseAdapter;

public class ConfirmOrderAdapter extends MyBaseAdapter<ShopCarData> {


    private int stype = 0;//普通0，积分1
    public ConfirmOrderAdapter(int types) {
        this.stype = types;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_confirm_order;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvNum = holder.getView(R.id.tv_num);
        ShopCarData shopCarData = datas.get(position);
        // The image string is loaded exactly as stored, with no server base address in front. The
        // picloaderr drawable shows if loading fails.
        Glide.with(convertView.getContext()).load(shopCarData.getImg()).error(R.drawable.picloaderr).into(ivPic);
        tvGoodsName.setText(shopCarData.getGoods_name());
        // For example, a price of "20" shows as "积分：20" when stype is 1 and as "￥20" otherwise. No
        // arithmetic is done on the value.
        if(stype==1){
            tvPrice.setText("积分："+shopCarData.getGoods_price());
        }
        else
        {
            tvPrice.setText("￥"+shopCarData.getGoods_price());
        }

        tvNum.setText("X"+shopCarData.getGoods_num());
        return convertView;
    }
}
