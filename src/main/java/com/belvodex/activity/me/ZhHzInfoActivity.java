/*
 * Shows the transfer records as a paged list with pull-to-refresh and load-more. onCreate sets up
 * the adapter and title, creates the request object and calls autoRefresh, which triggers
 * onRefresh and loads page 1. Loading more asks for the next page, and HttpResultArrayImpl
 * receives the refresh layout and the adapter so that it can handle the response.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.ZhhzInfoAdapter;
import com.belvodex.entity.ZhhzInfoData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.smile.titlebar.ZQTitleView;

public class ZhHzInfoActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private HttpRequest httpRequest = null;
    /**
     * A 1-based page number, reset to 1 on refresh and increased by one on each load-more.
     */
    private int currentPage = 1;
    private ZhhzInfoAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_info);
        ButterKnife.bind(this);
        adapter = new ZhhzInfoAdapter();
        listContent.setAdapter(adapter);
        titleView.setTitleText("互转明细");
        httpRequest = new HttpRequest(this);
        initEvent();
        refresh.autoRefresh();
    }

    private void initEvent() {
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increased before the request is made.
                currentPage++;
                uulist(currentPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                uulist(currentPage);
            }
        });

    }

    private void uulist(int currentPage) {
        // On page 1 the adapter data is cleared before the request returns, so a refresh replaces
        // the list instead of adding to it. The parameter shadows the field of the same name.
        if (currentPage == 1) {
            adapter.datas.clear();
        }
        httpRequest.uulist(currentPage, new HttpResultArrayImpl<ZhhzInfoData>(refresh, adapter, ZhhzInfoData.class));
    }
}
