/*
 * Fills each list row from one XFMX2Data record on its own row layout. The row shows the amount,
 * the type alone in the centre, and the add time as a date over a time.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.XFMX2Data;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

public class XFMXAdapter2 extends MyBaseAdapter<XFMX2Data>{
    @Override
    public int getItemResource() {
        return R.layout.item_list_jianglijilu2;
    }

    @Override
    public View getItemView(int position , View convertView , ViewHolder holder) {
        TextView tvLeft = (TextView) holder.getView( R.id.tv_left );
        TextView tvCenter = (TextView) holder.getView( R.id.tv_center );
        TextView tvRight = (TextView) holder.getView( R.id.tv_right );

        XFMX2Data data = datas.get( position );
        tvRight.setText(DateUtils.stampToStr(data.getAdd_time(),"yyyy-MM-dd\nHH:mm:ss"));
        // Unlike XFMXAdapter, the shop name is left out, so the centre column holds only the type.
        tvCenter.setText(data.getType());
        tvLeft.setText(data.getTotal_amount());
        return convertView;
    }
}
