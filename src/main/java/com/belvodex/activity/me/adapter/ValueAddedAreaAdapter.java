/*
 * Each row shows a goods item with its picture, shop price and struck-through market price, plus a
 * quantity counter and a buy button. The quantity lives only in the tvNum text, which starts at 1
 * on every bind. Buying sends the goods id, shop price and quantity through buyNow. A successful
 * response is parsed into ComfirmOrderData, its type is set to 2, and ConfirmOrderActivity opens
 * with that data along with the quantity, price and goods id.
 */
package com.belvodex.activity.me.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.store.ConfirmOrderActivity;
import com.belvodex.databinding.ItemValueAddedAreaBinding;
import com.belvodex.entity.ComfirmOrderData;
import com.belvodex.entity.ValueAddedAreaData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.baseadapter.BaseRecyclerViewAdapter;
import com.belvodex.utils.baseadapter.BaseRecyclerViewHolder;

import org.json.JSONObject;

public class ValueAddedAreaAdapter extends BaseRecyclerViewAdapter<ValueAddedAreaData> {

    /**
     * One field shared by all holders: each bind replaces it with a new HttpRequest built from the
     * row's context, so a buy tap uses whichever instance was created last.
     */
    HttpRequest httpRequest = null;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_value_added_area);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ValueAddedAreaData, ItemValueAddedAreaBinding> {
        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final ValueAddedAreaData messageData, int position) {
            httpRequest = new HttpRequest(binding.getRoot().getContext());
            // The count is reset to 1 on each bind, so a quantity chosen on a recycled row does
            // not carry over, and a count is lost once its row scrolls away.
            binding.tvNum.setText("1");
            Glide.with(binding.getRoot().getContext())
                    .load(messageData.getOriginal_img())
                    .error(R.drawable.bg_head_pic_man)
                    .override(300, 300)
                    .into(binding.ivPic);
            binding.tvGoodsName.setText(messageData.getGoods_name());
            binding.tvPrice.setText("¥" + messageData.getShop_price());
            binding.tvGoodsName.setText(messageData.getGoods_name());
            binding.tvMarkPrice.setText("¥" + messageData.getMarket_price());
            // setFlags adds strike-through to the existing paint flags, which marks the market
            // price against the shop price.
            binding.tvMarkPrice.getPaint().setFlags(binding.tvMarkPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.btnDesc.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The count is decremented, and the result is written only if it is at least
                    // 1: 2 becomes 1, while at 1 the text stays 1.
                    int num = Integer.parseInt(binding.tvNum.getText().toString());
                    if (--num >= 1) {
                        binding.tvNum.setText(num + "");
                    }
                }
            });
            binding.btnAddnum.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // There is no upper limit on the count, so 5 becomes 6 on each tap.
                    int num = Integer.parseInt(binding.tvNum.getText().toString());
                    binding.tvNum.setText(++num + "");
                }
            });
            binding.btnPay.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The quantity is sent as the tvNum text rather than a parsed number.
                    httpRequest.buyNow(messageData.getGoods_id(), messageData.getShop_price(), binding.tvNum.getText().toString(), new HttpResultImpl() {
                        @Override
                        public void handleSuccess(JSONObject result) {
                            ComfirmOrderData comfirmOrderData= GsonUtil.parseJsonWithGson(result.toString(),ComfirmOrderData.class);
                            comfirmOrderData.setType(2);
                            Intent intent=new Intent(binding.getRoot().getContext(), ConfirmOrderActivity.class);
                            intent.putExtra("comfirmOrderData",comfirmOrderData);
                            // The count is read again when the response arrives, so a change made
                            // between the tap and the reply is what gets passed on.
                            intent.putExtra("num",binding.tvNum.getText().toString());
                            intent.putExtra("price",messageData.getShop_price());
                            intent.putExtra("goods_id",messageData.getGoods_id());
                            binding.getRoot().getContext().startActivity(intent);
                        }
                    });
                }
            });
        }
    }
}
