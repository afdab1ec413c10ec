/*
 * Confirm-order screen for cart or points checkout. It reads a JSON bundle from the intent (the
 * goods list, the available balance kyye, the amount due money and an optional address) and fills
 * in the goods list and totals. The user can pick an address and apply part of the balance; the
 * screen keeps the applied amount syye and the remaining amount sfk = money - syye. Submitting
 * needs identity verification and an address, and posts the order with syye, money and sfk. On
 * success it opens a pay screen chosen by gtype and passes on the returned order id and amount.
 */
package com.belvodex.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.me.MeInfoActivity;
import com.belvodex.activity.me.PayShopCart2Activity;
import com.belvodex.activity.me.PayShopCartActivity;
import com.belvodex.activity.me.address.ChooseAddressActivity;
import com.belvodex.activity.store.adapter.ConfirmOrderAdapter;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.customeviews.SwitchView;
import com.belvodex.entity.AddressData;
import com.belvodex.entity.BDBL2Data;
import com.belvodex.entity.ShopCarData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 * gtype 1：积分兑换商品；0：购物车
 */


public class ConfirmOrder2Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra key whose value is a JSON string holding result, kyye, money and an optional
     * address object.
     */
    public static final String GOOSD_LIST = "goods_list";
    /**
     * Request code for the address picker, checked in onActivityResult.
     */
    private static final int REQ = 0x0101;

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobie)
    TextView tvMobie;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ly_address)
    LinearLayout lyAddress;
    @BindView(R.id.ibtn_choose)
    ImageButton ibtnChoose;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.list_content)
    NoScrollListView listContent;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.et_jifen)
    EditText etJifen;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.sv_syye)
    SwitchView svSyye;
    @BindView(R.id.sv_syjf)
    SwitchView svSyjf;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_spje)
    TextView tvSpje;
    @BindView(R.id.tv_kyye)
    TextView tvKyye;
    @BindView(R.id.et_yu_e)
    EditText etYuE;
    @BindView(R.id.btn_confirm_jifen)
    Button btnConfirmJifen;
    @BindView(R.id.btn_confirm_yu_e)
    Button btnConfirmYuE;
    @BindView(R.id.tv_syye)
    TextView tvSyye;
    @BindView(R.id.rl_syye)
    RelativeLayout rlSyye;
    @BindView(R.id.tv_syjf)
    TextView tvSyjf;
    @BindView(R.id.rl_syjf)
    RelativeLayout rlSyjf;
    @BindView(R.id.tv_tx_address_sel)
    TextView tvTxAddressSel;
    @BindView(R.id.tv_syye_1)
    TextView tvSyye1;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;

    /**
     * Order kind taken from the intent: 1 shows points labels and any other value shows money
     * labels. submit also routes on 0 and 2.
     */
    private int gtype;
    private ConfirmOrderAdapter adapter = null;//商品列表适配器
    private AddressData currentAddress = new AddressData();//当前选择的地址
    private JSONObject currentBM = null; //当前页面数据

    private float kyye = 0.0f;//可用余额
    private float money = 0.0f;//应付款

    private BDBL2Data bdbl2Data = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
    }

    private void initViews() {
        titleView.setTitleText("确认订单");
    }

    private void initData() {
        // Defaults to 1, the points flow, when the caller passes no gtype.
        gtype = getIntent().getIntExtra("gtype", 1);
        adapter = new ConfirmOrderAdapter(gtype);
        listContent.setAdapter(adapter);
        try {
            currentBM = new JSONObject(getIntent().getStringExtra(GOOSD_LIST));
            // The goods array is stored as a JSON string under the result key and is parsed into
            // ShopCarData rows.
            adapter.addAll(GsonUtil.parseJsonArrayWithGson(currentBM.optString("result"), ShopCarData.class));
            kyye = Float.parseFloat(currentBM.optString("kyye"));
            money = Float.parseFloat(currentBM.optString("money"));

            // Nothing is applied yet, so the amount to pay starts equal to the full amount due.
            sfk = money;
            if (gtype == 1) {
                tvKyye.setText("您的可用积分" + kyye);
                tvAmount.setText("实付积分：" + money );
                tvSpje.setText("积分：" + money );
            } else {
                tvKyye.setText("您的可用余额" + kyye + "元");
                tvAmount.setText("实付款：￥" + money );
                tvSpje.setText("￥" + money );

            }

            JSONObject addressBM = currentBM.optJSONObject("address");
            // The address is used only when the object exists and has a non-null address_id.
            // Otherwise currentAddress stays the AddressData created by the field initializer.
            if (addressBM != null && !addressBM.isNull("address_id")) {
                currentAddress = new AddressData(addressBM);
                setAddress(currentAddress);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initEvent() {
        svSyye.setOnClickListener(this);
        svSyjf.setOnClickListener(this);
        etJifen.setFilters(Tools.filterOfInputMoney());
        etYuE.setFilters(Tools.filterOfInputMoney());
    }

    /**
     * Recomputes the amount to pay. Only the balance confirm button checks and applies the typed
     * value, which must not exceed money or kyye. For example, with money 100 and kyye 30, typing
     * 40 is rejected, while typing 20 gives syye 20 and sfk 80. Any other id, or an empty box,
     * keeps syye as it is and just recomputes sfk and the labels.
     */
    private void setMoneyData(int viewid) {

        if (viewid == R.id.btn_confirm_yu_e) {
            if (!TextUtils.isEmpty(etYuE.getText())) {
                if (money - Float.parseFloat(etYuE.getText().toString()) >= 0 && Float.parseFloat(etYuE.getText()
                        .toString()) <= kyye) {
                    syye = Float.parseFloat(etYuE.getText().toString());
                    tvSyye.setText("-￥" + syye);
                } else {
                    ToastUtils.showShortSafe("使用余额失败");
                    // Returning here leaves syye, sfk and the labels at their previous values.
                    return;
                }
            }
        }

        sfk = money  - syye;
        if (gtype == 1) {
            tvSpje.setText("积分：" + money );
            tvAmount.setText("实付积分：" + sfk);
        } else {
            tvSpje.setText("￥" + money );
            tvAmount.setText("实付款：￥" + sfk);
        }
    }

    /**
     * An empty address_id only shows the choose-address hint and leaves the earlier name, phone
     * and address texts in place. Otherwise the fields are filled in, and the default badge shows
     * only when is_default is "1".
     */
    private void setAddress(AddressData address) {
        if (address.getAddress_id().length() == 0) {
            tvTxAddressSel.setVisibility(View.VISIBLE);
        } else {
            tvTxAddressSel.setVisibility(View.INVISIBLE);
            if (address != null) {
                currentAddress = address;
                tvName.setText(address.getConsignee());
                tvMobie.setText(address.getMobile());
                tvAddress.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
                if (!address.getIs_default().equals("1")) {
                    tvDefault.setVisibility(View.INVISIBLE);
                } else {
                    tvDefault.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * syye is the balance applied and sfk the amount left to pay. Closing the balance switch
     * zeroes syye and recomputes sfk.
     */
    float syye = 0f;
    float sfk = 0f;

    private void submit() {
        // An order needs a chosen address, so an empty address_id stops here with a toast and
        // sends no request.
        if(currentAddress.getAddress_id().length()<=0){
            ToastUtils.showLongSafe("请选择收货地址~");
            return;
        }
        HttpRequest httpRequest = new HttpRequest(this);

        // Sends the current syye, money and sfk as they stand.
        httpRequest.cartBuy(gtype, currentAddress.getAddress_id(),"",syye,money ,sfk, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                Intent intent = new Intent();
                // The pay screen depends on gtype: 1 goes to PayShopCartActivity, 0 goes to
                // PayShopCart2Activity with the goods summary, and 2 goes to PayShopCart2Activity
                // without it.
                if (gtype == 1) { //积分商品
                    intent.setClass(ConfirmOrder2Activity.this, PayShopCartActivity.class);
                } else if (gtype == 0) { //购物车
                    intent.putExtra("shopCarDatas", getShopCarDataStr());
                    intent.setClass(ConfirmOrder2Activity.this, PayShopCart2Activity.class);
                } else if (gtype == 2) {
                    intent.setClass(ConfirmOrder2Activity.this, PayShopCart2Activity.class);
                }

                // Both values come from the order object in the response and are passed on as
                // strings.
                intent.putExtra("order_id", result.optJSONObject("order").optString("order_id"));
                intent.putExtra("order_amount", result.optJSONObject("order").optString("order_amount"));
                startActivity(intent);
                // Finishing removes this screen, so going back from the pay screen does not return
                // to the confirmed order.
                finish();
            }
        });
    }

    //格式化购物车商品（商品id,商品总价）
    private String getShopCarDataStr() {
        // Each goods row becomes a [goods id, goods_num × goods_price] pair. For example, id "12",
        // num "3" and price "9.5" give [[12,28.5]].
        JSONArray arr2 = new JSONArray();
        for (ShopCarData carData : adapter.datas) {
            String goodsId = carData.getGoods_id();
            int goodsNum = Integer.parseInt(carData.getGoods_num());
            double goodsPrice = Double.parseDouble(carData.getGoods_price());
            JSONArray arr1 = new JSONArray();
            arr1.put(Integer.parseInt(goodsId));
            double amount = goodsNum * goodsPrice;
            try {
                // put(double) declares JSONException, which it throws for NaN or infinite values.
                arr1.put(amount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            arr2.put(arr1);
        }
        return arr2.toString();
    }


    @OnClick({R.id.btn_submit, R.id.ly_address, R.id.ibtn_choose, R.id.btn_confirm_yu_e, R.id.btn_confirm_jifen})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submitting requires the stored identity-verification flag. Without it, a dialog
                // offers to open MeInfoActivity instead.
                if (SPUtils.getIsIdentityVerify()) {
                    submit();
                }else{
                    new ZQShowView(this).setText("请先进行实名认证")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    Intent intent = new Intent(ConfirmOrder2Activity.this, MeInfoActivity.class);
                                    startActivity(intent);
                                }
                            }).show();
                }
                break;
            case R.id.ly_address:
            // The address row and the arrow button both open the picker for a result under REQ.
            case R.id.ibtn_choose:
                intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, REQ);
                break;
            case R.id.btn_confirm_yu_e:
                setMoneyData(view.getId());
                break;
            // The points confirm button also calls setMoneyData, which applies nothing for this id
            // and only recomputes sfk from the current syye.
            case R.id.btn_confirm_jifen:
                setMoneyData(view.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sv_syye:
                // Opening the balance switch only reveals the input row; the balance is applied
                // later by its confirm button.
                if (svSyye.isOpened()) {
                    rlSyye.setVisibility(View.VISIBLE);
                } else {
                    rlSyye.setVisibility(View.GONE);
                    syye = 0f;
                    setMoneyData(v.getId());
                }
                break;
            case R.id.sv_syjf:
                // The points switch only shows or hides its row and changes no amounts.
                if (svSyjf.isOpened()) {
                    rlSyjf.setVisibility(View.VISIBLE);
                } else {
                    rlSyjf.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("111111111111111111111111111111111111111111111111111");
        // Handles only the REQ request with result code 65537, and reads the picked AddressData
        // from the choosed_address serializable extra.
        if (requestCode == REQ && resultCode == 65537) {
            AddressData addressData = (AddressData) data.getSerializableExtra("choosed_address");
            setAddress(addressData);
        }
    }

}
