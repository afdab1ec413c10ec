/*
 * Balance history list with pull-to-refresh and load-more paging. A refresh resets the page to 1
 * and empties the adapter before asking for page 1, while a load-more asks for the next page. Each
 * response's "result" array is parsed into YuE rows and appended. autoRefresh at the end of
 * onCreate triggers the first load through the same refresh path.
 */
package com.belvodex.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.home.adapter.TXMXAdapter;
import com.belvodex.entity.YuE;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

/**
 * 账户余额明细
 */
public class BalanceActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    ListView listContent;

    private HttpRequest httpRequest;
    /**
     * The last page asked for: it starts at 1, moves up only on load-more and goes back to 1 on
     * refresh.
     */
    private int currentPage = 1;
    private TXMXAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_info);
        ButterKnife.bind(this);
        titleView.setTitleText("余额明细");
        httpRequest = new HttpRequest(this);
        // Type 1 shows amounts as given; only type 2 adds a minus sign.
        adapter = new TXMXAdapter(1);
        listContent.setAdapter(adapter);
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // Emptied before the request, so page 1 replaces the old rows instead of being
                // appended to them.
                adapter.datas.clear();
                loadListData(currentPage);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter goes up before the request, so after pages 1 and 2 have loaded, the
                // next pull asks for page 3.
                loadListData(++currentPage);
            }
        });
        refresh.autoRefresh();
    }

    private void loadListData(int page) {
        httpRequest.yemx(page, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), YuE.class));
            }
        });
    }
}
