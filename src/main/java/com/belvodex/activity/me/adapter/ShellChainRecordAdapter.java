/*
 * Shows these records in a RecyclerView by reusing the near-store item layout through its binding.
 * For each record the picture comes from a fixed host prefix plus getImgs, the store-name field
 * shows the status text, and the address field shows the creation time.
 */
package com.belvodex.activity.me.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.databinding.ItemListNearStoreBinding;
import com.belvodex.entity.ShellChainRecordData;
import com.belvodex.utils.baseadapter.BaseRecyclerViewAdapter;
import com.belvodex.utils.baseadapter.BaseRecyclerViewHolder;

public class ShellChainRecordAdapter extends BaseRecyclerViewAdapter<ShellChainRecordData> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_near_store);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ShellChainRecordData, ItemListNearStoreBinding> {
        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final ShellChainRecordData messageData, int position) {
            Glide.with(binding.getRoot().getContext())
                    .load("http://www.shop.example/" + messageData.getImgs())
                    .into(binding.ivPic);
            binding.tvStoreName.setText("状态：" + messageData.getSta());
            // Removes any compound drawables the layout puts on the address view, because here
            // that view shows a time, not an address.
            binding.tvAddress.setCompoundDrawables(null, null, null, null);
            binding.tvAddress.setText(messageData.getCre_time());
        }
    }
}
