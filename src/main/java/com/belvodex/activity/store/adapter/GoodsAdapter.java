/*
 * Shows Goods in the confirm-order row layout as image and name only: the description and quantity
 * views are hidden and the price text is cleared.
 */
package com.belvodex.activity.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.Goods;
import com.belvodex.utils.base.MyBaseAdapter;

public class GoodsAdapter extends MyBaseAdapter<Goods> {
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
        Goods g = datas.get(position);
        // original_img is passed to Glide with no base address in front. The picloaderr drawable
        // shows if the image fails to load.
        Glide.with(convertView.getContext()).load(g.getOriginal_img())
                .error(R.drawable.picloaderr).into(ivPic);
        tvGoodsName.setText(g.getGoods_name());
        // These views are hidden and the price is blanked on every bind, so the shared layout
        // shows nothing of them for any Goods item.
        tvDesc.setVisibility(View.GONE);
        tvPrice.setText("");
        tvNum.setVisibility(View.GONE);
        return convertView;
    }
	
}
