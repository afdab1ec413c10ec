/*
 * Agent centre screen: it shows the agent's nickname, money and region, and sends each of six
 * buttons to a job screen. onCreate binds the text views and click handlers, then starts two
 * independent requests on one HttpRequest. agentCenter fills the nickname and money, and dlqy
 * parses the region data into dlqyData and shows its region text. onClick reads dlqyData, so the
 * button that needs it does nothing until the dlqy response has arrived.
 */
package com.belvodex.activity.dailishang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.FHQActivity;
import com.belvodex.entity.DLQYData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;

import org.json.JSONObject;

/**
 * 代理中心: the agent's figures and the screens of the agent's jobs.
 */
public class DLSChenterActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvNickname;
    private TextView tvQuyu;
    private TextView tvMoney;
    /**
     * Null until the dlqy response is parsed; the region-shop button checks it before use.
     */
    private DLQYData dlqyData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dls_center);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvQuyu = (TextView) findViewById(R.id.tv_quyu);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        findViewById(R.id.btn_tx).setOnClickListener(this);
        findViewById(R.id.btn_zhuanzeng).setOnClickListener(this);
        findViewById(R.id.btn_month_rebate).setOnClickListener(this);
        findViewById(R.id.btn_qxsj).setOnClickListener(this);
        findViewById(R.id.btn_sjbd).setOnClickListener(this);
        findViewById(R.id.btn_fhq).setOnClickListener(this);
        HttpRequest httpRequest = new HttpRequest(this);
        // The two requests are not ordered against each other, and each callback touches only its
        // own views.
        httpRequest.agentCenter(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The figures sit under the "result" object of the response; optString gives an
                // empty string when a key is absent.
                JSONObject bm = result.optJSONObject("result");
                tvNickname.setText(bm.optString("nickname"));
                tvMoney.setText(bm.optString("money"));
            }
        });
        httpRequest.dlqy(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Kept in the field, not only shown, because the region-shop screen receives this
                // same object as an extra.
                dlqyData = GsonUtil.parseJsonWithGson(result.optJSONObject("result").toString(), DLQYData.class);
                tvQuyu.setText(dlqyData.getDlqy());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tx:
                IntentUtils.toActivity(this, SQTXActivity.class);
                break;
            case R.id.btn_zhuanzeng:
                IntentUtils.toActivity(this, IncomeTransferActivity.class);
                break;
            case R.id.btn_month_rebate:
                IntentUtils.toActivity(this, MonthRebateActivity.class);
                break;
            case R.id.btn_qxsj:
                // Before the dlqy response arrives, or if it never succeeds, the tap is ignored
                // rather than opening the screen without its data.
                if (dlqyData != null) {
                    startActivity(new Intent(this, QXSJActivity.class).putExtra("dlqy", dlqyData));
                }
                break;
            case R.id.btn_sjbd:
                IntentUtils.toActivity(this, SJBDActivity.class);
                break;
            case R.id.btn_fhq:
                // Passes UTYPE 1 to FHQActivity through the intent, unlike the IntentUtils calls
                // above, which pass nothing from here.
                startActivity(new Intent(this, FHQActivity.class).putExtra(FHQActivity.UTYPE, 1));
                break;
        }
    }
}
