/*
 * Shows the shop list in a ListView and loads it once when the screen is created. The adapter and
 * the FansData element type go to an array result handler, which takes care of the reply. The pull
 * layout around the list only gives elastic scrolling. The view binding is released when the
 * screen is destroyed.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.FansListAdapter;
import com.belvodex.entity.FansData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的小店
 */
public class MyShopActivity extends AppCompatActivity {

    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;
    private FansListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop);
        unbinder = ButterKnife.bind(this);
        initData();
        getShopList();
    }

    private void initData() {
        adapter = new FansListAdapter();
        // In SmartRefreshLayout's pure-scroll mode, pull-to-refresh and load-more are off and only
        // the overscroll bounce is kept.
        refresh.setEnablePureScrollMode(true);
        listContent.setAdapter(adapter);
    }

    private void getShopList() {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.getShopList(new HttpResultArrayImpl(adapter, FansData.class));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate so this destroyed activity does not keep holding
        // them.
        unbinder.unbind();
    }
}
