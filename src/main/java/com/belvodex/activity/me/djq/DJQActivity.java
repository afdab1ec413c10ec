/*
 * Shows the user's vouchers in two tabs: lyWsy requests type 0 and lyYsy requests type 1. Each tab
 * tap clears the list, then fills it from the response of myCounpon and updates both tab counts.
 * When started with a "beChooser" extra, the page acts as a picker: the request carries goodsId,
 * and tapping a row returns that voucher to the caller. Otherwise a tap opens ProductActivity for
 * the voucher's goods. loadSeq numbers each request so that only the newest reply is applied.
 */
package com.belvodex.activity.me.djq;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.DJQAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.databinding.ActivityDjqBinding;
import com.belvodex.entity.Goods;
import com.belvodex.entity.WDDJQData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.PerfectClickListener;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 我的代金券页面
 */
public class DJQActivity extends AppCompatActivity {
    private ActivityDjqBinding bindingViews = null;
    private HttpRequest httpRequest = null;
    private DJQAdapter adapter = null;
    /**
     * Set only by whether the "beChooser" extra exists; its value is never read, so even false
     * turns chooser mode on.
     */
    private boolean isChooser = false; // 是否为选择代金券
    private String goodsId = null; // 商品ID，用于选择平台代用券
    /**
     * Each loadData raises this; a reply whose captured number differs is dropped. Example:
     * tapping tab 0 and then tab 1 quickly gives seq 1 and 2, and a late reply for 1 is ignored.
     */
    private int loadSeq = 0; // 最近一次请求的序号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingViews = DataBindingUtil.setContentView(this, R.layout.activity_djq);

        isChooser = getIntent().hasExtra("beChooser");
        goodsId = getIntent().getStringExtra("goodsId");

        // Listeners are attached first so that the performClick in initViews reaches one.
        // httpRequest and adapter are created just before that click because loadData uses both.
        initEvent();
        initViews();
    }

    private void initViews() {
        httpRequest = new HttpRequest();

        adapter = new DJQAdapter();
        bindingViews.listContent.setAdapter(adapter);

        // Simulates a tap so the first tab is selected and type 0 loads when the page opens.
        bindingViews.lyWsy.performClick();
    }

    private void initEvent() {
        bindingViews.lyWsy.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindingViews.lyWsy.setSelected(true);
                bindingViews.lyYsy.setSelected(false);
                loadData(0);
            }
        });

        bindingViews.lyYsy.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindingViews.lyWsy.setSelected(false);
                bindingViews.lyYsy.setSelected(true);

                loadData(1);
            }
        });

        bindingViews.listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isChooser) {
                    Intent intent = new Intent();
                    // The row item is cast to Serializable; if its class does not implement it,
                    // the cast throws ClassCastException.
                    intent.putExtra("yhq", (Serializable) adapter.datas.get(position));
                    setResult(258, intent);
                    finish();
                } else {
                    // 点击会跳转到对应的领取页面
                    Intent intent = new Intent(DJQActivity.this, ProductActivity.class);
                    Goods goods = new Goods();
                    // Only the goods id is copied, so ProductActivity receives a Goods with just
                    // that field set.
                    goods.setGoods_id(adapter.datas.get(position).getGoods_id());
                    intent.putExtra(ProductActivity.GOODS, goods);
                    startActivity(intent);
                }
            }
        });
    }

    private void loadData(int type) {
        // Clearing first keeps the previous tab's rows from showing while the new request is
        // pending.
        adapter.datas.clear();
        adapter.notifyDataSetChanged();
        final int seq = ++loadSeq;

        // In chooser mode the goods id is sent; otherwise the string "0" is sent.
        httpRequest.myCounpon(type, isChooser ? goodsId : "0", new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                if (seq != loadSeq) {
                    return;
                }
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result, WDDJQData.class));
                // Both tab counts are refreshed from every response; optString gives an empty
                // string when a key is missing.
                bindingViews.tvWsy.setText(result.optString("num"));
                bindingViews.tvYsy.setText(result.optString("num2"));
            }
        });
    }
}
