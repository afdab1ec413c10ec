/*
 * Shows a list of goods as rows with picture, name, price and sales count, and reports which row
 * was tapped. The adapter is itself the click listener of every row view. Binding stores the
 * position in the row's tag, and onClick reads it back and hands it, with the view, to the
 * registered listener if there is one.
 */
package com.belvodex.activity.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.Goods;

import java.util.ArrayList;

public class GoodsCollectAdapter extends RecyclerView.Adapter<GoodsCollectAdapter.MyViewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    private ArrayList<Goods> goodses=null;
    public GoodsCollectAdapter(ArrayList<Goods> goodses) {
        this.goodses = goodses;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        // 商品图片
        ImageView ivProductPic;
        // 商品名称
        TextView tvProdutName;
        // 商品价格
        TextView tvProdutPrice;
        // 商品销量
        TextView tvProdutSaleNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivProductPic = (ImageView) itemView.findViewById(R.id.iv_product_pic);
            tvProdutName = (TextView) itemView.findViewById(R.id.tv_product_name);
            tvProdutPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
            tvProdutSaleNum = (TextView) itemView.findViewById(R.id.tv_product_sale_num);
        }
    }

    @Override
    public GoodsCollectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_product, parent, false);
        GoodsCollectAdapter.MyViewHolder viewHolder = new GoodsCollectAdapter.MyViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GoodsCollectAdapter.MyViewHolder holder, int position) {
        Goods goods=goodses.get(position);
        // The tag is set again on each bind, so a recycled row reports the position it shows now,
        // not the one it was created for.
        holder.itemView.setTag(position);
        // 设置商品名称
        holder.tvProdutName.setText(goods.getGoods_name());
        // 设置商品价格
        holder.tvProdutPrice.setText("￥"+goods.getShop_price());
        // 设置商品销量
        holder.tvProdutSaleNum.setText("销量"+goods.getSales_sum()+"笔");
        // 设置商品图片
        Glide.with(holder.itemView.getContext()).load("http://www.mall.example/"+goods.getOriginal_img())// 图片路径
                 .into(holder.ivProductPic);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return goodses.size();
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are ignored.
        if (mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(view,(Integer)view.getTag());
        }
    }
}
