/*
 * Fills each item_list_message row with only the title of its MessageData. The article id stays in
 * datas for click handlers to read, as MessageActivity does.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.MessageData;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * Rows of the message and help lists: the article title.
 */
public class MessageDataAdapter extends MyBaseAdapter<MessageData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_message;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setText(datas.get(position).getTitle());
        return convertView;
    }
}
