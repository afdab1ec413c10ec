/*
 * Binds each QXSJData row's shop name and mobile number into item_list_qxsj rows, getting its
 * views through MyBaseAdapter's view holder.
 */
package com.belvodex.activity.dailishang.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.QXSJData;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * Shops in the agent's region: name and phone.
 */
public class QXSJAdapter extends MyBaseAdapter<QXSJData> {

    @Override
    public int getItemResource() {
        return R.layout.item_list_qxsj;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // The holder looks up views inside convertView, which is returned once the texts are set.
        // Row count and data come from the inherited datas list.
        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        TextView tvMobile = holder.getView(R.id.tv_mobile);
        tvShopName.setText(datas.get(position).getShop_name());
        tvMobile.setText(datas.get(position).getMobile());
        return convertView;
    }
}
