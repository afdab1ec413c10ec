/*
 * Lists the passengers on one ticket order, showing each name, seat class, seat and price, and
 * sets each row's refund button from the ticket's sta code. Only refundable tickets get a click
 * handler. That handler passes the row position and the button view to the listener registered
 * through setOnItemDeleteClickListener, so the caller can change the button text after asking for
 * a refund.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.TicketDetailData;
import com.belvodex.utils.base.MyBaseAdapter;

public class CporderdetailsAdapter extends MyBaseAdapter<TicketDetailData> {

    @Override
    public int getItemResource() {
        return R.layout.time_recharge_record_xq;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {

        TextView name = (TextView) holder.getView(R.id.name);//名字
        TextView zuoci = (TextView) holder.getView(R.id.zuoci);//座次
        TextView zuowei = (TextView) holder.getView(R.id.zuowei);//座位
        TextView jiage = (TextView) holder.getView(R.id.jiage);//价格
        final TextView sanchu = (TextView) holder.getView(R.id.tuipiao);//退票


        TicketDetailData messageData = datas.get(position);


        name.setText(messageData.getPassengersename());
        zuoci.setText(messageData.getZwname());
        zuowei.setText(messageData.getCxin());
        jiage.setText(messageData.getPrice());

        // Any handler left on a reused row is cleared first, so a ticket that is not refundable
        // never fires the refund callback from an earlier binding.
        sanchu.setOnClickListener(null);
        //1可退票，2退票中，3退票成功，4退票失败
        if (messageData.getSta().equals("1")){
            sanchu.setText("退票");
            //退票
            sanchu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemDeleteListener.onDeleteClick(position,sanchu);//调用接口的方法
                }
            });
        }else if (messageData.getSta().equals("2")){
            sanchu.setText("退票中");
        }else if (messageData.getSta().equals("3")){
            sanchu.setText("退票成功");
        }else if (messageData.getSta().equals("4")){
            sanchu.setText("退票失败");
        }




        return convertView;
    }

    public interface onItemDeleteListener {
        /**
         * sanchu is the tapped button itself, passed so the caller can update its text in place.
         */
        void onDeleteClick(int i,TextView sanchu);
    }

    private onItemDeleteListener mOnItemDeleteListener;

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }



}
