/*
 * Binds each AddressData from MyBaseAdapter's datas into a row showing the consignee, the mobile
 * number, the joined address and a default marker.
 */
package com.belvodex.activity.store.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.AddressData;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * Rows of the shipping address lists: consignee, phone, full address and a default tag.
 */
public class AddressAdapter extends MyBaseAdapter<AddressData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_address;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        TextView tvDefault = (TextView) holder.getView(R.id.tv_default);
        AddressData data = datas.get(position);
        tvName.setText(data.getConsignee());
        tvPhone.setText(data.getMobile());
        // The parts are joined with no separators, in the order province, city, district, street
        // address.
        tvAddress.setText(data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());
        // Only the exact string "1" shows the tag. Any other value, including null, hides it with
        // GONE so it takes no space.
        tvDefault.setVisibility("1".equals(data.getIs_default()) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
