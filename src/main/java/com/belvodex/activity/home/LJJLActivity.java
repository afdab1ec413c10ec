/*
 * Paged points list built from three overridable hooks: titleText for the heading, newAdapter for
 * the rows and request for the call. onCreate calls the first two once, then autoRefresh starts
 * the first load. A refresh resets to page 1 and clears the rows, and a load-more asks for the
 * page after currentPage. Each response sets currentPage from its own "page" field, so paging
 * follows what the server reports.
 */
package com.belvodex.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.SJWFJFAdapter;
import com.belvodex.entity.BusinessJFData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultArrayImpl;
import com.belvodex.utils.base.MyBaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

/**
 * 累计奖励（未返积分），会员的 ljjl 列表
 */
public class LJJLActivity extends AppCompatActivity {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.title_bottom)
    TextView titleBottom;

    private MyBaseAdapter<BusinessJFData> adapter = null;
    /**
     * Protected so that request overrides can call through it; it is set in onCreate before
     * autoRefresh, so it exists by the time a hook runs.
     */
    protected HttpRequest httpRequest = null;
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjyfjf);
        ButterKnife.bind(this);
        titleBottom.setText(getResources().getText(titleText()));
        adapter = newAdapter();
        listContent.setAdapter(adapter);
        httpRequest = new HttpRequest(this);
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                adapter.datas.clear();
                loadData(currentPage);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // currentPage moves only when a response sets it. With currentPage 2 a pull asks
                // for 3, and a failed load leaves the next pull asking for 3 again.
                loadData(currentPage + 1);
            }
        });
        refresh.autoRefresh();
    }

    /**
     * Overridable heading resource, read once in onCreate.
     */
    protected int titleText() {
        return R.string.dai_fan_ji_fen_sj;
    }

    /**
     * Called once in onCreate; the adapter it returns is the one every later response fills.
     */
    protected MyBaseAdapter<BusinessJFData> newAdapter() {
        return new SJWFJFAdapter();
    }

    /**
     * Overridable call. The HttpResult it receives already carries the refresh layout, the adapter
     * and the row class, so an override only picks the endpoint.
     */
    protected void request(int page, HttpResult httpResult) {
        httpRequest.ljjl(page, 1, 1, httpResult);
    }

    private void loadData(int page) {
        // Uses the raw HttpResultArrayImpl type and gives it the refresh layout, the adapter and
        // BusinessJFData as the row class.
        request(page, new HttpResultArrayImpl(refresh, adapter, BusinessJFData.class) {
            @Override
            public void handleSuccess(JSONObject result) {
                super.handleSuccess(result);
                // Takes the page number the server echoes back, so "3" gives currentPage 3. A
                // missing or non-numeric value makes parseInt throw NumberFormatException.
                currentPage = Integer.parseInt(result.optString("page"));
            }
        });
    }
}
