/*
 * Shows the user's coupons, each with a checkbox, and allows at most one selected coupon per
 * goods_id at a time. Selection is kept in two places: each item's sel flag, which sets the
 * checkbox when rows are rebound, and selMap, keyed by goods_id, which the host reads through
 * getSelMap. onSel and onDis keep the two in step and then refresh the list. A registered
 * item-click listener hears about each checkbox tap after the selection has been updated.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.WDDJQData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

import java.util.HashMap;
import java.util.List;

public class DJQ2Adapter extends MyBaseAdapter<WDDJQData> {

    private OnItemClickListener onItemClickListener = null;
    /**
     * Maps goods_id to the one selected coupon for that goods; putting a new coupon under the same
     * key first clears the old coupon's sel flag in onSel.
     */
    private HashMap<String, WDDJQData> selMap = new HashMap<>();
    public DJQ2Adapter(){
    }
    public DJQ2Adapter(List<WDDJQData> datas) {
        super(datas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_djq2;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        TextView tvShiMoney = (TextView) holder.getView(R.id.tv_shi_money);
        TextView tgGoodsName = (TextView) holder.getView(R.id.tg_goods_name);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        WDDJQData wddjqData = datas.get(position);
        tvGoodsName.setText(wddjqData.getGoods_name());
        tvShiMoney.setText(wddjqData.getMoney());
        tgGoodsName.setText(new StringBuffer().append("满").append(wddjqData.getCondition()).append("元可使用"));
        // The end time is formatted with the yyyy-MM-dd pattern after the 截止日期 (deadline) label.
        tvNum.setText(new StringBuffer().append("截止日期：").append(DateUtils.stampToStr(wddjqData.getEnd_time(), "yyyy-MM-dd")));

        checkBox.setChecked(datas.get(position).isSel());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the state after the tap, so "checked" means the user
                // has just selected this coupon.
                if (((CheckBox) v).isChecked()) {
                    onSel(position);
                } else {
                    onDis(position);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }


    private void onSel(int position) {
        // Example: coupons A and B share goods_id "7". Selecting A stores it; selecting B then
        // clears A's flag and replaces it, leaving {"7": B} with only B checked after the refresh.
        if (selMap.containsKey(datas.get(position).getGoods_id()))
            selMap.get(datas.get(position).getGoods_id()).setSel(false);
        selMap.put(datas.get(position).getGoods_id(), datas.get(position));
        datas.get(position).setSel(true);
        notifyDataSetChanged();

    }

    /**
     * Removes by goods_id. Because only one coupon per goods_id can hold sel=true, the entry
     * removed is the coupon being unchecked.
     */
    private void onDis(int position) {
        selMap.remove(datas.get(position).getGoods_id());
        datas.get(position).setSel(false);
        notifyDataSetChanged();
    }
    public HashMap<String, WDDJQData> getSelMap() {
        return selMap;
    }
}
