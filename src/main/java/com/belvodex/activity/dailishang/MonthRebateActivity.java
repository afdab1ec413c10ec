/*
 * Shows a paged list of monthly rebate records with pull-to-refresh and load-more, plus the
 * month's points total. Both gestures call getMonthRebate. The shared array result handler is
 * given the refresh layout and the adapter, and the override here also writes the jifen total and
 * the page number the server returned. The page counter moves by the server's reply rather than by
 * what was requested.
 */
package com.belvodex.activity.dailishang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.dailishang.adapter.TodayRebateAdapter;
import com.belvodex.entity.DealData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class MonthRebateActivity extends AppCompatActivity {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    ListView listContent;

    private HttpRequest httpRequest;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.jrsy_money_tv)
    TextView moneyTv;
    private TodayRebateAdapter adapter;

    private Unbinder unbinder;

    /**
     * Last page the server confirmed; load-more asks for the page after it.
     */
    private int currentPage=1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_rebate);
        unbinder=ButterKnife.bind(this);
        initData();
        initEvent();
        // Fires the refresh listener, so the first page loads the same way as a manual pull.
        refresh.autoRefresh();
    }

    private void initData() {
        httpRequest=new HttpRequest(this);
        adapter=new TodayRebateAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1 and empties the adapter's list before the request, so the
                // refreshed rows replace the old ones instead of being appended after them.
                currentPage = 1;
                adapter.datas.clear();
                getMonthRebate(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getMonthRebate(currentPage + 1);
            }
        });

    }

    private void getMonthRebate(int page) {
        httpRequest.getMonthRebate(page, new HttpResultArrayImpl<DealData>(refresh, adapter, DealData.class) {

            @Override
            public void handleSuccess(JSONObject result) {
                super.handleSuccess(result);
                // Shows 0 when the response has no jifen field.
                String money=result.optString("jifen","0");
                moneyTv.setText(money);
                // The page comes from the reply. If a load-more request fails, this line is not
                // reached, and the next load-more asks for the same page again.
                currentPage=Integer.parseInt(result.optString("page"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        unbinder.unbind();
    }
}
