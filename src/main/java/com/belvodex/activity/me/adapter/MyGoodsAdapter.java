/*
 * Lists the seller's own goods with price, stock and sales, and lets each row put its item on or
 * off sale or delete it through one server call, goodsOns. Rows are bound through a generated data
 * binding. After a successful call the adapter changes the item or the list in place and redraws
 * every row with notifyDataSetChanged. The request object and the target state are fields shared
 * by all rows, so each click works out the state from its own item before sending.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.databinding.ItemGoodsListBinding;
import com.belvodex.entity.MyGoodaDatd;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.baseadapter.BaseRecyclerViewAdapter;
import com.belvodex.utils.baseadapter.BaseRecyclerViewHolder;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONObject;

public class MyGoodsAdapter extends BaseRecyclerViewAdapter<MyGoodaDatd> {
    /**
     * Replaced on every bind by one built from that row's context; a click uses whichever was
     * built last.
     */
    private HttpRequest httpRequest = null;
    /**
     * Target sale state sent with the next on/off request, either "0" or "1".
     */
    private String type;
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyGoodsAdapter.ViewHolder(parent, R.layout.item_goods_list);
    }

    private class ViewHolder extends BaseRecyclerViewHolder <MyGoodaDatd,ItemGoodsListBinding >{
        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }
        @Override
        public void onBindViewHolder(final MyGoodaDatd messageData, final int position) {
            httpRequest = new HttpRequest(binding.getRoot().getContext());
            Glide.with(binding.getRoot().getContext()).load("http://www.mall.example/" + messageData.getOriginal_img()).into(binding.ivGoodsImg);
            binding.tvGoodsPrice.setText("￥" + messageData.getShop_price());//商品价格
            binding.tvGoodsSalesVolume.setText("销量：" + messageData.getSales_sum());//销量
            binding.tvGoodsName.setText(messageData.getGoods_name());
            binding.tvGoodsStock.setText("库存：" + messageData.getStore_count());
            // Storing the item itself, not its position, lets the success callback compare by
            // identity later.
            binding.tvGoodsShelf.setTag(messageData);
            // An on-sale item ("1") offers the take-down action and a "0" item offers the put-up
            // action; for example, "1" shows 下架 and sets type to "0".
            if (messageData.getIs_on_sale().equals("1")) {
                binding.tvGoodsShelf.setText("下架");
                type = "0";
            } else if (messageData.getIs_on_sale().equals("0")) {
                binding.tvGoodsShelf.setText("上架");
                type = "1";
            }
            // The listener is replaced on each bind and captures this bind's item, so a click
            // always acts on the item the row shows.
            binding.tvGoodsShelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //上架/下架：目标状态取自当前这一项
                    if (messageData.getIs_on_sale().equals("1")) {
                        type = "0";
                    } else if (messageData.getIs_on_sale().equals("0")) {
                        type = "1";
                    }
                    // The third argument is the target state: "0" or "1" here, "2" for delete
                    // below. On success, the clicked item is flipped, its label swapped while this
                    // row still shows it, and the list refreshed so the label follows the item.
                    httpRequest.goodsOns(1, messageData.getGoods_id(), type, new HttpResultImpl() {
                        @Override
                        public void handleSuccess(JSONObject result) {
                            ToastUtils.showShortSafe(result.optString("msg"));
                            if (messageData.getIs_on_sale().equals("1")) {
                                messageData.setIs_on_sale("0");
                            } else if (messageData.getIs_on_sale().equals("0")) {
                                messageData.setIs_on_sale("1");
                            }
                            if (binding.tvGoodsShelf.getTag() == messageData) {
                                binding.tvGoodsShelf.setText(messageData.getIs_on_sale().equals("1") ? "下架" : "上架");
                            }
                            MyGoodsAdapter.this.notifyDataSetChanged();
                        }
                    });
                }

            });
            binding.tvGoodsDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除
                    httpRequest.goodsOns(1, messageData.getGoods_id(), "2", new HttpResultImpl() {
                        @Override
                        public void handleSuccess(JSONObject result) {
                            ToastUtils.showShortSafe(result.optString("msg"));
                            // Removes the clicked item itself, then refreshes the
                            // whole list so the remaining rows rebind with their new positions.
                            data.remove(messageData);
                            MyGoodsAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            });
        }

    }
}
