/*
 * Renders product review rows: the reviewer's avatar, name, review date and text, plus up to three
 * optional photos. Each photo slot is filled and shown only when its path is non-empty, and is
 * hidden otherwise, so the number of visible photos follows the data. Avatar and photo paths are
 * relative and get the server base address in front.
 */
package com.belvodex.activity.store.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.PingJiaData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

public class GoodsPJAdapter extends MyBaseAdapter<PingJiaData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_pingjia;
    }
    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        CircleImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView img1=holder.getView(R.id.iv_img_1);
        ImageView img2=holder.getView(R.id.iv_img_2);
        ImageView img3=holder.getView(R.id.iv_img_3);
        PingJiaData pingJiaData = datas.get(position);
        // A failed or missing avatar falls back to the default head picture, not the generic
        // load-error image.
        Glide.with(convertView.getContext()).load("http://www.shop.example/"+pingJiaData.getHead_pic()).error(R.drawable.bg_head_pic_man).into(ivPic);
        tvName.setText(pingJiaData.getUsername());
        // add_time is formatted by DateUtils.stampToStr with a pattern that gives year, month and
        // day separated by dots.
        tvDate.setText(DateUtils.stampToStr(pingJiaData.getAdd_time(),"yyyy.MM.dd"));
        tvContent.setText(pingJiaData.getContent());


        Log.e("TGA",""+pingJiaData.getImg1());
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // slot. Both branches set visibility, so each slot's state depends only on the current
        // item.
        if(!TextUtils.isEmpty(pingJiaData.getImg1())){
            Glide.with(convertView.getContext()).load("http://www.shop.example/"+pingJiaData.getImg1()).error(R.drawable.picloaderr).into(img1);
            img1.setVisibility(View.VISIBLE);
        }else{
            img1.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(pingJiaData.getImg2())){
            Glide.with(convertView.getContext()).load("http://www.shop.example/"+pingJiaData.getImg2()).error(R.drawable.picloaderr).into(img2);
            img2.setVisibility(View.VISIBLE);
        }else{
            img2.setVisibility(View.GONE);
        }
        // For example, if img1 and img3 are set and img2 is empty, slots one and three are shown
        // and slot two is gone.
        if(!TextUtils.isEmpty(pingJiaData.getImg3())){
            Glide.with(convertView.getContext()).load("http://www.shop.example/"+pingJiaData.getImg3()).error(R.drawable.picloaderr).into(img3);
            img3.setVisibility(View.VISIBLE);
        }else{
            img3.setVisibility(View.GONE);
        }

        return convertView;
    }
}
