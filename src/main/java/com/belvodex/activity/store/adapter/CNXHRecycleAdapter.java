/*
 * Binds a list of Goods into RecyclerView rows that show a product image, name, shop price and
 * struck-through market price. onCreateViewHolder inflates each row and registers the adapter
 * itself as that row's click listener. onBindViewHolder stores the row's position in the view's
 * tag. onClick reads that tag back and passes the view and position to the listener given through
 * setOnItemClickListener, if one is set.
 */
package com.belvodex.activity.store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvodex.R;
import com.belvodex.entity.Goods;

import java.util.List;

public class CNXHRecycleAdapter extends RecyclerView.Adapter<CNXHRecycleAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The caller's list is kept by reference rather than copied, so later changes to it show after
     * a notify call. getItemCount calls size() on it.
     */
    private List<Goods> cnxhData = null;


    public CNXHRecycleAdapter(List<Goods> cnxhData) {
        this.cnxhData = cnxhData;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_store_like, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // One listener object serves every row, and the position tag set in onBindViewHolder is
        // the only thing that tells the rows apart.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The tag is set on every bind rather than at creation, because a recycled row view is
        // rebound to other positions. onClick casts this tag back to int.
        holder.itemView.setTag(position);
        holder.tvDesc.setText(cnxhData.get(position).getGoods_name());
        holder.tvProdutPrice.setText("￥" + cnxhData.get(position).getShop_price());
        holder.tvMarkPrice.setText("￥" + cnxhData.get(position).getMarket_price());
        // setFlags replaces all of the paint's flags with the strike-through flag alone rather
        // than adding it to them.
        holder.tvMarkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The entity's relative image path is appended to a fixed server base address.
        // DiskCacheStrategy.ALL keeps both the source image and the transformed image on disk.
        Glide.with(holder.context).load("http://www.shop.example/" + cnxhData.get(position).getOriginal_img()).centerCrop()
                .crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivProductPic);
    }

    @Override
    public int getItemCount() {
        return cnxhData.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before a listener is set are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProductPic;
        TextView tvDesc;
        TextView tvProdutPrice;
        TextView tvMarkPrice;
        ImageButton ibtnAddToCar;
        Context context;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivProductPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvProdutPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvMarkPrice = (TextView) itemView.findViewById(R.id.tv_mark_price);
            ibtnAddToCar = (ImageButton) itemView.findViewById(R.id.ibtn_add_to_shoppingcar);
            // Kept so that onBindViewHolder can give Glide the context the row view belongs to.
            context = itemView.getContext();
        }
    }

}
