/*
 * A RecyclerView adapter for codes. Each row shows its code and a button whose look and target
 * depend on getIsself(). A value of 0 opens MutualActivity with the code and id, and a value of 1
 * opens OpenVipActivity with fixed extras plus the code and id. Any other value leaves the
 * button's text and background as they were and makes a tap do nothing.
 */
package com.belvodex.activity.me.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvodex.R;
import com.belvodex.activity.me.MutualActivity;
import com.belvodex.activity.me.OpenVipActivity;
import com.belvodex.databinding.ItemActivationCodeBinding;
import com.belvodex.entity.ActivationCodeData;
import com.belvodex.utils.baseadapter.BaseRecyclerViewAdapter;
import com.belvodex.utils.baseadapter.BaseRecyclerViewHolder;
import com.belvodex.utils.mutils.LogUtils;

public class ActivationCodeAdapter extends BaseRecyclerViewAdapter<ActivationCodeData> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_activation_code);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ActivationCodeData, ItemActivationCodeBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutRes) {
            super(viewGroup, layoutRes);
        }

        @Override
        public void onBindViewHolder(ActivationCodeData messageData, int position) {
            binding.tvBianma.setText(messageData.getCode());
            // Values other than 0 and 1 change neither the background nor the text, so a reused
            // holder keeps what it showed for the item it was last bound to.
            if (messageData.getIsself()==0) {
                binding.tvZhuanzeng.setBackgroundResource(R.drawable.bg_btn_round_red);
                binding.tvZhuanzeng.setText("转 增");
            } else if (messageData.getIsself()==1) {
                binding.tvZhuanzeng.setBackgroundResource(R.drawable.bg_btn_round_red_lv);
                binding.tvZhuanzeng.setText("使 用");
            }
            // The listener is set again on every bind, so it always uses the item currently bound.
            binding.tvZhuanzeng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (messageData.getIsself() ==0){
                        Intent intent1 = new Intent(binding.getRoot().getContext(), MutualActivity.class);
                        intent1.putExtra("code", messageData.getCode());
                        // The "userid" extra is filled from getId(), while the log line prints
                        // getUserid().
                        intent1.putExtra("userid", messageData.getId());
                        LogUtils.e(messageData.getUserid());
                        binding.getRoot().getContext().startActivity(intent1);
                    }else if (messageData.getIsself() ==1){
                            Intent intent = new Intent(binding.getRoot().getContext(), OpenVipActivity.class);
                            // The extras "type" = "hhr" and "type1" = "0" are fixed for every
                            // item.
                            intent.putExtra("type", "hhr");
                            intent.putExtra("type1", "0");
                            intent.putExtra("code", messageData.getCode());
                            intent.putExtra("userid", messageData.getId());
                            binding.getRoot().getContext().startActivity(intent);

                    }

                }
            });

        }
    }
}
