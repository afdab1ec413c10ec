/*
 * A RecyclerView adapter in which each row edits the price and the stock of one specification.
 * Each edit is written back into its GuogeData item, so the data list always holds the typed
 * values. On every bind, the previous watchers are removed before the fields are filled and new
 * watchers are added afterwards. This way, filling a reused row does not write into the item it
 * showed before. index and index1 mark a row whose price or stock field should get focus on its
 * next bind.
 */
package com.belvodex.activity.me.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.belvodex.R;
import com.belvodex.databinding.ItemSpecificationBinding;
import com.belvodex.entity.GuogeData;
import com.belvodex.utils.baseadapter.BaseRecyclerViewAdapter;
import com.belvodex.utils.baseadapter.BaseRecyclerViewHolder;

public class AddingGoodsAdapters extends BaseRecyclerViewAdapter<GuogeData> {
    /**
     * A row position whose field should take focus on the next bind, or -1 for none. After use it
     * is reset to -1, so focus is restored only once.
     */
    private int index = -1;
    private int index1 = -1;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_specification);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<GuogeData, ItemSpecificationBinding> {
        /**
         * These are kept so that the next bind can remove the watchers tied to the previously
         * bound item.
         */
        private TextWatcher jiegeWatcher;
        private TextWatcher kucunWatcher;

        ViewHolder(ViewGroup viewGroup, int layoutRes) {
            super(viewGroup, layoutRes);
        }

        @Override
        public void onBindViewHolder(GuogeData messageData, int position) {
            // The watchers are removed before setText. Otherwise the old watcher would copy the
            // new item's text into the old item.
            binding.etJiege.removeTextChangedListener(jiegeWatcher);
            binding.etKucun.removeTextChangedListener(kucunWatcher);
            binding.huigezhonglan.setText("规格：" + messageData.getGuige());
            // "0" is shown as an empty field, and any other value is shown as it is.
            if (messageData.getPrice_num().equals("0")){
                    binding.etJiege.setText("");
            }else{
                binding.etJiege.setText(messageData.getPrice_num());
            }
            if (messageData.getStore_count_num().equals("0")){
                binding.etKucun.setText("");
            }else{
                binding.etKucun.setText(messageData.getStore_count_num());
            }
            binding.etJiege.addTextChangedListener(jiegeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A cleared field is stored as "", not as "0", so the item can end up holding
                    // "" even though it was loaded as "0".
                    if (TextUtils.isEmpty(s.toString())) {
                        messageData.setPrice_num("");
                    } else {
                        messageData.setPrice_num(s.toString());
                    }
                }
            });
            binding.etKucun.addTextChangedListener(kucunWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        messageData.setStore_count_num("");
                    } else {
                        messageData.setStore_count_num(s.toString());
                    }
                }
            });
            // Focus is cleared on every bind so that a reused view does not keep it. It is given
            // back only to the marked row, with the cursor at the end.
            binding.etJiege.clearFocus();
            if (index != -1 && index == position) {
                binding.etJiege.requestFocus();
                binding.etJiege.setSelection(binding.etJiege.getText().length());
                index = -1;
            }

            binding.etKucun.clearFocus();
            if (index1 != -1 && index1 == position) {
                binding.etKucun.requestFocus();
                binding.etKucun.setSelection(binding.etKucun.getText().length());
                index1 = -1;
            }
        }
    }
}
