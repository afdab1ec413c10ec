/*
 * Shows a paged list of goods for the type passed under GOOD_TYPE_NAME and opens ProductActivity
 * for a tapped item. onCreate binds the views, creates the adapter and HttpRequest, and sets the
 * listeners. onResume then starts a refresh, which clears the adapter and loads page 1. Load-more
 * asks for currentPage+1, and currentPage only advances in the success callback, so a failed load
 * leaves it unchanged and the next load-more asks for the same page again.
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
import com.belvodex.activity.store.adapter.GoodsListAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smile.titlebar.ZQTitleView;

import java.io.Serializable;

import org.json.JSONObject;

//  商品列表
public class GoodsListActivity extends AppCompatActivity {
    /**
     * The intent extra key callers use for the goods type; if the extra is missing, getStringExtra
     * leaves good_typy null.
     */
    public static final String GOOD_TYPE_NAME="good_type_name";

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    ListView listContent;

    private HttpRequest httpRequest=null;
    private String good_typy="";

    private GoodsListAdapter adapter=null;

    private int currentPage=1;// 当前显示的页数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);

        ButterKnife.bind(this);

        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, so the list is cleared and
        // reloaded from page 1 each time and any later pages are dropped.
        refresh.autoRefresh();
    }

    /**
     * 初始化参数
     */
    private void initData() {
        good_typy=getIntent().getStringExtra(GOOD_TYPE_NAME);
        titleView.setTitleText("商品列表");

        adapter=new GoodsListAdapter();
        listContent.setAdapter(adapter);

        httpRequest=new HttpRequest(this);
    }

    /**
     * 事件处理
     */
    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old data is cleared before the request is sent, and page 1 is then appended
                // to the same list that the click handler indexes.
                adapter.datas.clear();
                currentPage=1;
                loadGoodList(currentPage);
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page without changing currentPage; the success callback
                // commits the new page number.
                loadGoodList(currentPage+1);
            }
        });

        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(GoodsListActivity.this, ProductActivity.class);
                // The position indexes adapter.datas directly, so it relies on that list matching
                // the rows that are shown.
                intent.putExtra(ProductActivity.GOODS,(Serializable) adapter.datas.get(position));
                startActivity(intent);
            }
        });
    }

    /*--------------------------------------------------数据处理-----------------------------------------------*/

    /**
     * 加载商品列表
     */
    private void loadGoodList(final int pageNo) {
        // pageNo is final so the callback can record it as currentPage; refresh is handed to
        // HttpResultImpl along with the request.
        httpRequest.loadGoodList(pageNo, good_typy, 1, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                // 加载成功后记录当前页，下次加载更多从下一页开始
                currentPage=pageNo;
                // Appends rather than replaces, so a refresh relies on the clear made before the
                // request to avoid duplicate rows.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"),Goods.class));
            }
        });
    }
}
