/*
 * Lists the user's collected stores through MyBaseAdapter's datas, showing each store's picture,
 * name and address. The picture URL is a fixed host prefix plus getMen_img, and picloaderr is
 * shown if the load fails.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.StoreData;
import com.belvodex.utils.base.MyBaseAdapter;

public class StoreCollectAdapter extends MyBaseAdapter<StoreData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_collect_store;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        TextView tv_store_name = (TextView) holder.getView(R.id.tv_store_name);
        TextView tv_address = (TextView) holder.getView(R.id.tv_address);
        StoreData storeData = datas.get(position);

        Glide.with(convertView.getContext())
                .load("http://www.shop.example/" + storeData.getMen_img())
                .error(R.drawable.picloaderr)
                .into(iv_pic);
        tv_store_name.setText(storeData.getShop_name());
        tv_address.setText(storeData.getAddress());
        return convertView;
    }
}
