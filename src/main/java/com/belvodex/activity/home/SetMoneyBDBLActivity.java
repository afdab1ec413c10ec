/*
 * Asks for a declared amount and a ratio picked from a server-supplied list, then returns both to
 * the caller. onCreate fires the ratio request at once, and its success handler fills bdbl2Datas,
 * which the picker dialog needs before it can open. Submit requires both an amount and a chosen
 * ratio. It then finishes with result code 0x0101, carrying the chosen BDBL2Data under "bdbl" and
 * the amount text under "money".
 */
package com.belvodex.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.entity.BDBL2Data;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.ZQAlertBottomView;

import java.util.List;

import org.json.JSONObject;

public class SetMoneyBDBLActivity extends AppCompatActivity {

    @BindView(R.id.btn_sel_bl)
    Button btnSelBl;
    @BindView(R.id.pay_num)
    EditText payNum;
    /**
     * The chosen ratio entry, which stays null until the user taps an item; submit refuses to
     * finish while it is null.
     */
    private BDBL2Data bdid = null;
    /**
     * Null until the loadBDBL callback runs; showSelBDBL does nothing before then.
     */
    private List<BDBL2Data> bdbl2Datas = null;
    private ZQAlertBottomView selBDBLDialog = null;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_money_bdbl);
        ButterKnife.bind(this);
        initData();
        loadBDBL();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        payNum.setFilters(Tools.filterOfInputMoney());
    }


    @OnClick({R.id.btn_submit, R.id.btn_sel_bl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_sel_bl:
                showSelBDBL();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // The amount is checked before the ratio, so only one prompt shows at a time.
        if (TextUtils.isEmpty(payNum.getText())) {
            ToastUtils.showShortSafe("请填写报单金额");
        } else if (bdid == null) {
            ToastUtils.showShortSafe("请选择报单比例");
        } else {
            Intent intent = new Intent();
            intent.putExtra("bdbl", bdid);
            intent.putExtra("money", payNum.getText().toString());
            // 0x0101 is 257, the value the caller must compare against.
            setResult(0x0101, intent);
            finish();
        }
    }

    private void showSelBDBL() {
        // 比例列表尚未加载完成
        if (bdbl2Datas == null) {
            return;
        }
        if (selBDBLDialog == null) {
            // The dialog is built once from the list as loaded, and item i shows the getBd_bl text
            // of entry i. A tapped index therefore maps straight back into bdbl2Datas.
            String[] items = new String[bdbl2Datas.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = bdbl2Datas.get(i).getBd_bl();
            }
            selBDBLDialog = new ZQAlertBottomView(this).setItemsText(items)
                    .setItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int i) {
                            // Stores the picked entry for submit and shows its ratio text on the
                            // select button.
                            bdid = bdbl2Datas.get(i);
                            btnSelBl.setText(bdid.getBd_bl());
                        }
                    });
        }
        selBDBLDialog.show();
    }

    private void loadBDBL() {
        httpRequest.bdbl(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // GsonUtil parses the whole response object as an array of BDBL2Data.
                bdbl2Datas = GsonUtil.parseJsonArrayWithGson(result, BDBL2Data.class);
            }
        });
    }
}
