/*
 * Shows one order's number, amount paid and goods, takes a reason from the user and sends it with
 * the order id through tuiHuoSubmit. A confirmation dialog then closes the screen and sets
 * OrderFragment.needRefrensh, so the order list reloads when it resumes.
 */
package com.belvodex.activity.me.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.OrderGoodsListAdapter;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class TuiHuanActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_sfk)
    TextView tvSfk;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rbtn_th)
    RadioButton rbtnTh;
    @BindView(R.id.rbtn_hh)
    RadioButton rbtnHh;
    /**
     * Read from the "OrderData" intent extra, which is a different key from
     * PingJiaGoodsActivity.ORDER_DATA. initData uses it at once, so opening the screen without it
     * fails.
     */
    private OrderData orderData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_huan);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Runs after ButterKnife.bind, so the click reaches onViewClicked and rbtn_hh is selected
        // when the screen opens.
        rbtnHh.performClick();
        orderData = (OrderData) getIntent().getSerializableExtra("OrderData");
        tvSn.setText("订单编号：" + orderData.getOrder_sn());
        tvSfk.setText("已支付：￥" + orderData.getOrder_amount());
        listContent.setAdapter(new OrderGoodsListAdapter(orderData.getGoods()));

    }


    @OnClick({R.id.rbtn_th, R.id.rbtn_hh, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbtn_th:
                break;
            case R.id.rbtn_hh:
                break;
            case R.id.btn_submit:
                tuihuo();
                break;
        }
    }


    private void tuihuo() {
        // A reason made only of spaces counts as empty. When the check passes, the untrimmed text
        // is what gets sent.
        if (etReason.getText().toString() == null || etReason.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortSafe("请输入原因");
            return;
        }
        // A new request helper is created for each submit.
        HttpRequest httpRequest = new HttpRequest(this);
        // The third argument is always an empty string here.
        httpRequest.tuiHuoSubmit(orderData.getOrder_id(), etReason.getText().toString(), "", new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                new ZQShowView(TuiHuanActivity.this).setText("提交成功").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        // finish only schedules the close, so setting the flag right after it
                        // still happens before the order list's onResume.
                        TuiHuanActivity.this.finish();
                        OrderFragment.needRefrensh = true;
                    }
                }).show();
            }
        });
    }
}
