/*
 * Shows a paged list of goods fetched with loadRQSPLIst and a fixed second argument of 1, and lets
 * the user open a product or the ShopCar2Activity screen. The refresh layout drives loading:
 * pull-to-refresh clears the adapter and asks for page 1, and load-more asks for one page past
 * currentPage. Each successful response sets currentPage from the server and appends the parsed
 * Goods to the adapter. Tapping a row passes that Goods to ProductActivity with a flag marking
 * that it came from this list.
 */
package com.belvodex.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.GoodsAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.activity.store.shopcar.ShopCar2Activity;
import com.belvodex.entity.Goods;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smile.titlebar.OnIconRightBtnClickListener;
import com.smile.titlebar.ZQTitleView;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 优惠券区
 */
public class RQSPActivity extends AppCompatActivity {

    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.titleView)
    ZQTitleView titleView;


    private GoodsAdapter adapter = null;
    /**
     * Holds the page number the server last returned, not the one requested, so load-more always
     * continues from the server's count.
     */
    private int currentPage = 1;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zprm);
        ButterKnife.bind(this);
        initData();
        initEvent();
        // Triggers the refresh listener set in initEvent, which does the first load, so initEvent
        // must run before this call.
        refresh.autoRefresh();
    }


    private void initData() {
        titleView.setTitleText("优惠券区");
        httpRequest = new HttpRequest(this);
        adapter = new GoodsAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        titleView.setOnIconRightBtnClickListener(new OnIconRightBtnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(RQSPActivity.this, ShopCar2Activity.class);
            }
        });
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RQSPActivity.this, ProductActivity.class);
                // The row position indexes adapter.datas directly, so the list must not have
                // header rows that shift positions.
                intent.putExtra(ProductActivity.GOODS, (Serializable) adapter.datas.get(position));
                //是否是通过点击优惠券区跳转过去的
                intent.putExtra("isyouhui", true);
                startActivity(intent);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied before the request is sent, so it stays blank until page 1
                // arrives or stays empty if the request fails.
                adapter.datas.clear();
                currentPage = 1;
                loadRQSPList(currentPage);
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadRQSPList(currentPage + 1);
            }
        });
    }

    /**
     * 加载优惠券商品列表
     */
    private void loadRQSPList(int page) {
        httpRequest.loadRQSPLIst(page, 1, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                // optString gives an empty string when "page" is missing, and parseInt then throws
                // before the items below are added.
                currentPage = Integer.parseInt(result.optString("page"));
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), Goods.class));
            }
        });
    }
}
