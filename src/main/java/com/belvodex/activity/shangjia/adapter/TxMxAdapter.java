/*
 * Binds a list of TxMxData rows into a three-column item layout: the tx_money value goes on the
 * left, the shstr text in the middle and the formatted time on the right.
 */
package com.belvodex.activity.shangjia.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.TxMxData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

public class TxMxAdapter extends MyBaseAdapter<TxMxData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_jianglijilu;
    }

    @Override
    public View getItemView(int posison, View convertView, ViewHolder holder) {
        TextView tv_left = holder.getView(R.id.tv_left);
        TextView tv_center = holder.getView(R.id.tv_center);
        TextView tv_right = holder.getView(R.id.tv_right);
        tv_left.setText(datas.get(posison).getTx_money());
        tv_center.setText(datas.get(posison).getShstr());
        // The newline in the pattern puts the date and the time on two lines in the right column.
        tv_right.setText(DateUtils.stampToStr(datas.get(posison).getTime(), "yyyy-MM-dd\nHH:mm:ss"));
        return convertView;
    }
}
