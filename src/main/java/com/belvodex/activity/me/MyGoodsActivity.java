/*
 * Shows the user's own goods in a list and reloads the list each time the screen becomes visible.
 * Tapping an item first shows a warning that the specification options must be chosen again. After
 * the user confirms, it opens the goods editor with that item and its goods id. The list lives in
 * the adapter. onStart empties it and the network callback refills it.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.MyGoodsAdapter;
import com.belvodex.entity.MyGoodaDatd;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.baseadapter.OnItemClickListener;
import com.jph.takephoto.app.TakePhotoActivity;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertView;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 我的商品列表
 */
public class MyGoodsActivity extends TakePhotoActivity {


    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    MyGoodsAdapter adapter = null;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods_list);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing before each fetch keeps rows from doubling when the screen returns from the
        // editor. The fetch then appends the fresh data.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        // A new HttpRequest is built on every load and replaces the field.
        httpRequest = new HttpRequest(this);
        httpRequest.shopGoods(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {

                // "result" is read as a JSON array string and parsed into MyGoodaDatd items, which
                // are appended to the emptied adapter.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), MyGoodaDatd.class));
            }
        });
    }

    private void initData() {
        adapter = new MyGoodsAdapter();
        listContent.setLayoutManager(new LinearLayoutManager(this));
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new OnItemClickListener<MyGoodaDatd>() {
            @Override
            public void onClick(MyGoodaDatd myGoodaDatd, int position) {
                new ZQAlertView(MyGoodsActivity.this).setText("修改商品时，规格参数请重新选择").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        Intent intent = new Intent(MyGoodsActivity.this, AddingGoodsActivity.class);
                        // The cast requires MyGoodaDatd to be Serializable, or putExtra fails with
                        // ClassCastException. The item is read again by position when the user
                        // confirms, not when the tap happens.
                        intent.putExtra("book", (Serializable) adapter.getData().get(position));
                        intent.putExtra("goodsid", adapter.getData().get(position).getGoods_id());
                        startActivity(intent);
                    }
                }).show();

            }
        });
    }
}
