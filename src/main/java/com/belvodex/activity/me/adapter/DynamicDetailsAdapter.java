/*
 * Shows the comments on a post. Each row has the commenter's name and text, and second-level
 * replies also show a reply label and the name of the user being replied to.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.DynamicDetailsData;
import com.belvodex.utils.base.MyBaseAdapter;

public class DynamicDetailsAdapter extends MyBaseAdapter<DynamicDetailsData> {

    @Override
    public int getItemResource() {
        return R.layout.time_dynamic_details;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {

        TextView item_details_name1 = (TextView) holder.getView(R.id.item_details_name1);//第一个名字
        TextView item_details_huifu = (TextView) holder.getView(R.id.item_details_huifu);//回复
        TextView item_details_name2 = (TextView) holder.getView(R.id.item_details_name2);//第二个名字
        TextView item_details_text = (TextView) holder.getView(R.id.item_details_text);//内容


        item_details_name1.setText(datas.get(position).getUser_name());
        item_details_name2.setText(datas.get(position).getTo_name());
        item_details_text.setText(datas.get(position).getContent());
        //二级消息显示回复对象
        if (datas.get(position).getLevel().equals("2")){
            item_details_huifu.setVisibility(View.VISIBLE);
            item_details_name2.setVisibility(View.VISIBLE);
        } else {
            item_details_huifu.setVisibility(View.GONE);
            item_details_name2.setVisibility(View.GONE);
        }




        return convertView;
    }

}
