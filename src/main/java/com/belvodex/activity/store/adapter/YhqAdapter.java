/*
 * Lists coupons, each with its amount, minimum-spend condition, validity period and a claim
 * button. Tapping the button on an unclaimed coupon asks the server to claim it. On success the
 * item's ishave flag becomes "1", and the redraw switches the row to the claimed background,
 * colour and label. An ishave value of "1" is the only one treated as claimed.
 */
package com.belvodex.activity.store.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.YhqData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.base.MyBaseAdapter;

import org.json.JSONObject;

public class YhqAdapter extends MyBaseAdapter<YhqData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_yhq;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvMinMoney = holder.getView(R.id.tv_min_money);
        TextView tvDateMark = holder.getView(R.id.tv_date_mark);
        TextView tvHava = holder.getView(R.id.tv_hava);
        TextView tvRMB = holder.getView(R.id.tv_rmb);
        LinearLayout lyContain = holder.getView(R.id.ly_contain);
        tvMoney.setText(datas.get(position).getMoney());
        // Builds the condition line. For example, a condition of "100" gives "满100使用".
        tvMinMoney.setText(new StringBuffer("满").append(datas.get(position).getCondition()).append("使用"));
        // Both timestamps go through DateUtils.stampToStr with a year-month-day pattern and are
        // joined by a spaced dash after the "有效期" label.
        tvDateMark.setText(new StringBuffer("有效期").append(DateUtils.stampToStr(datas.get(position).getUse_start_time(), "yyyy-MM-dd")).
                append(" - ").append(DateUtils.stampToStr(datas.get(position).getUse_end_time(), "yyyy-MM-dd")));
        tvHava.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // ishave is read when the button is tapped, so a coupon already claimed sends no
                // request. equals is called on this value, so it must be non-null.
                if (!datas.get(position).getIshave().equals("1")) {
                    getCoupon(datas.get(position).getCoupon_id(), datas.get(position).getGoods_id(), position);
                }

            }
        });
        // One colour is chosen per state and applied to all five text views below, so the whole
        // row switches together.
        int txColor = 0;
        if (datas.get(position).getIshave().equals("1")) {
            lyContain.setBackgroundResource(R.drawable.lijilingqu_img);
            txColor = Color.parseColor("#ff615e");
            tvHava.setText("已领取");
        } else {
            lyContain.setBackgroundResource(R.drawable.yilingqu_img);
            txColor = Color.parseColor("#909090");
            tvHava.setText("未领取");
        }
        tvDateMark.setTextColor(txColor);
        tvMinMoney.setTextColor(txColor);
        tvHava.setTextColor(txColor);
        tvMoney.setTextColor(txColor);
        tvRMB.setTextColor(txColor);
        return convertView;
    }

    /**
     * Only success is handled. The flag is set locally without reading the reply body, at the
     * position captured when the row was bound, and the redraw then shows the claimed state.
     */
    private void getCoupon(String couponId, String goodsId, final int position) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.getCoupon(couponId, goodsId, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                datas.get(position).setIshave("1");
                notifyDataSetChanged();
            }
        });
    }
}
