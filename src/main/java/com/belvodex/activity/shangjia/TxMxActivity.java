/*
 * Shows a pull-to-refresh, paged list of TxMxData withdrawal records from httpRequest.drawlist,
 * using the "uType" extra (default 0). onCreate sets up the data binding, adapter and listener,
 * then triggers an automatic refresh that loads page 1. The cPage field tracks the last page that
 * loaded. A refresh clears the rows and restarts at 1, and a load-more asks for cPage + 1.
 */
package com.belvodex.activity.shangjia;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.TxMxAdapter;
import com.belvodex.databinding.ActivityTxMxBinding;
import com.belvodex.entity.TxMxData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

public class TxMxActivity extends AppCompatActivity {
    private ActivityTxMxBinding bindingView  = null;
    private int uType;
    private HttpRequest httpRequest = null;
    private TxMxAdapter adapter = null;
    private int cPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_tx_mx);
        initData();
        initEvent();
        bindingView.refresh.autoRefresh();
    }

    private void initData() {
        uType = getIntent().getIntExtra("uType", 0);
        // This screen creates HttpRequest with the no-argument constructor, unlike the other
        // screens, which pass the activity.
        httpRequest = new HttpRequest();
        adapter = new TxMxAdapter();
        bindingView.listContent.setAdapter(adapter);
    }
    private void initEvent() {
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                loadData(cPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The rows are cleared before the request, so the list is empty while page 1
                // loads.
                adapter.datas.clear();
                // The assignment sets the field to 1 and also passes 1 as the page to load.
                loadData(cPage = 1);
            }
        });
    }

    /**
     * The parameter cPage shadows the field of the same name, so the callback has to use
     * TxMxActivity.this.cPage to update the field.
     */
    private void loadData(final int cPage) {
        httpRequest.drawlist(uType, cPage, new HttpResultArrayImpl(bindingView.refresh, adapter, TxMxData.class) {
            @Override
            public void handleSuccess(JSONObject result) {
                // The field is written only after a successful response. For example, if page 2 is
                // loaded and the request for page 3 fails, the next load-more asks for page 3
                // again.
                super.handleSuccess(result);
                // remember the last page that loaded so the next load-more moves on
                TxMxActivity.this.cPage = cPage;
            }
        });
    }
}
