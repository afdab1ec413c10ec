/*
 * Shows a paged list of the merchant's points records, fetched with HttpRequest.sj_jf_list.
 * Pull-to-refresh empties the adapter and requests page 1, while load-more requests currentPage +
 * 1. currentPage moves forward only in handleSuccess, so a failed request leaves it as it was and
 * the next load-more asks for the same page again. The refresh layout, the adapter and the
 * XFMX2Data row class are all handed to HttpResultArrayImpl, whose own handleSuccess still runs
 * through super.
 */
package com.belvodex.activity.shangjia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.XFMXAdapter2;
import com.belvodex.entity.XFMX2Data;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

/**
 * 让利积分明细: the merchant's rebate points log, paged.
 */
public class IntegralActivity extends AppCompatActivity {

    private SmartRefreshLayout refresh;
    private XFMXAdapter2 adapter;
    private HttpRequest httpRequest;
    /**
     * Last page loaded successfully. It starts at 1 and goes back to 1 after a successful reload
     * of page 1.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ((ZQTitleView) findViewById(R.id.titleView)).setTitleText("让利积分");
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        adapter = new XFMXAdapter2();
        ((ListView) findViewById(R.id.list_content)).setAdapter(adapter);
        httpRequest = new HttpRequest(this);
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData(currentPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request means the list shows empty while page 1 loads.
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                loadData(1);
            }
        });
        // autoRefresh fires onRefresh, which performs the first load of page 1.
        refresh.autoRefresh();
    }

    private void loadData(final int page) {
        httpRequest.sj_jf_list(page, new HttpResultArrayImpl<XFMX2Data>(refresh, adapter, XFMX2Data.class) {
            @Override
            public void handleSuccess(JSONObject result) {
                super.handleSuccess(result);
                // Set only after super.handleSuccess. For example, a successful page 3 sets
                // currentPage to 3, and the next load-more then asks for 4.
                currentPage = page;
            }
        });
    }
}
