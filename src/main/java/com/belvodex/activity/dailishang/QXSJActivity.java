/*
 * Lists the shops under an agent's region, with paging, a search by phone or keyword, and a header
 * showing the agent's nickname and district. The region comes from a DLQYData extra named dlqy.
 * Its name and id go with every list request, and its id scopes the search. Refresh, load-more and
 * search all feed the same adapter through the shared array result handler, and tapping a row
 * opens the detail screen for that row's user id.
 */
package com.belvodex.activity.dailishang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.dailishang.adapter.QXSJAdapter;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.DLQYData;
import com.belvodex.entity.QXSJData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

public class QXSJActivity extends AppCompatActivity {


    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.ly_me_info)
    LinearLayout lyMeInfo;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    ListView listContent;


    private HttpRequest httpRequest = null;
    private int currentPage = 1;//当前在第几页

    private QXSJAdapter adapter = null;
    /**
     * Region passed in by the caller. loadData and search dereference it, so the dlqy extra must
     * be present.
     */
    private DLQYData dlqyData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qxsj);

        ButterKnife.bind(this);

        initData();
        initEvent();
        // Fires the refresh listener, so page 1 loads through the same path as a pull.
        refresh.autoRefresh();
    }

    private void initData() {
        dlqyData = (DLQYData) getIntent().getSerializableExtra("dlqy");
        httpRequest = new HttpRequest(this);
        adapter = new QXSJAdapter();
        listContent.setAdapter(adapter);

        // The header request runs on its own, and its reply can arrive before or after the first
        // list page.
        shopInfo();
    }

    private void initEvent() {
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QXSJActivity.this, DPSYXQActivity.class);
                // The clicked position indexes adapter.datas directly, so rows must map one-to-one
                // to that list.
                intent.putExtra("user_id", adapter.datas.get(position).getUser_id());
                startActivity(intent);
            }
        });

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one that loaded.
                loadData(currentPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts paging and empties the list, so page 1 is not appended after
                // the old rows.
                currentPage = 1;
                adapter.datas.clear();
                loadData(currentPage);
            }
        });
    }

    @OnClick({R.id.btn_search, R.id.qxsj_click_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }

    private void loadData(final int page) {
        httpRequest.qixiaShopList(page, dlqyData.getDlqy(), dlqyData.getDlqyid(), new HttpResultArrayImpl<QXSJData>(refresh, adapter, QXSJData.class) {
            @Override
            public void handleSuccess(JSONObject result) {
                super.handleSuccess(result);
                // The counter moves only when a page actually loads, so a failed load-more retries
                // the same page next time.
                currentPage = page;
            }

            @Override
            public void handleFail(JSONObject result) {
                super.handleFail(result);
                // On failure the server's page value is used if the reply has one; otherwise the
                // counter stays as it was.
                currentPage = result.optInt("page", currentPage);
            }
        });

    }

    private void search() {


        // An empty box only shows a hint; nothing is cleared or requested.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtils.showShort("请输入手机号或关键词");
            return;
        } else {
            // Search results reuse the list: the counter goes back to 1 and the old rows are
            // removed before the results arrive.
            currentPage = 1;
            adapter.datas.clear();
            String search = etSearch.getText().toString();
            // The search request takes no page argument, so a later load-more calls loadData with
            // page 2 of the region list.
            httpRequest.searchAgentShops(search, dlqyData.getDlqyid(), new HttpResultArrayImpl<QXSJData>(refresh, adapter, QXSJData.class));
        }
    }

    private void shopInfo() {
        httpRequest.qixia_shop(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The header fields sit inside the result object of the reply.
                JSONObject bm = result.optJSONObject("result");
                String qu = bm.optString("qu");
                String nickname = bm.optString("nickname");
                tvNickname.setText(nickname);
                tvQuyu.setText(qu);
            }
        });
    }
}
