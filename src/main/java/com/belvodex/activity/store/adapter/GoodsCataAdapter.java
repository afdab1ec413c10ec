/*
 * RecyclerView adapter over GoodsCateData that shows each category's image through Glide and its
 * name. A tap goes to an optional listener of the nested OnItemClickListener type, along with the
 * holder's position at tap time. The data list is held by reference, and the item count follows
 * its size.
 */
package com.belvodex.activity.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.GoodsCateData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Goods categories of the store home: icon and name; a tap reports the position.
 */
public class GoodsCataAdapter extends RecyclerView.Adapter<GoodsCataAdapter.MyViewHolder> {

    private List<GoodsCateData> datas;
    /**
     * Null until set. Taps are ignored while it is unset.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public GoodsCataAdapter(List<GoodsCateData> datas) {
        this.datas = datas;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tvName.setText(datas.get(position).getName());
        // A failed load shows the picloaderr drawable instead.
        Glide.with(holder.itemView.getContext()).load(datas.get(position).getImage())
                .error(R.drawable.picloaderr).into(holder.ivPic);
        // A new click listener is set on every bind, replacing the one left by whichever item this
        // recycled view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time, not captured at bind time, so it stays
                    // correct after items move. It can be RecyclerView.NO_POSITION (-1) if the
                    // item was removed before the next layout.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the two views once per created holder, so binding needs no findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
