/*
 * Adapter for a ranking list that shows at most the first ten entries, each as its 1-based rank,
 * city and money text.
 */
package com.belvodex.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.PaiHangData;
import com.belvodex.utils.base.MyBaseAdapter;

public class PaihangAdapter extends MyBaseAdapter<PaiHangData> {

    @Override
    public int getItemResource() {
        return R.layout.item_list_home_paihang;
    }

    @Override
    public int getCount() {
        // Caps the rows at 10, so 25 entries show ten rows and 4 entries show four.
        return super.getCount() < 10 ? super.getCount() : 10;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvProvince = holder.getView(R.id.tv_province);
        TextView tvMopney = holder.getView(R.id.tv_money);

        PaiHangData paiHangData = datas.get(position);
        // Position 0 shows "1.", so the rank comes from list order, not from the data.
        tvNum.setText((position+1)+".");
        tvProvince.setText(paiHangData.getCity());
        tvMopney.setText(paiHangData.getMoney());

        return convertView;
    }
}
