/*
 * Turns the goods of a single order into list rows, and starts with an empty list when built
 * without arguments, so getCount is then 0. For each row, getView inflates a new row or reuses a
 * recycled one, finds its child views through ViewHolder.get, writes the goods name, quantity and
 * price, and has Glide load the picture. The picture URL is a fixed host prefix plus the goods'
 * image path, with picloaderr shown if the load fails.
 */
package com.belvodex.activity.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.Goods;
import com.belvodex.utils.ViewHolder;

import java.util.ArrayList;

public class OrderGoodsListAdapter extends BaseAdapter {

    private ArrayList<Goods> goodses = new ArrayList<>();

    public OrderGoodsListAdapter(ArrayList<Goods> goodses) {
        // Stores the caller's list reference instead of copying it, so the rows reflect whatever
        // that list holds when the list view next asks for them.
        this.goodses = goodses;
    }

    public OrderGoodsListAdapter() {
    }

    @Override
    public int getCount() {
        return goodses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null only when there is no recycled row; otherwise the old row is
        // refilled, which is why every shown field is written below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_order_content, parent, false);
        }
        ImageView iv_pic = ViewHolder.get(convertView, R.id.iv_pic);
        TextView tv_product = ViewHolder.get(convertView, R.id.tv_product);
        TextView tv_category = ViewHolder.get(convertView, R.id.tv_category);
        TextView tv_price = ViewHolder.get(convertView, R.id.tv_price);
        TextView tv_num = ViewHolder.get(convertView, R.id.tv_num);
        Goods goods = goodses.get(position);
        tv_product.setText(goods.getGoods_name());
        // The category is set to empty text so that a reused row never keeps a value it showed for
        // earlier goods.
        tv_category.setText("");
        // The quantity is prefixed with "X", so a count of 3 shows as "X3".
        tv_num.setText("X" + goods.getGoods_num());
        tv_price.setText("￥" + goods.getGoods_price());
        Glide.with(convertView.getContext())
                .load("http://www.shop.example/" + goods.getOriginal_img())
                .error(R.drawable.picloaderr)
                .into(iv_pic);
        return convertView;
    }
}
