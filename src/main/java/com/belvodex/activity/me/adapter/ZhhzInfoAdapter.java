/*
 * Fills rows of the same layout XFMXAdapter uses from ZhhzInfoData records. Each row shows the
 * money on the left, the remark in the centre and the date on the right.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.ZhhzInfoData;
import com.belvodex.utils.base.MyBaseAdapter;

public class ZhhzInfoAdapter extends MyBaseAdapter<ZhhzInfoData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_jianglijilu;
    }

    @Override
    public View getItemView(int position , View convertView , ViewHolder holder) {
        TextView tvRight = (TextView) holder.getView( R.id.tv_right );
        TextView tvCenter = (TextView) holder.getView( R.id.tv_center );
        TextView tvLeft=(TextView) holder.getView(R.id.tv_left);

        // The date string is shown exactly as the record holds it, with no timestamp formatting.
        tvRight.setText(datas.get(position).getDate());
        tvCenter.setText(datas.get(position).getRemark());
        tvLeft.setText(datas.get(position).getMoney());
        return convertView;
    }
}
