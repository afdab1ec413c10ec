/*
 * Shows a paged list through ButterKnife-bound views. onCreate binds the views, sets the title and
 * adapter, and autoRefresh triggers the first load. A refresh resets currentPage to 1 and clears
 * the adapter. Load-more fetches currentPage, which each successful xfz_sub_list reply advances
 * before appending the parsed XFMX2Data items.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.XFMXAdapter;
import com.belvodex.entity.XFMX2Data;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

public class XFMXActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private int currentPage = 1;
    private HttpRequest httpRequest = null;
    private XFMXAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_balance_info layout; ButterKnife.bind must follow setContentView so
        // the @BindView ids can be found.
        setContentView(R.layout.activity_balance_info);
        ButterKnife.bind(this);
        initData();
        initEvent();
        // autoRefresh comes after initEvent, so the refresh listener is already attached when the
        // first load fires.
        refresh.autoRefresh();

    }

    private void initEvent() {
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadListData(currentPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                adapter.datas.clear();
                loadListData(currentPage);
            }
        });
    }

    private void initData() {
        titleView.setTitleText("消费明细");
        httpRequest = new HttpRequest(this);
        adapter = new XFMXAdapter();
        listContent.setAdapter(adapter);
    }

    private void loadListData(int page) {
        httpRequest.xfz_sub_list(page, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                // Incremented before parsing, so the next load-more asks for the following page; a
                // failed request leaves it unchanged.
                currentPage++;
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), XFMX2Data.class));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
