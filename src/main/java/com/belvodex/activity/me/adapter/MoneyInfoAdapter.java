/*
 * Fills each row of a fund-detail list with an entry's amount, date and remark, shown exactly as
 * stored. MyBaseAdapter supplies the data list, the row layout from getItemResource and a holder
 * that finds views by id.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.MoneyInfoData;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 *资金明细列表适配器
 */

public class MoneyInfoAdapter extends MyBaseAdapter<MoneyInfoData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_monye_info;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvMoney=(TextView)holder.getView(R.id.tv_money);
        TextView tvDate=(TextView)holder.getView(R.id.tv_date);
        TextView tvRemark=(TextView)holder.getView(R.id.tv_remark);

        tvMoney.setText(datas.get(position).getMoney());
        tvDate.setText(datas.get(position).getDate());
        tvRemark.setText(datas.get(position).getRemark());
        return convertView;
    }
}
