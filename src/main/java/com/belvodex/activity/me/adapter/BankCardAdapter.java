/*
 * Binds each BankCard's bank name and card number into item_list_bank_card rows; views come from
 * MyBaseAdapter's holder and row data from its datas list.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.BankCard;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * Rows of the bank card list: bank name and card number.
 */
public class BankCardAdapter extends MyBaseAdapter<BankCard> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_bank_card;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvBankName = (TextView) holder.getView(R.id.tv_bank_name);
        TextView tvCardNo = (TextView) holder.getView(R.id.tv_card_no);
        BankCard card = datas.get(position);
        tvBankName.setText(card.getBank_name());
        // The number is shown as the getter returns it; no masking happens here.
        tvCardNo.setText(card.getCart_no());
        return convertView;
    }
}
