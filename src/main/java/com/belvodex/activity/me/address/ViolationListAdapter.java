/*
 * Shows traffic violation records as rows of item_violation_list, using one holder type for every
 * view type and copying each record's fields into the bound text views.
 */
package com.belvodex.activity.me.address;

import android.view.ViewGroup;

import com.belvodex.R;
import com.belvodex.databinding.ItemViolationListBinding;
import com.belvodex.entity.ViolationListData;
import com.belvodex.utils.baseadapter.BaseRecyclerViewAdapter;
import com.belvodex.utils.baseadapter.BaseRecyclerViewHolder;

public class ViolationListAdapter extends BaseRecyclerViewAdapter<ViolationListData> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_violation_list);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ViolationListData, ItemViolationListBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(ViolationListData messageData, int position) {
            // Fine, deducted points and late fee share one line, joined with fixed labels and
            // spaces; the values are appended as the getters return them.
            binding.tvItemTop.setText("罚款：" + messageData.getFine() + "     扣分：" + messageData.getDeductPoint() + "     滞纳金:" + messageData.getZhinajin());
            binding.tvCarNo.setText(messageData.getCarNo());
            binding.tvAddress.setText(messageData.getAddress());
            binding.tvBehavior.setText(messageData.getBehavior());
            binding.tvServiceFee.setText("服务费：" + messageData.getServiceFee());
            binding.tvTime.setText(messageData.getTime());

        }
    }
}
