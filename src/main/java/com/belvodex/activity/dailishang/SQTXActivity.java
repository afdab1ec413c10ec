/*
 * Lets the user apply to withdraw balance to a bank card. Each time the screen resumes, it reloads
 * the withdrawal types, labels up to four radio buttons with them and clicks the first. Clicking a
 * type shows its description and replaces the available amount with that type's money. A bank card
 * is picked through BankcardsActivity and comes back in onActivityResult. Submitting checks the
 * amount locally, then asks for the payment password, and only after that check passes sends the
 * withdrawal and sets the needrefresh flag.
 */
package com.belvodex.activity.dailishang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.home.TXInfoActivity;
import com.belvodex.activity.me.BankcardsActivity;
import com.belvodex.entity.BankCard;
import com.belvodex.entity.YETXData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 申请提现
 */

public class SQTXActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_ktxed)
    TextView tvKtxed;
    @BindView(R.id.btn_sel_bank_card)
    Button btnSelBankCard;
    @BindView(R.id.et_tx_jin_e)
    EditText etTxJinE;
    @BindView(R.id.rbtn1)
    RadioButton rbtn1;
    @BindView(R.id.rbtn2)
    RadioButton rbtn2;
    @BindView(R.id.rbtn3)
    RadioButton rbtn3;
    @BindView(R.id.rbtn4)
    RadioButton rbtn4;
    @BindView(R.id.tv_txsm)
    TextView tvTxsm;


    private HttpRequest httpRequest = null;
    private List<YETXData> yetxDatas = null;
    /**
     * Fixed order rbtn1 to rbtn4. Button i shows entry i of yetxDatas, and the per-button click
     * cases rely on that index.
     */
    private List<RadioButton> radioButtons = null;

    /**
     * Withdrawal type from the last radio click; null until one is clicked.
     */
    private YETXData selYETEData = null;
    /**
     * Id of the card returned from the picker; empty or null means no card has been chosen yet.
     */
    private String cardId;

    private static final int REQUEST_BALANCE_SUM = 1;//查询提现金额
    private static final int REQUEST_SUBMIT = 2;//提交申请

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqtx);
        ButterKnife.bind(this);


        httpRequest = new HttpRequest(this);
        yetxDatas = new ArrayList<>();
        radioButtons = new ArrayList<>();
        radioButtons.add(rbtn1);
        radioButtons.add(rbtn2);
        radioButtons.add(rbtn3);
        radioButtons.add(rbtn4);

        initEvent();
    }

    private void initEvent() {
        titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(SQTXActivity.this, TXInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the types and amounts each time the user comes back from the
        // card picker or the info screen.
        getTxje();
    }

    /**
     * 获取提现金额
     */
    private void getTxje() {
        httpRequest.yetx(1, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // onResume reloads the list, so drop the previous entries first
                yetxDatas.clear();
                tvKtxed.setText(result.optString("txed"));
                int type = result.optInt("type");
                JSONObject list = result.optJSONObject("list");
                // Each key of the list object is one withdrawal type. The key and the values at
                // positions 0 to 2 of its array build one entry; the third value is parsed as a
                // double, so a non-numeric amount throws at this step.
                Iterator<String> keys = list.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONArray array = result.optJSONObject("list").optJSONArray(key);
                    YETXData yetxData = new YETXData(key, array.optString(0), array.optString(1), Double.parseDouble(array.optString(2)));
                    yetxDatas.add(yetxData);
                }
                for (int i = 0; i < yetxDatas.size(); i++) {
                    radioButtons.get(i).setText(yetxDatas.get(i).getTypeName());
                    radioButtons.get(i).setVisibility(View.VISIBLE);
                }
                if (!yetxDatas.isEmpty()) {
                    // Clicking the first button selects the first type, and that also replaces the
                    // txed value just shown with that type's money.
                    radioButtons.get(0).performClick();
                }
            }
        });
    }


    @OnClick({R.id.btn_submit, R.id.btn_sel_bank_card, R.id.btn_tx_all, R.id.rbtn1, R.id.rbtn2, R.id.rbtn3, R.id.rbtn4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(etTxJinE.getText().toString())) {
                    ToastUtils.showShort("请输入提现金额");
                    break;
                }
                // The limit is whatever tvKtxed shows, and after a type is clicked that is the
                // type's money, not the overall txed figure. Example: typing 300 while the
                // selected type shows 250 gives the exceeds-balance hint.
                if (Double.parseDouble(etTxJinE.getText().toString()) > Double.parseDouble(tvKtxed.getText().toString())) {
                    ToastUtils.showShort("提现金额超余额");
                } else {
                    if (TextUtils.isEmpty(cardId)) {
                        ToastUtils.showShort("请选择银行卡");
                    } else {
                        // Zero passes the balance check, so it is caught separately here.
                        if (0 == Double.parseDouble(etTxJinE.getText().toString())) {
                            ToastUtils.showShort("请输入提现金额");
                        } else {
                            // Example: 50 with a card chosen and a balance of 200 stops here; 100
                            // itself is allowed.
                            if (Double.parseDouble(etTxJinE.getText().toString()) < 100) {
                                ToastUtils.showShort("提现金额不能小于100");
                            } else {
                                if (selYETEData == null) {
                                    ToastUtils.showShort("请选择提现种类");
                                } else {
                                    // The submit request is sent only from the callback that runs
                                    // after the password is verified, so all the checks above run
                                    // before the password prompt.
                                    HttpUtils.verifyCondition(SQTXActivity.this, etTxJinE.getRootView(), new OnVerifyPayPwd() {
                                        @Override
                                        public void verifyPayPwdSuccess() {
                                            httpRequest.yetxSubmit(1, cardId, etTxJinE.getText().toString(), selYETEData.getId(), 2, new HttpResultImpl() {
                                                @Override
                                                public void handleSuccess(JSONObject result) {
                                                    // Sets a shared needrefresh flag to true before the
                                                    // success dialog; the screen closes only when that
                                                    // dialog is confirmed.
                                                    SPUtils.share().put("needrefresh",true);
                                                    new ZQShowView(SQTXActivity.this).setText("提现成功").setOkListener(new OnOkListener() {
                                                        @Override
                                                        public void onOk() {
                                                            finish();
                                                        }
                                                    }).show();

                                                }
                                            });
                                        }
                                    });
                                }
                            }

                        }

                    }

                }
                break;

            case R.id.btn_sel_bank_card:
                selBankCard();
                break;
            case R.id.btn_tx_all:
                // Copies the displayed available amount, which is the selected type's money once a
                // type has been chosen.
                etTxJinE.setText(tvKtxed.getText().toString());
                break;
            case R.id.rbtn1:
                // Each radio case reads the entry at its own fixed index, so a button is only
                // valid to click when that entry exists.
                tvTxsm.setText("" + yetxDatas.get(0).getTypeIntruduce());
                tvKtxed.setText("" + yetxDatas.get(0).getMoney());
                selYETEData = yetxDatas.get(0);
                break;
            case R.id.rbtn2:
                tvTxsm.setText("" + yetxDatas.get(1).getTypeIntruduce());
                tvKtxed.setText("" + yetxDatas.get(1).getMoney());
                selYETEData = yetxDatas.get(1);
                break;

            case R.id.rbtn3:
                tvTxsm.setText("" + yetxDatas.get(2).getTypeIntruduce());
                tvKtxed.setText("" + yetxDatas.get(2).getMoney());
                selYETEData = yetxDatas.get(2);
                break;

            case R.id.rbtn4:
                tvTxsm.setText("" + yetxDatas.get(3).getTypeIntruduce());
                tvKtxed.setText("" + yetxDatas.get(3).getMoney());
                selYETEData = yetxDatas.get(3);
                break;
        }
    }

    /**
     * 选择银行卡
     */
    private void selBankCard() {

        Intent intent = new Intent(this, BankcardsActivity.class);
        intent.putExtra("BeChooser", true);
        // 291 is also the code checked in onActivityResult; the two values must stay equal.
        startActivityForResult(intent, 291);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from this picker that carries RET_BANK_ITEM is used; any other result
        // leaves cardId unchanged.
        if (requestCode == 291
                && resultCode == BankcardsActivity.RET_BANK_ITEM) {
            BankCard b = (BankCard) data.getSerializableExtra("bankcard");
            String cardno = b.getCart_no();
            // The button shows the card number, while cardId keeps the id that is sent with the
            // submission.
            btnSelBankCard.setText(cardno);

            cardId = b.getId();
        }
    }
}
