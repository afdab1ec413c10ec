/*
 * Binds each train-ticket order to a row, filling in the stations, travel date, train number,
 * total amount and creation time, and turning the numeric status code into a readable label. Taps
 * on a row's view button go, with the row position, to the one listener the host registers through
 * setOnItemDeleteClickListener. That listener must be set before any tap.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.CpOrderData;
import com.belvodex.utils.base.MyBaseAdapter;

//网络车票
public class CpOrderAdapter extends MyBaseAdapter<CpOrderData> {

    @Override
    public int getItemResource() {
        return R.layout.item_order_cp;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {

        final TextView train_qi_name = (TextView) holder.getView(R.id.train_qi_name);//起始站
        TextView train_duration = (TextView) holder.getView(R.id.train_duration);//时间
        TextView train_numbering = (TextView) holder.getView(R.id.train_numbering);//车次
        TextView train_zong_name = (TextView) holder.getView(R.id.train_zong_name);//目的地
        TextView train_price = (TextView) holder.getView(R.id.train_price);//价格
        final TextView chakan = (TextView) holder.getView(R.id.chakan);//查看
        TextView zhuangtai = (TextView) holder.getView(R.id.zhuangtai);//状态
        TextView shijian = (TextView) holder.getView(R.id.shijian);//时间



        CpOrderData messageData = datas.get(position);


        shijian.setText(messageData.getCre_time());
        // Placeholder text only: each status from "0" to "8" overwrites it below, so only an
        // unrecognised status leaves the departure-station name showing here.
        zhuangtai.setText(messageData.getFrom_station_name());
        train_qi_name.setText(messageData.getFrom_station_name());
        train_duration.setText(messageData.getTrain_date());
        train_numbering.setText(messageData.getCheci());
        train_zong_name.setText(messageData.getTo_station_name());
        // The amount is shown after the yuan sign, e.g. orderamount "253.5" becomes ￥253.5.
        train_price.setText("￥"+messageData.getOrderamount());
        //订单状态，3等待出票，2占座成功待支付，4出票成功，5出票失败，6正在退票，7有退票成功，8有退票失败
        if (messageData.getStatus().equals("1")){
            zhuangtai.setText("订单失败");
        }else if (messageData.getStatus().equals("2")){
            zhuangtai.setText("占座成功，等待支付");
        }else if (messageData.getStatus().equals("3")){
            zhuangtai.setText("等待出票");
        }else if (messageData.getStatus().equals("4")){
            zhuangtai.setText("出票成功");
        }else if (messageData.getStatus().equals("5")){
            zhuangtai.setText("出票失败");
        }else if (messageData.getStatus().equals("6")){
            zhuangtai.setText("正在退票");
        }else if (messageData.getStatus().equals("7")){
            zhuangtai.setText("有退票成功");
        }else if (messageData.getStatus().equals("8")){
            zhuangtai.setText("有退票失败");
        }else if (messageData.getStatus().equals("0")){
            zhuangtai.setText("待处理");
        }
        // 查看
        chakan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A fresh handler is attached on every bind, so a reused row reports its current
                // position rather than the one it was first built for.
                mOnItemDeleteListener.onDeleteClick(position);//调用接口的方法
            }
        });




        return convertView;
    }

    /**
     * Callback for the per-row view button; despite its name it only receives the order's position
     * in datas.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }

    private onItemDeleteListener mOnItemDeleteListener;

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }



}
