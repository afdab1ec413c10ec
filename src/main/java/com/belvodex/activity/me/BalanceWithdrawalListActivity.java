/*
 * Shows the withdrawal history for the uType passed in, with pull-to-refresh and paged loading.
 * initData sets up the request object and adapter, initEvent connects the refresh layout, and
 * autoRefresh triggers the first load of page 1. Each page is fetched by drawlist and passed to
 * HttpResultArrayImpl together with the refresh layout, the adapter and TxMxData as the item type.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.TxMxAdapter;
import com.belvodex.databinding.ActivityTxMxBinding;
import com.belvodex.entity.TxMxData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class BalanceWithdrawalListActivity extends AppCompatActivity {

    private ActivityTxMxBinding bindingView = null;

    private HttpRequest httpRequest = null;

    private TxMxAdapter adapter = null;

    private int uType;

    /**
     * Page number of the last request; refresh resets it to 1 and load-more raises it by one.
     */
    private int cPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this
        , R.layout.activity_tx_mx);

        initData();

        initEvent();

        bindingView.refresh.autoRefresh();
    }

    private void initData(){
        uType = getIntent().getIntExtra("uType", 0);

        httpRequest = new HttpRequest();
        adapter = new TxMxAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent(){
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pre-increment asks for the page after the last one, e.g. from 1 to 2.
                loadData(++cPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first makes a refresh replace the list rather than append page 1 again.
                adapter.datas.clear();
                loadData(cPage = 1);
            }
        });
    }

    private void loadData(int p){
        httpRequest.drawlist(uType, p,
                new HttpResultArrayImpl(bindingView.refresh, adapter
                , TxMxData.class));
    }
}
