/*
 * Lists the users the current user has invited, with avatar, phone number, invitation time and two
 * membership badges.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.FansData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

public class FansListAdapter extends MyBaseAdapter<FansData> {

    @Override
    public int getItemResource() {
        return R.layout.item_list_fans;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {

        FansData fansData = datas.get(position);
        CircleImageView civPhoto = (CircleImageView) holder.getView(R.id.civ_photo);
        TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView UserType1 = (TextView) holder.getView(R.id.tv_vip);
        TextView UserType4 = (TextView) holder.getView(R.id.tv_hhr);
        // Only the exact string "1" counts as VIP; any other value, including "0", shows 非VIP. The
        // partner flag below follows the same rule.
        if(fansData.getUser_type1().equals("1")){
            UserType1.setText("VIP");
        }else {
            UserType1.setText("非VIP");
        }
        if(fansData.getUser_type4().equals("1")){
            UserType4.setText("合伙人");
        }else {
            UserType4.setText("非合伙人");
        }
        tvPhone.setText(
                new StringBuffer().append("手机：").append(fansData.getMobile()));
        tvDate.setText(
                new StringBuffer().append("邀请时间：").append(DateUtils.stampToStr(fansData.getReg_time())));
        // Glide loads the avatar at a fixed 120x120 size into the circular view, using the row's
        // context. It falls back to the default head drawable if loading fails.
        Glide.with(convertView.getContext()).load(fansData.getHead_pic()).error(R.drawable.bg_head_pic_man).override(120, 120).into(civPhoto);
        return convertView;
    }
}
