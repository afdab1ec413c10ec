/*
 * Shows a pull-to-refresh, paged list of XFMX2Data rows from httpRequest.sj_sub_list under a fixed
 * title. A single combined listener handles both refresh (page 1) and load-more (currentPage + 1).
 * The success callback records the requested page, replaces the rows when that page is 1, and
 * appends them otherwise. Because currentPage changes only on success, a failed load-more asks for
 * the same page again.
 */
package com.belvodex.activity.shangjia;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.XFMXAdapter2;
import com.belvodex.entity.XFMX2Data;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

public class SJXFMXActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    ListView listContent;
    private XFMXAdapter2 adapter;
    private int currentPage = 1;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_info);
        ButterKnife.bind(this);
        // initView registers listeners that use httpRequest and adapter, but nothing calls those
        // listeners until autoRefresh, and by then initData has created both.
        initView();
        initData();
        refresh.autoRefresh();
    }

    private void initView() {
        titleView.setTitleText("资金明细");
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                loadListData(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentPage = 1;
                loadListData(currentPage);
            }
        });
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new XFMXAdapter2();
        listContent.setAdapter(adapter);
    }

    private void loadListData(final int cPage) {
        httpRequest.sj_sub_list(cPage, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                // currentPage is set from the page that was requested, so a failed request leaves
                // it unchanged. For example, if page 2 is shown and loading page 3 fails, the next
                // load-more asks for page 3 again.
                currentPage = cPage;
                // Rows are cleared only after page 1 arrives, so the old list stays visible while
                // a refresh is still running.
                if (cPage == 1) {
                    adapter.datas.clear();
                }
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result,XFMX2Data.class));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
