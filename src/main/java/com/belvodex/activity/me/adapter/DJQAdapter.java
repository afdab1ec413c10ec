/*
 * A read-only coupon list: each row shows the goods name, the face value, the minimum spend needed
 * to use the coupon and its expiry date, with no selection or click handling.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.WDDJQData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

import java.util.List;

public class DJQAdapter extends MyBaseAdapter<WDDJQData> {

    public DJQAdapter(List<WDDJQData> datas) {
        super(datas);
    }

    public DJQAdapter(){
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_djq;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        TextView tvShiMoney = (TextView) holder.getView(R.id.tv_shi_money);
        TextView tgGoodsName = (TextView) holder.getView(R.id.tg_goods_name);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        WDDJQData wddjqData = datas.get(position);
        tvGoodsName.setText(wddjqData.getGoods_name());
        tvShiMoney.setText(wddjqData.getMoney());
        // Builds the minimum-spend line; for example, condition "100" gives 满100元可使用, meaning
        // usable on orders of at least 100 yuan.
        tgGoodsName.setText(new StringBuffer().append("满").append(wddjqData.getCondition()).append("元可使用"));
        // The end time goes through DateUtils.stampToStr with the yyyy-MM-dd pattern, so only the
        // date follows the 截止日期 label.
        tvNum.setText(new StringBuffer().append("截止日期：").append(DateUtils.stampToStr(wddjqData.getEnd_time(), "yyyy-MM-dd")));

        return convertView;
    }
}
