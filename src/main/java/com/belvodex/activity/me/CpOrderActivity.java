/*
 * Paged list of ticket orders with pull-to-refresh and load-more. HttpResultArrayImpl receives the
 * refresh layout, adapter and entity class and fills the list. Tapping an item opens the order
 * detail screen with that order's id and amount.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.CpOrderAdapter;
import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.databinding.ActivityCporderBinding;
import com.belvodex.entity.CpOrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**铁路出票
 */

public class CpOrderActivity extends AppCompatActivity {

    private HttpRequest httpRequest = null;
    private ActivityCporderBinding bindingView = null;

    private CpOrderAdapter adapter; // 列表适配器

    /**
     * Page number: reset to 1 on refresh and increased before each load-more, so requests go 1, 2,
     * 3 and so on.
     */
    private int currentPage = 1;

    private LoadingDialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_cporder);

        initData();
        initEvent();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new CpOrderAdapter();
        bindingView.cpListContenta.setAdapter(adapter);
        // Starts the first load through the refresh listener registered in initEvent.
        bindingView.cpRefresh.autoRefresh();
    }

    private void initEvent() {
        bindingView.cpRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Rows are cleared before reloading page 1 so old results are replaced rather than
                // appended.
                currentPage = 1;
                adapter.datas.clear();
                loadMessageData(currentPage);
            }
        });
        bindingView.cpRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pre-increment: from page 1 this requests page 2.
                loadMessageData(++currentPage);
            }
        });

        // The item callback opens the details screen, passing the id and order amount as strings.
        adapter.setOnItemDeleteClickListener(new CpOrderAdapter.onItemDeleteListener() {

            @Override
            public void onDeleteClick(int position) {

                Intent intent=new Intent(CpOrderActivity.this,OrderDetailsActiviyi.class);
                intent.putExtra("orderid",adapter.datas.get(position).getId()+"");
                intent.putExtra("zhongjia",adapter.datas.get(position).getOrderamount()+"");
                startActivity(intent);

            }
        });

    }

    private void loadMessageData(int currentPage) {
        httpRequest.TicketInquiries(currentPage, new HttpResultArrayImpl(bindingView.cpRefresh, adapter, CpOrderData.class));
    }



}
