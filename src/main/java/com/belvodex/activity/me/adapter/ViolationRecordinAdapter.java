/*
 * Binds violation records to RecyclerView rows: each holder copies the fields of one
 * ViolationRecordinData into the row binding. A pay button appears only for status "1" or "0" and
 * opens ViolationPayActivity for that order. A query button requests the order detail and writes
 * the returned sta and status back into the list item. The whole list is then refreshed, so the
 * pay button is shown or hidden again from the new status. The shared httpRequest field is
 * replaced on every bind, so a query click uses the instance from the most recent bind.
 */
package com.belvodex.activity.me.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvodex.R;
import com.belvodex.activity.me.ViolationPayActivity;
import com.belvodex.databinding.ItemViolationRecordingBinding;
import com.belvodex.entity.ViolationRecordinData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.baseadapter.BaseRecyclerViewAdapter;
import com.belvodex.utils.baseadapter.BaseRecyclerViewHolder;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONObject;

public class ViolationRecordinAdapter extends BaseRecyclerViewAdapter<ViolationRecordinData> {
    /**
     * One field shared by every holder of this adapter; onBindViewHolder overwrites it on each
     * bind.
     */
    HttpRequest httpRequest = null;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_violation_recording);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<ViolationRecordinData, ItemViolationRecordingBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);

        }

        @Override
        public void onBindViewHolder(final ViolationRecordinData messageData, final int position) {
            // A new request helper is built per bind from the row's own context.
            httpRequest = new HttpRequest(binding.getRoot().getContext());

            binding.chepai.setText(messageData.getCarno());//车牌
            binding.name.setText(messageData.getContactname());//姓名
            binding.dianhua.setText(messageData.getTel());//电话
            binding.wzYuanyin.setText(messageData.getReason());//违章原因
            binding.feiyong.setText(messageData.getTotal());//总费用
            // sta is the readable label shown here; status is the code tested below to decide
            // whether the row can be paid.
            binding.zhuangtai.setText("状态：" + messageData.getSta());//状态
            binding.tjShijan.setText(messageData.getSubmit_time());//提交时间
            binding.koufen.setText(messageData.getDeductpoint());//扣分
            binding.wzShijian.setText(messageData.getTime());//违章时间
            binding.wzDidian.setText(messageData.getAddress());//违章地点

            // Only the codes "1" and "0" make the row payable; any other code takes the else
            // branch.
            if (messageData.getStatus().equals("1") || messageData.getStatus().equals("0")) {
                binding.zhufu.setVisibility(View.VISIBLE);
                binding.zhufu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(binding.getRoot().getContext(), ViolationPayActivity.class);
                        // The pay screen receives the order id, the total as shown in the row, and
                        // the fixed type "1".
                        intent.putExtra("userorderid", messageData.getUser_orderid());
                        intent.putExtra("total", messageData.getTotal());
                        intent.putExtra("type", "1");
                        binding.getRoot().getContext().startActivity(intent);
                    }
                });
            } else {

                // Hiding is needed on every bind because holders are recycled, and a row that
                // showed the button before could otherwise keep it. INVISIBLE keeps the button's
                // space, so the layout does not shift.
                binding.zhufu.setVisibility(View.INVISIBLE);
            }
            binding.chaxun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //查询

                    httpRequest.orderDetail(1, getData().get(position).getUser_orderid(),new HttpResultImpl(){
                        @Override
                        public void handleSuccess(JSONObject result) {
                            ToastUtils.showShortSafe("查询成功");
                            JSONObject object=result.optJSONObject("result");
                            // The item is looked up by position when the reply arrives.
                            // notifyDataSetChanged rebinds every row, so a returned status of "2",
                            // for example, hides this row's pay button.
                            getData().get(position).setSta(object.optString("sta"));
                            getData().get(position).setStatus(object.optString("status"));
                            notifyDataSetChanged();
                        }
                    });


                }
            });

        }
    }
}
