/*
 * Lists recharge records page by page for the record type passed in the "tag" extra, and lets each
 * row query its order status. initData sets up the adapter and calls autoRefresh. The refresh
 * listener resets to page 1 and clears the rows, and load-more asks for the next page, both
 * through loadMessageData. A row's delete callback is used as a status query: it posts user_id,
 * type and the row's order_sn, then writes the reply's msg into that row's status text.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.RechargeAdapter;
import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.databinding.ActivityRechargeListBinding;
import com.belvodex.entity.RechargeRecordData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.belvodex.utils.mutils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 充值记录列表
 */
public class RechargeListActivity extends AppCompatActivity {
    private ActivityRechargeListBinding bindingView = null;
    private RechargeAdapter adapter;
    private String type = "";
    private int currentPage = 1;
    private HttpRequest httpRequest = null;
    private LoadingDialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_recharge_list);
        // initEvent registers a listener on adapter, so initData, which creates the adapter, must
        // run first.
        initData();
        initEvent();
    }

    private void initEvent() {
        loadingDialog = new LoadingDialog(this,"正在查询");
        bindingView.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the page and clearing the rows together keeps reloaded records from
                // piling onto the old ones.
                currentPage = 1;
                adapter.datas.clear();
                loadMessageData(currentPage);
            }
        });
        bindingView.refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pre-increment: after page 1, the first load-more requests page 2 and stores 2 as
                // the current page.
                loadMessageData(++currentPage);
            }
        });
        adapter.setOnItemDeleteClickListener(new RechargeAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int position,TextView item_order_status) {
                if (loadingDialog!=null){
                    loadingDialog.show();
                }
                // Looks up the status view by id starting from the passed view. onSuccess updates
                // this view.
                TextView textView = (TextView) item_order_status.findViewById(R.id.item_order_status);
                //查询
                String ordersn = ((RechargeRecordData) adapter.datas.get(position)).getOrder_sn();
                // The query is keyed by the logged-in user_id, this screen's type and the row's
                // order number.
                RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/ordersta");
                params.addParameter("user_id", SPUtils.share().getString("user_id"));
                params.addParameter("type", type);
                params.addParameter("ordersn",ordersn);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        JSONObject object = null;
                        try {
                            object = new JSONObject(result);
                            // The row shows 充值状态： followed by the server's msg, and the same msg
                            // is also toasted.
                            textView.setText("充值状态："+object.optString("msg"));
                            Toast.makeText(RechargeListActivity.this, object.optString("msg"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // An error only closes the loading dialog, and the row keeps its previous
                        // status text.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                // Runs right after the post is queued, before any reply arrives. The reply later
                // writes to the row's text view directly.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        // type comes from the "tag" extra and is sent with both the record-list request and the
        // status queries.
        type = getIntent().getStringExtra("tag");
        httpRequest = new HttpRequest(this);
        adapter = new RechargeAdapter();
        bindingView.listContenta.setAdapter(adapter);
        bindingView.refresh.autoRefresh();
    }

    /**
     * 加载充值记录数据
     */
    public void loadMessageData(int currentPage) {
        // Passes the refresh layout, the adapter and the record class to HttpResultArrayImpl to
        // handle the reply for this page.
        httpRequest.getRechargeRecord(currentPage, type, new HttpResultArrayImpl(bindingView.refresh, adapter, RechargeRecordData.class));
    }
}
