/*
 * Drives the shopping-cart list. Each row shows a product with its current price and
 * struck-through old price, a quantity, a selection toggle and a delete button. The plus, minus
 * and select handlers edit the ShopCarData in the shared data list directly, then redraw the list
 * and call changed(), so the owner set through setOnDataChangeListener is told. Delete goes
 * through the server first and removes the item locally only in the success callback. A type flag
 * chosen at construction switches the price labels between points and plain values.
 */
package com.belvodex.activity.store.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.ShopCarData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.base.MyBaseAdapter;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONObject;

public class ShopCarAdapter extends MyBaseAdapter<ShopCarData> {

    private int gtype = 0;//普通0，积分1
    /**
     * Optional. changed() skips notifying while this is null.
     */
    private OnDataChangeListener onDataChangeListener = null;

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    public ShopCarAdapter(int gtype) {
        super();
        this.gtype = gtype;
    }

    public interface OnDataChangeListener {
        void onChange();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_shop_car;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        TextView tvGonghuoshang = holder.getView(R.id.tv_gonghuoshang);
        TextView tvGoosName = holder.getView(R.id.tv_goods_name);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvPriceOld = holder.getView(R.id.tv_price_old);
        Button btnAdd = holder.getView(R.id.btn_addnum);
        Button btnDesc = holder.getView(R.id.btn_desc);
        EditText et_num = holder.getView(R.id.tv_num);
        ImageButton ibtnDelete = holder.getView(R.id.ibtn_delete);
        ImageButton ibtnChoose = holder.getView(R.id.ibtn_choose);
        ImageView ivPic = holder.getView(R.id.iv_pic);
        tvGoosName.setText(datas.get(position).getGoods_name());
        // In points mode both prices get the points prefix. Otherwise the stored strings are shown
        // bare, with no currency sign.
        if (gtype == 1) {
            tvPriceOld.setText("积分：" + datas.get(position).getMarket_price());
            tvPrice.setText("积分：" + datas.get(position).getGoods_price());
        } else {
            tvPriceOld.setText(datas.get(position).getMarket_price());
            tvPrice.setText(datas.get(position).getGoods_price());
        }
        // The old price is drawn struck through. The anti-alias flag is included here because
        // setFlags replaces every flag the paint already had.
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // goods_num is stored as a string, so it goes straight into the EditText.
        et_num.setText(datas.get(position).getGoods_num());
        ibtnChoose.setSelected(datas.get(position).isChoosed());
        Glide.with(convertView.getContext()).load(datas.get(position).getImg()).error(R.drawable.picloaderr).into(ivPic);
        // position is captured as final, so each handler edits the item at the index this row was
        // bound for.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is kept as a decimal string: it is parsed, stepped by one and written
                // back as text. For example, "3" becomes "4".
                int num = Integer.parseInt(datas.get(position).getGoods_num());
                ++num;
                datas.get(position).setGoods_num(num + "");
                notifyDataSetChanged();
                changed();
            }
        });
        btnDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(datas.get(position).getGoods_num());
                // The lower bound is 1. At "1" the minus button does nothing and no change is
                // reported, so an item leaves the cart only through delete.
                if (num > 1) {
                    --num;
                    datas.get(position).setGoods_num(num + "");
                    notifyDataSetChanged();
                    changed();
                }
            }
        });
        ibtnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the chosen flag. The redraw that follows applies it to ibtnChoose's
                // selected state.
                datas.get(position).setChoosed(!datas.get(position).isChoosed());
                notifyDataSetChanged();
                changed();
            }
        });
        ibtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteShopCardData(datas.get(position), position);
            }
        });
        return convertView;
    }

    private void changed() {
        if (onDataChangeListener != null) {
            onDataChangeListener.onChange();
        }
    }


    /**
     * Only the success callback is overridden, so the row stays in the list until the server
     * reports success.
     */
    private void deleteShopCardData(final ShopCarData s, final int position) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.deleteShopCardData(s.getId(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Shows the server's msg field as a toast. optString gives an empty string if the
                // field is absent.
                ToastUtils.showShortSafe(result.optString("msg"));
                // Removes the item that was tapped, wherever it now sits in the list.
                datas.remove(s);
                notifyDataSetChanged();
                changed();
            }
        });
    }
}
