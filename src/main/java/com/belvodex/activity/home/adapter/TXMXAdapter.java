/*
 * Binds each YuE into the three-column item_list_jianglijilu row. The type given at construction
 * decides whether the money shows a minus sign.
 */
package com.belvodex.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.YuE;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * Balance rows: money, remark, time.
 */
public class TXMXAdapter extends MyBaseAdapter<YuE> {
    // 2: withdrawals, shown taken off
    private int type;

    public TXMXAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_jianglijilu;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvLeft = holder.getView(R.id.tv_left);
        TextView tvCenter = holder.getView(R.id.tv_center);
        TextView tvRight = holder.getView(R.id.tv_right);
        YuE yuE = datas.get(position);
        // Money "15.00" shows as "-15.00" for type 2 and as "15.00" for any other type; the text
        // is prefixed, not the number negated.
        tvLeft.setText(type == 2 ? "-" + yuE.getMoney() : yuE.getMoney());
        tvCenter.setText(yuE.getRemark());
        // The time string is shown as the response gives it, unlike the rebate rows, which format
        // a timestamp.
        tvRight.setText(yuE.getTime());
        return convertView;
    }
}
