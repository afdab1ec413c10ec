/*
 * Shows an order handed over in the intent extra "comfirmOrderData" and lets the user deduct kyye
 * and kyjf, choose an address and a voucher, and submit the order. onCreate binds the layout and
 * then calls initData, which reads the order and sets kyye, kyjf, bl and sfk. It then calls
 * initEvent, which wires the switches, input filters and buttons; initData has to come first
 * because those handlers read comfirmOrderData. After initData, setMoneyData is the only method
 * that recomputes sfk, from money, syye and syjf. Chosen addresses and vouchers come back through
 * onActivityResult, and submit sends the order and then opens a payment screen picked by order
 * type.
 */
package com.belvodex.activity.store;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.me.MeInfoActivity;
import com.belvodex.activity.me.PayXsActivity;
import com.belvodex.activity.me.PayZzActivity;
import com.belvodex.activity.me.PayZzqActivity;
import com.belvodex.activity.me.address.ChooseAddressActivity;
import com.belvodex.activity.me.djq.DJQActivity;
import com.belvodex.activity.store.adapter.ConfirmOrderAdapter;
import com.belvodex.databinding.ActivityConfirmOrderBinding;
import com.belvodex.entity.AddressData;
import com.belvodex.entity.ComfirmOrderData;
import com.belvodex.entity.OrderData;
import com.belvodex.entity.ShopCarData;
import com.belvodex.entity.WDDJQData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * 确认订单
 * 显示收货地址、使用优惠券、使用余额、使用积分
 */
public class ConfirmOrderActivity extends AppCompatActivity implements View.OnClickListener {
    // 选择收货地址、优惠券的请求码
    private static final int REQ = 0x0109;

    private ActivityConfirmOrderBinding bindingView = null;
    /**
     * Loaded from the intent in initData. Its getMoney is the full amount that every deduction is
     * measured against, and setAddress replaces its address when the user picks a new one.
     */
    private ComfirmOrderData comfirmOrderData = null;

    private double kyjf = 0;//可用积分
    private double kyye = 0;//可用余额
    private double bl = 0;// 积分与金额的换算比例
    private double syye = 0;// 使用余额
    private double syjf = 0;//使用积分
    private double sfk = 0;// 实付款

    /**
     * The voucher returned by the voucher picker. It stays null if none is chosen, and it is
     * passed to the payment screen as "yhq" either way.
     */
    private WDDJQData wddjqData=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and supplies bindingView; ButterKnife.bind then runs
        // over the same inflated views.
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        ButterKnife.bind(this);

