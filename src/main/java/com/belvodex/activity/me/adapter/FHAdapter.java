/*
 * Lists dividend entries, each with an ID, the amount accrued so far, a progress bar and the
 * percentage of the target amount reached.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.customeviews.ProgressBarView2;
import com.belvodex.entity.FHQData;
import com.belvodex.utils.base.MyBaseAdapter;

public class FHAdapter extends MyBaseAdapter<FHQData> {


    @Override
    public int getItemResource() {
        return R.layout.item_list_fenhong;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {

        TextView tvId = (TextView) holder.getView(R.id.tv_id);
        TextView tvYfhye = (TextView) holder.getView(R.id.tv_yfhye);
        ProgressBarView2 pvProgress = (ProgressBarView2) holder.getView(R.id.pv_progress);
        TextView tvPress = (TextView) holder.getView(R.id.tv_press);


        FHQData fhqData = datas.get(position);
        tvId.setText(new StringBuffer().append("ID-").append(fhqData.getFhq_id()).toString());
        tvYfhye.setText(new StringBuffer().append("消费增值金额").append(fhqData.getYffhqz()));
        // The percentage is yffhqz over fhqz, rounded to the nearest whole number with Math.rint;
        // e.g. "30" of "120" gives 0.25 * 100 = 25. Both fields must parse as floats, or
        // parseFloat throws.
        int progress = (int) Math.rint((Float.parseFloat(fhqData.getYffhqz()) / Float.parseFloat(fhqData.getFhqz())) * 100);
        tvPress.setText(new StringBuffer().append(progress).append("%"));
        pvProgress.setProgress(progress);


        return convertView;
    }

}
