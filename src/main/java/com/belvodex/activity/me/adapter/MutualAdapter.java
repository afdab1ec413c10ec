/*
 * Shows activation-code records as rows of code, using account, use time and gift time. Each time
 * keeps only the text before its first space, and an empty result shows as "无".
 */
package com.belvodex.activity.me.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvodex.R;
import com.belvodex.databinding.ItemMutualBinding;
import com.belvodex.entity.MutualData;
import com.belvodex.utils.baseadapter.BaseRecyclerViewAdapter;
import com.belvodex.utils.baseadapter.BaseRecyclerViewHolder;
import com.belvodex.utils.mutils.LogUtils;

public class MutualAdapter extends BaseRecyclerViewAdapter<MutualData> {
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_mutual);
    }

    private class ViewHolder extends BaseRecyclerViewHolder <MutualData,ItemMutualBinding >{
        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }
        public void onBindViewHolder(MutualData messageData, int position) {
            // Both raw time strings are logged before they are cut down.
            LogUtils.e(messageData.getUp_time());
            LogUtils.e(messageData.getUse_time());
            // split(" ") keeps the text before the first space, so "X Y" becomes "X"; an empty
            // string splits to a single empty element, and that is then shown as "无".
            String[] temp1=messageData.getUp_time().split(" ");
            String[] temp2=messageData.getUse_time().split(" ");
            String Up_time=temp1[0];
            String Use_time=temp2[0];
            if(TextUtils.isEmpty(Up_time)){
                Up_time="无";
            }
            if(TextUtils.isEmpty(Use_time)){
               Use_time="无";
            }
            // Each line adds a fixed Chinese caption in front of its value.
            binding.tvJhm.setText("激活码："+messageData.getCode());
            binding.tvSyzh.setText("使用账户："+messageData.getMobile());
            binding.sysj.setText("使用时间："+Use_time);
            binding.zssj.setText("赠送时间："+Up_time);
        }
    }
}
