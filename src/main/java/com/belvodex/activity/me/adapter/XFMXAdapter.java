/*
 * Fills each list row from one XFMX2Data record. The amount goes on the left and the shop name
 * above the type in the centre. The add time goes on the right, formatted as a date over a time.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.XFMX2Data;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

public class XFMXAdapter extends MyBaseAdapter<XFMX2Data> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_jianglijilu;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvLeft = (TextView) holder.getView(R.id.tv_left);
        TextView tvCenter = (TextView) holder.getView(R.id.tv_center);
        TextView tvRight = (TextView) holder.getView(R.id.tv_right);

        XFMX2Data data = datas.get(position);
        // The newline in the pattern puts the yyyy-MM-dd date and the HH:mm:ss time on separate
        // lines of one TextView.
        tvRight.setText(DateUtils.stampToStr(data.getAdd_time(), "yyyy-MM-dd\nHH:mm:ss"));
        // The shop name and type are joined with a newline so they stack in the centre column.
        tvCenter.setText(data.getShop_name() + "\n" + data.getType());
        tvLeft.setText(data.getTotal_amount());
        return convertView;
    }
}
