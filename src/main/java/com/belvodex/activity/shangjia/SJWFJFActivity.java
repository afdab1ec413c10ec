/*
 * Shows the text passed in the "data" intent extra above a pull-to-refresh, paged list of
 * BusinessJFData rows fetched with httpRequest.ljjl. onCreate binds the views, builds the adapter
 * and request helper, registers the listeners, and then starts an automatic refresh that loads
 * page 1. currentPage is shared by both listeners and the success callback. A refresh resets it to
 * 1 and empties the adapter, a load-more asks for the following page, and each successful response
 * overwrites it with the server's "page" value.
 */
package com.belvodex.activity.shangjia;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.SJWFJFAdapter;
import com.belvodex.entity.BusinessJFData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class SJWFJFActivity extends AppCompatActivity {
    @BindView(R.id.tv_yfjf)
    TextView tvYfjf;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
    private SJWFJFAdapter adapter = null;
    private HttpRequest httpRequest = null;
    private int currentPage = 1;
    @BindView(R.id.title_bottom)
    TextView title_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjyfjf);
        // The binding has to run before initData, which writes to tvYfjf and title_bottom and
        // fills listContent.
        ButterKnife.bind(this);
        initData();
        initEvent();
        // This call comes after initEvent so that the refresh listener is already registered when
        // the automatic refresh fires.
        refresh.autoRefresh();
    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        tvYfjf.setText(data);
        title_bottom.setText(getResources().getText(R.string.dai_fan_ji_fen_sj));
        adapter = new SJWFJFAdapter();
        listContent.setAdapter(adapter);
        httpRequest = new HttpRequest(this);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentPage = 1;
                // The old rows are cleared before the request is sent, so the list is already
                // empty while page 1 loads.
                adapter.datas.clear();
                loadData(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                loadData(currentPage + 1);
            }
        });
    }

    private void loadData(final int cPage) {
        httpRequest.ljjl(cPage, 2, 1, new HttpResultArrayImpl(refresh, adapter, BusinessJFData.class) {
            @Override
            public void handleSuccess(JSONObject result) {
                super.handleSuccess(result);
                // The page number comes from the response, not from cPage. For example, after page
                // 3 arrives, currentPage becomes 3 and the next load-more requests page 4.
                currentPage = Integer.parseInt(result.optString("page"));

            }

        });
    }

}