        // The order matters: the handlers set up in initEvent use comfirmOrderData, which initData
        // assigns.
        initViews();
        initData();
        initEvent();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        bindingView.titleView.setTitleText("确认订单");
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // The caller is expected to have put a ComfirmOrderData under this key, since the lines
        // that follow use it directly.
        comfirmOrderData = (ComfirmOrderData) getIntent()
                .getSerializableExtra("comfirmOrderData");
        // 商品adapter
        ConfirmOrderAdapter adapter = new ConfirmOrderAdapter(comfirmOrderData.getType());
        bindingView.listContent.setAdapter(adapter);
        adapter.addAll(comfirmOrderData.getResult());
        // kyye and kyjf arrive as strings and are parsed here; a non-numeric string makes
        // parseDouble throw NumberFormatException.
        kyye = Double.parseDouble(comfirmOrderData.getKyye());
        kyjf = Double.parseDouble(comfirmOrderData.getKyjf());
        // Only the first entry of getBl is used. bl is the divisor that turns points into money in
        // setMoneyData: for example, with bl 10, 200 points are worth 20.
        bl = Double.parseDouble(comfirmOrderData.getBl().get(0).getBd_bl());
        // sfk starts at the full amount and stays there until a deduction is confirmed.
        sfk = comfirmOrderData.getMoney();
        // 可用余额
        bindingView.tvKyye.setText(comfirmOrderData.getKyye());
        // 可用积分
        bindingView.tvJifen.setText(comfirmOrderData.getKyjf());
        // 总价格
        if (comfirmOrderData.getType() == 1) {
            //积分
            bindingView.tvAmount.setText(new StringBuffer().append("实付积分：").append(comfirmOrderData.getMoney()));
            bindingView.tvSpje.setText(new StringBuffer().append("积分：").append(comfirmOrderData.getMoney()));
        }else{
            // Every type other than 1 is labelled as currency here, even though submit treats
            // types 0 and 2 and the remaining types differently.
            bindingView.tvAmount.setText(new StringBuffer().append("实付款：￥").append(comfirmOrderData.getMoney()));
            bindingView.tvSpje.setText(new StringBuffer().append("￥").append(comfirmOrderData.getMoney()));
        }
        // 地址相关信息
        if (comfirmOrderData.getAddress() != null && comfirmOrderData.getAddress().getAddress_id() != null) {
            // Called only when the order carries an address with an id; otherwise the address
            // views stay as they were inflated.
            setAddress(comfirmOrderData.getAddress());
        }
    }

    /**
     * 事件处理
     */
    private void initEvent() {
        // Both switches go to this activity's onClick, which handles turning a deduction off.
        bindingView.svSyye.setOnClickListener(this);
        bindingView.svSyjf.setOnClickListener(this);

        // Both amount fields get the filters from Tools.filterOfInputMoney; setMoneyData still
        // parses their text with parseDouble.
        bindingView.etJifen.setFilters(Tools.filterOfInputMoney());
        bindingView.etYuE.setFilters(Tools.filterOfInputMoney());

        // Set after ButterKnife.bind, so this listener replaces any click listener bound to the
        // same button earlier. Both paths end in setMoneyData with this button's id.
        bindingView.btnConfirmYuE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useKyye();
            }
        });

        bindingView.btnConfirmJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useKyjf();
            }
        });

        //选择优惠券
        bindingView.tvSelYhq.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens DJQActivity as a chooser for the first item's goods id; the picked voucher
                // comes back in onActivityResult under the same REQ.
                Intent intent = new Intent(ConfirmOrderActivity.this, DJQActivity.class);
                intent.putExtra("beChooser", true);
                intent.putExtra("goodsId", comfirmOrderData.getResult().get(0).getGoods_id());
                startActivityForResult(intent, REQ);
            }
        });

    }

    private void useKyye() {
        // The button id tells setMoneyData which input field to read.
        setMoneyData(R.id.btn_confirm_yu_e);
    }

    private void useKyjf() {
        setMoneyData(R.id.btn_confirm_jifen);
    }

    /**
     * 设置使用余额、积分之后的实付款
     */
    private void setMoneyData(int viewid) {
        // Each deduction is checked, together with the other stored deduction, against the order's
        // money and its own available amount.
        // Example: money 100, balance 30, 200 points with bl 10 gives a 20 deduction, so
        // sfk = 100 - 20 - 30 = 50.
        double money=comfirmOrderData.getMoney();
        // 使用余额失败
        if (viewid==R.id.btn_confirm_yu_e&&!TextUtils.isEmpty(bindingView.etYuE.getText())){
            // The typed amount is rejected if money minus the stored points deduction (syjf/bl)
            // minus that amount goes below zero, or if it exceeds kyye. Example: money 100, syjf
            // 500, bl 10 and typed 60 give 100-50-60 = -10, so it is rejected and syye keeps its
            // old value.
            if(money-syjf/bl-Double.parseDouble(bindingView.etYuE.getText().toString())<0||
                    Double.parseDouble(bindingView.etYuE.getText().toString())>kyye){
                ToastUtils.showShortSafe("使用余额失败");
                // Returning here skips the recomputation, so sfk and both labels keep their
                // previous values.
                return;
            }else{
                syye=Double.parseDouble(bindingView.etYuE.getText().toString());
                bindingView.tvSyye.setText("-￥"+syye);
            }
        }
        // 使用积分失败
        if (viewid==R.id.btn_confirm_jifen&&!TextUtils.isEmpty(bindingView.etJifen.getText())){
            // The points check mirrors the balance check, but divides the typed points by bl. With
            // money 100, syye 30 and bl 10, typing 800 gives 100-30-80 = -10 and is rejected.
            // Typing 700 gives 0 and is accepted if kyjf is at least 700.
            if(money-syye-Double.parseDouble(bindingView.etJifen.getText().toString())/bl<0||
                    Double.parseDouble(bindingView.etJifen.getText().toString())>kyjf){
                ToastUtils.showShortSafe("使用积分失败");
                return;
            }else{
                syjf=Double.parseDouble(bindingView.etJifen.getText().toString());
                // The label shows the money value of the points, syjf/bl, not the points
                // themselves.
                bindingView.tvSyjf.setText("-￥"+syjf/bl);
            }
        }
        // Uses both stored deductions. A call with any other id, such as the 0 sent from onClick,
        // therefore just refreshes sfk after a switch has zeroed one of them.
        sfk=money-syjf/bl-syye;
        // Uses the same type-1 split as initData, so points orders keep their points labels after
        // a recomputation.
        if (comfirmOrderData.getType() == 1) {
            bindingView.tvSpje.setText("积分："+money);
            bindingView.tvAmount.setText("实付积分："+sfk);
        }else{
            bindingView.tvSpje.setText("￥"+money);
            bindingView.tvAmount.setText("实付款："+"￥"+sfk);
        }
    }

    /**
     * 地址相关显示
     */
    private void setAddress(final AddressData addressData) {
        // An empty id means no address has been chosen, so only the prompt view is shown and the
        // name, phone and address views are left untouched.
        if (addressData.getAddress_id().length() == 0) { // 添加地址
            bindingView.tvTxAddressSel.setVisibility(View.VISIBLE);
        } else {
            // The prompt is made INVISIBLE rather than GONE, so it still takes up its space in the
            // layout.
            bindingView.tvTxAddressSel.setVisibility(View.INVISIBLE);
            bindingView.tvName.setText(addressData.getConsignee());
            bindingView.tvMobie.setText(addressData.getMobile());
            bindingView.tvAddress.setText(addressData.getProvince() + addressData.getCity()
                    + addressData.getDistrict() + addressData.getAddress());

            // Only the string "1" marks the default address; any other value, including null,
            // hides the tag.
            if (!"1".equals(addressData.getIs_default())) {
                bindingView.tvDefault.setVisibility(View.INVISIBLE);
            } else {
                bindingView.tvDefault.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 提交订单
     */
    private void submit() {
        // An empty name is the test for no address, because setAddress fills the name only for an
        // address with an id.
        if (TextUtils.isEmpty(bindingView.tvName.getText().toString())) {
            ToastUtils.showLongSafe("请选择收货地址~");
            return;
        }
        // Read straight from the launching intent; getStringExtra gives null if the caller did not
        // set them.
        String spec_key=getIntent().getStringExtra("spec_key");
        String spec_key_name=getIntent().getStringExtra("spec_key_name");
        HttpRequest httpRequest = new HttpRequest(this);
        // Only the first item of getResult supplies the price, quantity and goods id. The third
        // argument is an empty string, and sfk and syye are sent as setMoneyData last left them.
        // The voucher is handed to the payment screen afterwards rather than sent here.
        httpRequest.confirmOrder(comfirmOrderData.getType(), comfirmOrderData.getMoney(), "", comfirmOrderData.getAddress().getAddress_id(), syye, comfirmOrderData.getResult().get(0).getGoods_price(), sfk, comfirmOrderData.getResult().get(0).getGoods_num(), comfirmOrderData.getResult().get(0).getGoods_price(), comfirmOrderData.getResult().get(0).getGoods_id(), spec_key, spec_key_name, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The created order is read from the "order" key of the response and passed on as
                // "order_data".
                OrderData orderData = GsonUtil.parseJsonWithGson(result.optString("order"), OrderData.class);
                Intent intent = new Intent();
                LogUtils.e(comfirmOrderData.getType());
                // Type 0, and any type other than 1 or 2, opens PayXsActivity. Type 2 and that
                // fallback branch also pass the first goods id.
                if (comfirmOrderData.getType() == 0) {
                    // 现金
                    intent.setClass(ConfirmOrderActivity.this, PayXsActivity.class);
                } else if (comfirmOrderData.getType() == 1) {
                    // 积分
                    intent.setClass(ConfirmOrderActivity.this, PayZzActivity.class);
                } else if (comfirmOrderData.getType() == 2) {
                    intent.setClass(ConfirmOrderActivity.this,
                            PayZzqActivity.class);
                    intent.putExtra("goodsId",comfirmOrderData.getResult().get(0).getGoods_id());
                }else {
                    intent.setClass(ConfirmOrderActivity.this,
                            PayXsActivity.class);
                    intent.putExtra("goodsId",comfirmOrderData.getResult().get(0).getGoods_id());
                }
                intent.putExtra("order_data", orderData);
                intent.putExtra("yhq", wddjqData);
                startActivity(intent);
                // finish removes this screen from the back stack, so going back from payment does
                // not return to this order.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.sv_syye:
                // Turning a switch off hides its row, zeroes its deduction and recomputes sfk and
                // the amount label.
                if (bindingView.svSyye.isOpened()) {
                    // Turning a switch on only shows its input row; the deduction takes effect
                    // once its confirm button is pressed.
                    bindingView.rlSyye.setVisibility(View.VISIBLE);
                } else {
                    bindingView.rlSyye.setVisibility(View.GONE);
                    syye=0;
                    setMoneyData(0);

                }
                break;
            case  R.id.sv_syjf:
                if (bindingView.svSyjf.isOpened()) {
                    bindingView.rlSyjf.setVisibility(View.VISIBLE);
                } else {
                    bindingView.rlSyjf.setVisibility(View.GONE);
                    syjf=0;
                    setMoneyData(0);
                }
                break;
        }
    }

    /**
     * Handles the ids bound through ButterKnife; the two address views share a single branch.
     */
    @OnClick({R.id.btn_submit, R.id.ibtn_choose, R.id.btn_confirm_jifen, R.id.btn_confirm_yu_e ,R.id.ly_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submitting needs the identity flag from SPUtils. Without it, a dialog offers to
                // open MeInfoActivity and nothing is submitted.
                if (SPUtils.getIsIdentityVerify()){
                    submit();
                }else{
                    new ZQShowView(this)
                            .setText("请先进行实名认证")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    Intent intent=new Intent(ConfirmOrderActivity.this, MeInfoActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .show();

                }

                break;
            case R.id.ly_address://地址
            case R.id.ibtn_choose://地址
                // The chosen address comes back through onActivityResult under the same REQ.
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, REQ);
                break;
            case R.id.btn_confirm_jifen:
                setMoneyData(view.getId());
                break;
            case R.id.btn_confirm_yu_e:

                setMoneyData(view.getId());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 65537 carries "choosed_address", 258 the voucher under "yhq".
        if (requestCode == REQ && resultCode == 65537) {
            LogUtils.e("1111111111111111111111111111111111111111111111");
            AddressData addressData= (AddressData) data.getSerializableExtra("choosed_address");
            // Storing the address on comfirmOrderData matters because submit reads the address id
            // from there, not from the views.
            comfirmOrderData.setAddress(addressData);
            setAddress(addressData);
        } else if (requestCode == REQ && resultCode == 258) {
            wddjqData = (WDDJQData) data.getSerializableExtra("yhq");
            // getCondition is shown as the voucher's amount in the selection label.
            bindingView.tvSelYhq.setText(new StringBuffer("已选择").append(wddjqData.getCondition()).append("元优惠券"));
        }
    }

}
