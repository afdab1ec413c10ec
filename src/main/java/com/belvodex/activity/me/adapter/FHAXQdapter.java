/*
 * Binds each FhqxxData into the shared three-column item_list_jianglijilu row: money on the left,
 * remark in the middle and formatted add time on the right.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.FhqxxData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * Payouts of one dividend voucher: amount, remark, time.
 */
public class FHAXQdapter extends MyBaseAdapter<FhqxxData> {

    @Override
    public int getItemResource() {
        return R.layout.item_list_jianglijilu;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvLeft = holder.getView(R.id.tv_left);
        TextView tvCenter = holder.getView(R.id.tv_center);
        TextView tvRight = holder.getView(R.id.tv_right);
        FhqxxData data = datas.get(position);
        tvLeft.setText(data.getMoney());
        tvCenter.setText(data.getRemark());
        // The timestamp goes through DateUtils.stampToStr with a pattern whose newline splits the
        // date and clock time onto two lines, the same layout the rebate rows use.
        tvRight.setText(DateUtils.stampToStr(data.getAdd_time(), "yyyy-MM-dd\nHH:mm:ss"));
        return convertView;
    }
}
