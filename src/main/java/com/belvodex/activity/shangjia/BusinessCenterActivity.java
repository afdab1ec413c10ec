/*
 * Shows a merchant's center page and routes its buttons to related merchant screens. init
 * refreshes the identity, loads the center data and shows the stored head picture. onResume sets
 * the merchant type label. Several buttons are gated: some by HttpUtils.isSJSH, some by canInto,
 * which turns true only after the center data loads, and adding goods by the isok value from that
 * same reply.
 */
package com.belvodex.activity.shangjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.home.ScanCodeActivity;
import com.belvodex.activity.me.AddingGoodsActivity;
import com.belvodex.activity.me.FHQActivity;
import com.belvodex.activity.me.MyGoodsActivity;
import com.belvodex.activity.me.phonecost.ConversionActivity;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * 商家个人中心
 */
public class BusinessCenterActivity extends AppCompatActivity {


    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_dpmc)
    TextView tvDpmc;
    @BindView(R.id.tv_dpsy)
    TextView tvDpsy;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_wfjf)
    TextView tvWfjf;
    @BindView(R.id.tv_yfjf)
    TextView tvYfjf;
    @BindView(R.id.tv_sj_type)
    TextView tvSjType;
    private HttpRequest httpRequest = null;
    // 可进入下一页
    private boolean canInto = false;
    /**
     * Set from the center reply; while it is still null or equals "0", adding goods is blocked.
     */
    private String isok=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_center);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume; any type other than 1 or 4 is labelled 服务商.
        if (HttpUtils.sjType() == 1) {
            tvSjType.setText("普通商家");
        } else if (HttpUtils.sjType() == 4) {
            tvSjType.setText("高级商家");
        } else {
            tvSjType.setText("服务商");
        }
    }

    private void init() {
        // The identity refresh is started before the center data and photo load.
        HttpUtils.refreshIndentify();
        httpRequest = new HttpRequest(this);
        loadSjCenterInfo();
        // Loads the stored head_pic path, showing the default head drawable if the load fails.
        Glide.with(this)
                .load("http://www.mall.example/" + SPUtils.share().getString("head_pic"))
                .error(R.drawable.bg_head_pic_man)
                .into(civPhoto);

    }

    @OnClick({R.id.tv_dpsy, R.id.tv_jifen, R.id.ly_wfjf, R.id.ly_yfjf, R.id.btn_shxx, R.id.btn_tjsp, R.id.btn_splb, R.id.btn_baodan,
            R.id.btn_xfmx, R.id.btn_tx, R.id.btn_money_code, R.id.btn_zhuanhuan, R.id.btn_fhq, R.id.btn_open_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dpsy:
                // While HttpUtils.isSJSH is true, this screen and the Baodan and
                // consumption-detail screens only show the review message.
                if (HttpUtils.isSJSH()) {
                    new ZQShowView(this).setText("商家信息审核中！").show();
                } else {
                    IntentUtils.toActivity(this, SJXFMXActivity.class);
                }
                break;
            case R.id.tv_jifen:
                IntentUtils.toActivity(this, IntegralActivity.class);
                break;
            case R.id.ly_wfjf:
                // Passes the amount currently shown in the label as "data"; before the center data
                // loads, canInto is false and only a toast appears.
                if (canInto) {
                    Intent intent = new Intent(this, SJWFJFActivity.class);
                    intent.putExtra("data", tvWfjf.getText().toString());
                    startActivity(intent);

                } else {
                    ToastUtils.showShort("请等待总部审核");
                }
                break;
            case R.id.ly_yfjf:
                if (canInto) {
                    Intent intent = new Intent(this, SJYFJFActivity.class);
                    intent.putExtra("data", tvYfjf.getText().toString());
                    startActivity(intent);

                } else {
                    ToastUtils.showShort("请等待总部审核");
                }
                break;
            case R.id.btn_shxx:
                Tools.toActivity(BusinessCenterActivity.this, SJSHXXActivity.class);
                break;
            case R.id.btn_tjsp:
                // 判断是否完善商户信息
                if (isok == null || isok.equals("0")){
                    new ZQShowView(this).setText("需要完善商户信息，才能添加商品").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            Tools.toActivity(BusinessCenterActivity.this, SJSHXXActivity.class);
                        }
                    }).show();
                }else {
                    Intent intent = new Intent(this,AddingGoodsActivity.class);
                    // Opens the add-goods screen with goodsid "0".
                    intent.putExtra("goodsid","0");
                    startActivity(intent);
                }
                break;
            case R.id.btn_splb:
                IntentUtils.toActivity(BusinessCenterActivity.this, MyGoodsActivity.class);
                break;
            case R.id.btn_baodan:
                if (HttpUtils.isSJSH()) {
                    new ZQShowView(this).setText("商家信息审核中！").show();
                } else {
                    IntentUtils.toActivity(BusinessCenterActivity.this, BaodanActivity.class);
                }
                break;
            case R.id.btn_xfmx:
                if (HttpUtils.isSJSH()) {
                    new ZQShowView(this).setText("商家信息审核中！").show();
                } else {
                    IntentUtils.toActivity(BusinessCenterActivity.this, SJXFMXActivity.class);
                }
                break;
            case R.id.btn_tx:
               Intent intent = new Intent(this, SqTiXianActivity.class);
               // Opens the withdrawal screen with uType 2.
               intent.putExtra("uType",2);
              startActivity(intent);
                break;
            case R.id.btn_money_code:
                IntentUtils.toActivity(BusinessCenterActivity.this, ScanCodeActivity.class);
                break;
            case R.id.btn_zhuanhuan:
                Intent it = new Intent(this,ConversionActivity.class);
                // Passes the jfzye balance shown in tvDpsy as "jine", then closes this screen so
                // it is not left in the back stack.
                it.putExtra("jine",tvDpsy.getText().toString());
                it.putExtra("type","2");
                startActivity(it);
                finish();
                break;
            case R.id.btn_fhq:
                toFHQActivity();
                break;
            case R.id.btn_open_level:
                canInto(OpenLevelActivity.class);
                break;
        }
    }

    /**
     * Shared gate for screens that need the center data loaded; it opens the class with
     * Tools.toActivity or shows the wait-for-review toast.
     */
    private void canInto(Class clazz) {
        if (canInto) {
            Tools.toActivity(BusinessCenterActivity.this, clazz);
        } else {
            ToastUtils.showShort("请等待总部审核");
        }
    }


    private void toFHQActivity() {
        Intent intent = new Intent(BusinessCenterActivity.this, FHQActivity.class);
        // Opens FHQActivity with utype 2.
        intent.putExtra("utype", 2);
        startActivity(intent);
    }

    /**
     * 取商家信息
     */
    private void loadSjCenterInfo() {
        // The reply's keys differ from the label names: dfjf fills tvWfjf, rljf fills tvJifen and
        // jfzye fills tvDpsy.
        httpRequest.sjCenter(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                String yfjf = result.optString("yfjf");
                String dfjf = result.optString("dfjf");
                String jifen = result.optString("rljf");
                String jfzye = result.optString("jfzye");
                String shop_name = result.optString("shop_name");
                result.optString("head_pic");
                isok = result.optString("isok");

                tvDpmc.setText(shop_name);
                tvDpsy.setText(jfzye);
                tvJifen.setText(jifen);
                tvWfjf.setText(dfjf);
                tvYfjf.setText(yfjf);

                // Set only after the labels are filled, so the gated screens always receive the
                // loaded values.
                canInto = true;
            }

            @Override
            public void handleFail(JSONObject result) {
                // A failed load keeps the gated buttons closed until this screen is created again.
                canInto = false;
            }
        });
    }
}
