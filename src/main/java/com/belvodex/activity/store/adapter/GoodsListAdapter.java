/*
 * Binds Goods into shop-management rows that show an image, the name and the shop price with a
 * yuan sign, using the MyBaseAdapter holder pattern.
 */
package com.belvodex.activity.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.Goods;
import com.belvodex.utils.base.MyBaseAdapter;

public class GoodsListAdapter extends MyBaseAdapter<Goods> {
    @Override
    public int getItemResource() {
        return R.layout.item_goods_shop_manage;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvProductSaleNum = holder.getView(R.id.tv_product_sale_num);
        TextView tvHasNum = holder.getView(R.id.tv_has_num);
        Goods p = datas.get(position);
        tvGoodsName.setText(p.getGoods_name());
        // For example, a shop_price of "9.90" becomes "￥9.90". The string is shown as stored,
        // without reformatting.
        tvPrice.setText("￥"+p.getShop_price());
        // Here the image path is treated as relative and joined to the fixed server base address,
        // unlike GoodsAdapter, which loads it as is.
        Glide.with(convertView.getContext()).load("http://www.shop.example/"+p.getOriginal_img())
                .error(R.drawable.picloaderr).into(ivPic);
        return convertView;
    }
}
