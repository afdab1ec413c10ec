/*
 * Lists recharge records, showing for each its order number, a date formatted by
 * DateUtils.stampToStr, the phone number, the amount, and a status text derived from the status
 * string. A tap on the row's status-inquiry view is passed to the registered listener with the row
 * position and the row's status TextView, so the owner can look up the record and rewrite that
 * label in place.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.RechargeRecordData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

public class RechargeAdapter extends MyBaseAdapter<RechargeRecordData> {

    @Override
    public int getItemResource() {
        return R.layout.time_recharge_record;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final TextView item_order_sn = (TextView) holder.getView(R.id.item_order_sn);
        final TextView item_add_time = (TextView) holder.getView(R.id.item_add_time);
        final TextView item_mobile = (TextView) holder.getView(R.id.item_mobile);
        final TextView item_order_amount = (TextView) holder.getView(R.id.item_order_amount);
        final TextView item_order_status = (TextView) holder.getView(R.id.item_order_status);
        final TextView itme_status_iinquiry = (TextView) holder.getView(R.id.itme_status_iinquiry);
        RechargeRecordData messageData = datas.get(position);
        item_order_sn.setText("订单编号：" + messageData.getOrder_sn());
        item_add_time.setText("订单日期：" + DateUtils.stampToStr(messageData.getAdd_time()));
        item_mobile.setText("充值号码：" + messageData.getMobile());
        item_order_amount.setText("充值金额：" + messageData.getOrder_amount());
        // The status is compared as a string: "4" shows success, "5" shows failure, and any other
        // value, for example "1", shows in progress.
        if (messageData.getOrder_status().equals("4")) {
            item_order_status.setText("充值状态：充值成功");
        } else if (messageData.getOrder_status().equals("5")) {
            item_order_status.setText("充值状态：充值失败");
        } else {
            item_order_status.setText("充值状态：充值中");
        }
        // The listener is attached again on every bind, so a recycled row reports its current
        // position rather than an earlier one.
        itme_status_iinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemDeleteClickListener
                // must be called before any tap.
                mOnItemDeleteListener.onDeleteClick(position, item_order_status);
            }
        });
        return convertView;
    }

    /**
     * Receives the position and status TextView for status-inquiry taps; it is set only through
     * setOnItemDeleteClickListener.
     */
    private onItemDeleteListener mOnItemDeleteListener;


    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }


    public interface onItemDeleteListener {
        void onDeleteClick(int i, TextView tv);
    }
}
