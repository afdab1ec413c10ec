/*
 * Lists the goods of one category in a two-column grid. The category id comes from the intent
 * extra "id", and pages are fetched with the current sort type and order. The sort labels,
 * pull-to-refresh and load-more all end in fllb, which appends the parsed page to goodses, the
 * same list the adapter displays. A refresh resets the page to 1 and empties that list first, so
 * only load-more accumulates pages. Tapping an item opens the product screen with that Goods, and
 * the search button opens search results for the typed text.
 */
package com.belvodex.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.store.GoodsListActivity;
import com.belvodex.activity.store.adapter.CNXHRecycleAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.entity.Goods;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class FLGoodsListActivity extends AppCompatActivity {

    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.list_love)
    RecyclerView listLove;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;

    private HttpRequest httpRequest = null;
    private int currentPage = 1;        //当前页码
    private int cxtype = 0;             //排序类型
    private int ordertype = 1;          //排序方式
    private String cartID = null;          //分类id

    private CNXHRecycleAdapter adapter = null;
    private Drawable drawableUp = null;
    private Drawable drawableDown = null;

    private ArrayList<Goods> goodses = null;

    private boolean enabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_fl_info);
        ButterKnife.bind(this);

        initData();
        initEvent();

        // cxtype starts at 0, so this click always counts as a new sort: setCxtype(1) sets
        // ordertype to 1, and the refresh it starts loads page 1.
        tvZx.performClick();
    }

    /**
     * 设置类型
     */
    private void setCxtype(int cxtype) {
        // ordertype only swaps between 1 and 2. With price selected, a second tap gives 3 - 1 = 2
        // and a third gives 3 - 2 = 1; picking any other label resets it to 1.
        if (cxtype == this.cxtype) {
            this.ordertype = 3 - this.ordertype;
        } else {
            this.ordertype = 1;
        }
        // Stored only after the comparison, because the check above needs the previous type.
        this.cxtype = cxtype;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        cartID = getIntent().getStringExtra("id");
        httpRequest = new HttpRequest();
        drawableUp = getResources().getDrawable(R.drawable.ic_fl_up);
        drawableDown = getResources().getDrawable(R.drawable.ic_fl_down);
        drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(),
                drawableUp.getMinimumHeight());
        drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(),
                drawableDown.getMinimumHeight());

        goodses = new ArrayList<>();
        // The adapter is given goodses itself, so it shows whatever is added to or cleared from
        // this list once it is notified.
        adapter = new CNXHRecycleAdapter(goodses);
        listLove.setLayoutManager(new GridLayoutManager(this, 2));
        listLove.setAdapter(adapter);
    }

    /**
     * 注册自带监听
     */
    private void initEvent() {
        refrensh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //to load
                fllb(++currentPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //to load
                currentPage = 1;
                // Clearing before the reload stops page 1 from being appended after the old
                // results, since fllb only ever adds.
                goodses.clear();
                adapter.notifyDataSetChanged();
                fllb(currentPage);
            }
        });

        // the sort buttons (tvZx's click in onCreate does the first load): a new one sorts by it,
        // the same one again flips the order
        View.OnClickListener sort = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the clicked label to sort type 1, 2 or 3; autoRefresh then reloads through
                // onRefresh with the new type and order.
                setCxtype(v == tvZx ? 1 : v == tvXl ? 2 : 3);
                refrensh.autoRefresh();
            }
        };
        tvZx.setOnClickListener(sort);
        tvXl.setOnClickListener(sort);
        tvJg.setOnClickListener(sort);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchListActivity();
            }
        });
        adapter.setOnItemClickListener(new CNXHRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //to shopGoodsInfo
                Intent intent = new Intent(FLGoodsListActivity.this, ProductActivity.class);
                // position indexes goodses directly, which holds because the adapter shows this
                // same list.
                intent.putExtra(ProductActivity.GOODS, (Serializable) goodses.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 分类列表
     */
    private void fllb(int id) {
        httpRequest.loadFlList(id, cartID, cxtype, ordertype, new HttpResultImpl(refrensh) {
            @Override
            public void handleSuccess(JSONObject result) {
                // Both refresh and load-more arrive here, and both only append to the list.
                goodses.addAll(GsonUtil.parseJsonArrayWithGson(result, Goods.class));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 跳转到搜索结果界面
     */
    private void toSearchListActivity() {
        // Empty search text does nothing.
        if (!TextUtils.isEmpty(etSearch.getText())) {
            Intent intent = new Intent(this, GoodsListActivity.class);
            intent.putExtra("good_type_name", etSearch.getText().toString());
            startActivity(intent);
        }
    }
}
