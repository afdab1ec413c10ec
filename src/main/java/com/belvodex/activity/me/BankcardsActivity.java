/*
 * Lists the user's bank cards and, when started with a BeChooser extra, returns the tapped card to
 * the caller. ButterKnife binds the views before initData sets the title, request object and
 * adapter, and initEvent wires the add button and item taps. onResume clears and reloads the list
 * whenever the screen becomes visible, so a card added in AddBankCardActivity appears on return.
 * Adding a card is allowed only when the stored is_smrz flag is true; otherwise a dialog sends the
 * user to MeInfoActivity.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.BankCardAdapter;
import com.belvodex.entity.BankCard;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.smile.titlebar.OnIconRightBtnClickListener;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class BankcardsActivity extends AppCompatActivity {

    /**
     * Result code that BalanceWithdrawalActivity checks before reading the "bankcard" extra.
     */
    public static int RET_BANK_ITEM = 0x1123;

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;

    private BankCardAdapter adapter = null;

    private boolean isBeChooser = false;

    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcards);
        // Binding must come before initData and initEvent, which use titleView and listContent.
        ButterKnife.bind(this);

        initData();

        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing before each reload keeps the list from repeating its cards every time the
        // screen resumes.
        adapter.datas.clear();
        loadData();
    }

    private void initData() {
        titleView.setTitleText("我的银行卡");

        httpRequest = new HttpRequest(this);

        // Only the presence of the extra counts, so BeChooser set to false still turns on chooser
        // mode.
        isBeChooser = getIntent().hasExtra("BeChooser");

        adapter = new BankCardAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        titleView.setOnIconRightBtnClickListener(new OnIconRightBtnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUtils.share().getBoolean("is_smrz", false)) {
                    IntentUtils.toActivity(BankcardsActivity.this, AddBankCardActivity.class);
                } else {
                    new ZQShowView(BankcardsActivity.this)
                            .setText("请先实名认证!")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    IntentUtils.toActivity(BankcardsActivity.this, MeInfoActivity.class);
                                }
                            })
                            .show();
                }
            }
        });

        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside chooser mode a tap does nothing.
                if (isBeChooser) {
                    BankCard bankCard = adapter.datas.get(position);

                    Intent intent = new Intent();
                    intent.putExtra("bankcard", bankCard);
                    // The card travels as a Serializable extra, which the caller reads with
                    // getSerializableExtra.
                    setResult(RET_BANK_ITEM, intent);
                    finish();
                }
            }
        });
    }

    private void loadData() {
        httpRequest.bankCardList(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The "result" text is parsed as a JSON array of BankCard and appended to the list
                // the adapter holds.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"),
                        BankCard.class));
            }
        });
    }
}
