/*
 * Shows a paged list of goods from loadZPRMLIst with pull-to-refresh and load-more. A tapped row
 * opens the product screen, and the title bar's right icon opens the shopping cart. onCreate binds
 * the views, builds the adapter and listeners, then calls autoRefresh; the refresh listener then
 * clears the list and requests page 1. Load-more asks for the page after currentPage, and each
 * successful response appends its goods through the adapter.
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

public class ZPRMActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private GoodsAdapter adapter = null;

    /**
     * Last page that loaded successfully. After pages 1 and 2 load it is 2, so the next load-more
     * asks for 3; a failed load leaves it unchanged, so the same page is tried again.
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
        // Called after initEvent, so the refresh listener is already set when the automatic
        // refresh triggers it.
        refresh.autoRefresh();
    }

    private void initData() {
        titleView.setTitleText("积分商品");
        httpRequest = new HttpRequest();
        adapter = new GoodsAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        titleView.setOnIconRightBtnClickListener(new OnIconRightBtnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(ZPRMActivity.this, ShopCar2Activity.class);
            }
        });
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ZPRMActivity.this, ProductActivity.class);
                // The clicked row is looked up by position in the adapter's own data list and
                // passed as a Serializable extra.
                intent.putExtra(ProductActivity.GOODS, (Serializable) adapter.datas.get(position));
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and redrawing before the request keeps old goods from staying above the
                // reloaded first page.
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                loadZPRM(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadZPRM(currentPage + 1);
            }
        });
    }

    private void loadZPRM(final int page) {
        httpRequest.loadZPRMLIst(page, 1, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                // remember the last page that loaded, so the next load-more asks for the one after it
                currentPage = page;
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), Goods.class));
            }
        });
    }
}
