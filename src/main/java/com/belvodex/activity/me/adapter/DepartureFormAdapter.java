/*
 * Renders train search results. Each row shows departure and arrival times and stations, run time,
 * train code, one headline price and up to four seat-availability counts. The train_type letter
 * decides both which price is shown and which seat classes are listed, and the fourth seat label
 * is shown or hidden to match.
 */
package com.belvodex.activity.me.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.DepartureFormData;
import com.belvodex.utils.base.MyBaseAdapter;

import java.util.HashMap;
import java.util.List;

public class DepartureFormAdapter extends MyBaseAdapter<DepartureFormData> {

    private OnItemClickListener onItemClickListener = null;
    private HashMap<String, DepartureFormData> selMap = new HashMap<>();
    public DepartureFormAdapter(){
    }

    public DepartureFormAdapter(List<DepartureFormData> datas) {
        super(datas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_train_list;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {

        TextView train_qi_time = (TextView) holder.getView(R.id.train_qi_time);//起始时间
        TextView train_qi_name = (TextView) holder.getView(R.id.train_qi_name);//起始站
        TextView train_duration = (TextView) holder.getView(R.id.train_duration);//时间
        TextView train_numbering = (TextView) holder.getView(R.id.train_numbering);//车次
        TextView train_zong_time = (TextView) holder.getView(R.id.train_zong_time);//结束时间
        TextView train_zong_name = (TextView) holder.getView(R.id.train_zong_name);//目的地
        TextView train_price = (TextView) holder.getView(R.id.train_price);//价格
        TextView train_seat1 = (TextView) holder.getView(R.id.train_seat1);//座位
        TextView train_seat2 = (TextView) holder.getView(R.id.train_seat2);//座位
        TextView train_seat3 = (TextView) holder.getView(R.id.train_seat3);//座位
        TextView train_seat4 = (TextView) holder.getView(R.id.train_seat4);//座位




        DepartureFormData messageData = datas.get(position);
        Log.e("1111111111",""+messageData.getFrom_station_name());
        train_qi_time.setText(messageData.getStart_time());
        train_qi_name.setText(messageData.getFrom_station_name());
        train_duration.setText(messageData.getRun_time());
        train_numbering.setText(messageData.getTrain_code());
        train_zong_time.setText(messageData.getArrive_time());
        train_zong_name.setText(messageData.getTo_station_name());
        // G and D trains show the second-class (edz) price; every other type shows the no-seat
        // (wz) price. For example, type "K" with wz_price "58" shows ￥58.
        if (messageData.getTrain_type().equals("G") || messageData.getTrain_type().equals("D")){
            train_price.setText("￥"+messageData.getEdz_price());
        }else {
            train_price.setText("￥"+messageData.getWz_price());
        }


        // Each branch sets seat4's visibility explicitly because rows are reused; otherwise a row
        // last bound to a four-class train would keep seat4 visible. D trains list first class,
        // second class and sleeper counts.
        if (messageData.getTrain_type().equals("D")){//D
            train_seat1.setText("一等座："+messageData.getYdz_num());
            train_seat2.setText("二等座："+messageData.getEdz_num());
            train_seat3.setText("动卧："+messageData.getDw_num());
            train_seat4.setVisibility(View.GONE);
        } else if (messageData.getTrain_type().equals("G") || messageData.getTrain_type().equals("C")){//G C
            train_seat1.setText("一等座："+messageData.getYdz_num());
            train_seat2.setText("二等座："+messageData.getEdz_num());
            train_seat3.setText("商务座："+messageData.getSwz_num());
            train_seat4.setVisibility(View.GONE);
        }else if (messageData.getTrain_type().equals("T") || messageData.getTrain_type().equals("K")){//T K
            train_seat1.setText("硬座："+messageData.getYz_num());
            train_seat2.setText("硬卧："+messageData.getYw_num());
            train_seat3.setText("软卧："+messageData.getRw_num());
            train_seat4.setText("无座："+messageData.getWz_num());
            train_seat4.setVisibility(View.VISIBLE);
        }
        else if (!messageData.getTrain_type().equals("G") || !messageData.getTrain_type().equals("D")){//所有情况
            train_seat1.setText("硬座："+messageData.getYz_num());
            train_seat2.setText("硬卧："+messageData.getYw_num());
            train_seat3.setText("软卧："+messageData.getRw_num());
            train_seat4.setText("无座："+messageData.getWz_num());
            train_seat4.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public HashMap<String, DepartureFormData> getSelMap() {
        return selMap;
    }
}
