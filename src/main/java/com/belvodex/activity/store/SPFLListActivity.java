/*
 * Shows a paged list of goods for one GoodsType that the starting Intent carries under
 * GOOD_TYPE_NAME. Each onResume calls autoRefresh, which loads page 1, and load-more asks for
 * currentPage plus one. A successful response sets currentPage to the page that was requested,
 * replaces the rows for page 1 and appends them for later pages.
 */
package com.belvodex.activity.store;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.GoodsListAdapter;
import com.belvodex.entity.Goods;
import com.belvodex.entity.GoodsType;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

public class SPFLListActivity extends AppCompatActivity {
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.titleView)
    ZQTitleView titleView;

    private HttpRequest httpRequest = null;

    //商品类别
    private GoodsType goodsType = null;
    //商品列表
    private GoodsListAdapter adapter = null;

    /**
     * The Intent must carry a Serializable GoodsType under this key; loadGoodList reads its id
     * without a null check.
     */
    public static final String GOOD_TYPE_NAME = "good_type_name";

    //当前页面
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        goodsType = (GoodsType) getIntent().getSerializableExtra(GOOD_TYPE_NAME);
        titleView.setTitleText("商品列表");
        adapter = new GoodsListAdapter();
        listContent.setAdapter(adapter);

        httpRequest = new HttpRequest(this);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, but the old rows are cleared only when the
                // reply succeeds, so a failed refresh keeps them.
                loadGoodList(1);
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadGoodList(currentPage + 1);
            }
        });

    }

    /**
     * 加载商品列表
     */
    private void loadGoodList(final int page) {
        httpRequest.spflList(page, goodsType.getId(), new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                // currentPage advances only on success. Example: on page 2 a failed load-more
                // leaves it at 2, so the next attempt asks for page 3 again.
                currentPage = page;
                if (page == 1) {
                    adapter.datas.clear();
                }
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), Goods.class));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list each time the screen returns
        // to the front, such as after leaving a product page.
        refresh.autoRefresh();
    }
}
