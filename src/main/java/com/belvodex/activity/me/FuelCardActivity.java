/*
 * Runs a fuel-card top-up screen that collects a phone number, card number, holder name, card
 * type, amount, SMS code and payment method, then submits the order and hands the server's answer
 * to the chosen payment path. Button handlers and two bottom-sheet dialogs fill the shared fields
 * (price, chargetype, gra, jiayou, zhif, phoneCode), and the submit handler checks them in a fixed
 * order before recharge3 reads them. The payment method in gra decides how the response is used:
 * an Alipay thread, a WeChat PayReq, or a server message after a pay-password check. ERRCODE is a
 * public static that onResume inspects whenever the screen returns to the foreground.
 */
package com.belvodex.activity.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.CallCostAdapter;
import com.belvodex.activity.me.adapter.OnItemClickListener;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.constant.Constant;
import com.belvodex.databinding.ActivityFuelCardBinding;
import com.belvodex.entity.CallCostData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FuelCardActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, View.OnClickListener {
    /**
     * Counts the 60-second lock on the auth-code button; created in initData and cancelled in
     * onDestroy.
     */
    private TimeCount timeCount;
    /**
     * Public and static, so code outside this class can set it; initData sets it to -4, which
     * matches no branch in onResume.
     */
    public static int ERRCODE = 0;
    private ActivityFuelCardBinding bindingView = null;
    private CallCostAdapter adapter = null;
    /**
     * Starts at 100 to match the first tile in the amount grid, so an untouched grid still submits
     * 100.
     */
    private int price = 100;
    /**
     * Set only when a payment option is picked in onClick; submit refuses to proceed while it is
     * false.
     */
    private boolean zhif=false;
    /**
     * Set only when a card type is picked in onClick; submit refuses to proceed while it is false.
     */
    private boolean jiayou = false;
    private String phone = "";
    private String game_userid = "";
    private String cardname = "";
    private String chargetype = "";
    private static final int REQUEST_PERMISSION_GRANTED = 1;
    private boolean isLogin = false;
    HttpRequest httpRequest;
    private Dialog dialog;

    /**
     * Payment method code set in onClick: 1, 2, 3 or 4; stays 0 until the user picks one.
     */
    private int gra;
    private IWXAPI api = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_fuel_card);
        // Read once here, so logging in on another screen is not seen until this activity is
        // recreated.
        isLogin = SPUtils.share().getBoolean("isLogin", false);

        // initData must run before initEvent, because the handlers use httpRequest, timeCount and
        // the adapter that initData creates.
        initData();
        initEvent();
    }

    private void initEvent() {
        bindingView.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FuelCardActivity.this, RechargeListActivity.class);
                intent.putExtra("tag", "2");
                startActivity(intent);
            }
        });
        bindingView.btnGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthCode();
            }
        });
        bindingView.tvSelectPhoneNum.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With the permission already held the picker opens directly; otherwise the
                // request flow opens it later through onPermissionsGranted.
                if (EasyPermissions.hasPermissions(FuelCardActivity.this, Manifest.permission.READ_CONTACTS)) {
                    openContact();
                } else {
                    requestCodeQRCodePermissions();
                }
            }
        });
        bindingView.Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });

        bindingView.tvSelectComeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show1();
            }
        });
        bindingView.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: identity verified, logged in, phone, card number,
                // holder name, card type, auth code, payment method; the first failure shows its
                // prompt and stops.
                if (!SPUtils.getIsIdentityVerify()) {
                    new ZQShowView(FuelCardActivity.this).setText("请先进行实名认证").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(FuelCardActivity.this, MeInfoActivity.class);
                            startActivity(intent);
                        }
                    }).show();
                } else {
                    if (!isLogin) {
                        new ZQShowView(FuelCardActivity.this).setText("请登陆您的会员账号").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {

                            }
                        }).show();
                    } else {
                        if (bindingView.etPhone.getText().toString().equals("") || bindingView.etPhone.getText().toString().length() == 0) {
                            Toast.makeText(FuelCardActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
                        } else {
                            if (bindingView.etCome.getText().toString().equals("") || bindingView.etCome.getText().toString().length() == 0) {
                                Toast.makeText(FuelCardActivity.this, "请输入充值卡号", Toast.LENGTH_LONG).show();
                            } else {
                                if (bindingView.etComeName.getText().toString().equals("") || bindingView.etComeName.getText().toString().length() == 0) {
                                    Toast.makeText(FuelCardActivity.this, "请输入持卡人姓名", Toast.LENGTH_LONG).show();
                                } else {
                                    if (!jiayou) {
                                        Toast.makeText(FuelCardActivity.this, "请选择加油类型", Toast.LENGTH_LONG).show();
                                    } else {
                                        if (TextUtils.isEmpty(bindingView.etAuthCode.getText().toString())) {
                                            ToastUtils.showShortSafe("请输入验证码");
                                        } else if (!bindingView.etAuthCode.getText().toString().equals(phoneCode)) {
                                            ToastUtils.showShortSafe("验证码错误");
                                        } else {
                                            if (zhif) {
                                                // Payment methods 3 and 4 need the pay-password
                                                // check to pass before the order is sent; 1 and 2
                                                // send it directly.
                                                if ((gra == 3 || gra == 4)) {
                                                    HttpUtils.verifyCondition(FuelCardActivity.this, bindingView.Pay.getRootView(), new OnVerifyPayPwd() {
                                                        @Override
                                                        public void verifyPayPwdSuccess() {
                                                            recharge3();
                                                        }
                                                    });
                                                } else {
                                                    recharge3();
                                                }
                                            } else {
                                                Toast.makeText(FuelCardActivity.this, "请选择支付方式", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    private void recharge3() {
        // The amount is sent twice, as both price and inprice, with the same value.
        String inprice = price + "";
        // cardname takes the etCome text and game_userid the etComeName text; the server call
        // receives them in that order.
        cardname = bindingView.etCome.getText().toString();
        game_userid = bindingView.etComeName.getText().toString();
        phone = bindingView.etPhone.getText().toString();
        // The response is read according to gra, so gra must not change between this call and its
        // callback.
        httpRequest.getRecharge3(2, price + "", inprice, phone, gra + "", game_userid, cardname, chargetype, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                if (gra == 1) {
                    // For Alipay the "result" field is passed as a string to AliPayThread, which
                    // reports back through AlipayHander.
                    new AliPayThread(
                            FuelCardActivity.this,
                            result.optString("result"),
                            new AlipayHander(new OnAlipayListener() {
                                @Override
                                public void onSuccess(PayResult payResult) {
                                    // Reports the amount and trade number from the Alipay response
                                    // to the server; the success dialog opens the recharge list
                                    // only after that call succeeds.
                                    httpRequest.storePaySuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                                        @Override
                                        public void handleSuccess(JSONObject result) {
                                            new ZQShowView(FuelCardActivity.this).setText("支付成功！").setOkListener(new OnOkListener() {
                                                @Override
                                                public void onOk() {
                                                    Intent intent = new Intent(FuelCardActivity.this, RechargeListActivity.class);
                                                    intent.putExtra("tag", "2");
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }).show();
                                        }
                                    });
                                }

                                @Override
                                public void onFailed() {
                                }
                            })).start();
                } else if (gra == 3 || gra == 4) {
                    // For methods 3 and 4 the server has already settled the payment, so the
                    // server's message is shown and confirming it opens the order list.
                    new ZQShowView(FuelCardActivity.this).setText(result.optString("msg")).setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            IntentUtils.toActivity(FuelCardActivity.this, OrderActivity.class);
                            finish();
                        }
                    }).show();
                } else if (gra == 2) {
                    Log.e("微信支付返回值", result + "");
                    // For WeChat, "result" must be a JSON object holding the signed fields copied
                    // into PayReq below; the outcome is not handled here but through ERRCODE in
                    // onResume.
                    JSONObject bm = result.optJSONObject("result");
                    PayReq payReq = new PayReq();
                    payReq.appId = bm.optString("appid");
                    payReq.partnerId = bm.optString("partnerid");
                    payReq.prepayId = bm.optString("prepayid");
                    payReq.nonceStr = bm.optString("noncestr");
                    payReq.timeStamp = bm.optString("timestamp");
                    payReq.packageValue = bm.optString("package");
                    payReq.sign = bm.optString("sign");
                    api.sendReq(payReq);
                }
            }
        });
    }

    /**
     * Shows the payment-method sheet at the bottom of the screen; its buttons are routed to this
     * activity's onClick.
     */
    private void show() {
        // Overwrites the shared dialog field, which onClick dismisses, so only the most recently
        // opened sheet can be dismissed there.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        inflate.findViewById(R.id.choosePhoto).setOnClickListener(this);
        inflate.findViewById(R.id.takePhoto).setOnClickListener(this);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(this);
        inflate.findViewById(R.id.wxzhifu).setOnClickListener(this);
        inflate.findViewById(R.id.zhl).setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Without a window the sheet cannot be placed, so it is not shown at all.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With gravity BOTTOM, y is an offset from the bottom edge, lifting the sheet 20 pixels.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Shows the card-type sheet in the same way; its three buttons also go to onClick.
     */
    private void show1() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.gas, null);
        inflate.findViewById(R.id.you).setOnClickListener(this);
        inflate.findViewById(R.id.hua).setOnClickListener(this);
        inflate.findViewById(R.id.btn_guan).setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void initData() {
        // 60000 ms in total with a tick every 1000 ms, so the button counts down from about 59
        // seconds.
        timeCount=new TimeCount(60000,1000);
        ERRCODE = -4;
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.WX_APP_ID);
        httpRequest = new HttpRequest(this);
        adapter = new CallCostAdapter();
        // Three columns, so the four amount tiles take two rows: three, then one.
        bindingView.recyList.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.recyList.setAdapter(adapter);
        adapter.datas.add(new CallCostData("1", "100"));
        adapter.datas.add(new CallCostData("2", "200"));
        adapter.datas.add(new CallCostData("3", "500"));
        adapter.datas.add(new CallCostData("4", "1000"));
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position maps onto the amounts added above; for example, tapping the third
                // tile (position 2) sets price to 500. Any other position leaves price unchanged.
                switch (position) {
                    case 0:
                        price = 100;
                        break;
                    case 1:
                        price = 200;
                        break;
                    case 2:
                        price = 500;
                        break;
                    case 3:
                        price = 1000;
                        break;
                }
            }
        });
    }

    /**
     * 打开联系人
     */
    private void openContact() {
        // Opens the system contact picker; the chosen contact comes back in onActivityResult with
        // request code 0.
        final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked; the only startActivityForResult in this class is the
        // contact picker.
        if (resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            @SuppressWarnings("unused")
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //获取手机联系人
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            // Each number overwrites the field, so a contact with several numbers leaves the last
            // one returned; spaces are removed, so "138 0000 0000" becomes "13800000000".
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                bindingView.etPhone.setText(usernumber.replace(" ", ""));
            }
            phone.close();
        }
    }

    /**
     * EasyPermissions runs this method again after a grant for request code
     * REQUEST_PERMISSION_GRANTED.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_GRANTED)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.READ_CONTACTS};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "读取联系人信息", REQUEST_PERMISSION_GRANTED, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the picker once READ_CONTACTS has been granted.
        openContact();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onClick(View v) {
        // One handler serves both sheets: payment buttons set zhif, gra and the Pay label, and
        // card-type buttons set jiayou, chargetype and the card-type label.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.takePhoto:
                dialog.dismiss();
                bindingView.Pay.setText("支付宝");
                zhif = true;
                gra = 1;
                break;
            case R.id.wxzhifu:
                dialog.dismiss();
                bindingView.Pay.setText("微信");
                zhif = true;
                gra = 2;
                break;
            case R.id.choosePhoto:
                dialog.dismiss();
                bindingView.Pay.setText("余额");
                gra = 3;
                zhif = true;
                break;
            case R.id.zhl:
                dialog.dismiss();
                bindingView.Pay.setText("中和链");
                gra = 4;
                zhif = true;
                break;

            case R.id.you:
                jiayou = true;
                // chargetype is sent unchanged to getRecharge3: "2" for the R.id.you button and
                // "1" for R.id.hua.
                chargetype = "2";
                bindingView.tvSelectComeNumL.setText("中石油");
                dialog.dismiss();
                break;
            case R.id.hua:
                jiayou = true;
                chargetype = "1";
                bindingView.tvSelectComeNumL.setText("中石化");
                dialog.dismiss();
                break;
            case R.id.btn_guan:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        // 0 shows the success dialog and leaves this screen; -1 and -2 show a cancel toast and
        // reset to -4 so it is not shown again; -3 shows a failure dialog whose dismissal closes
        // the activity.
        if (ERRCODE == 0) {
            new ZQShowView(FuelCardActivity.this).setText("支付成功！").setOkListener(new OnOkListener() {
                @Override
                public void onOk() {
                    IntentUtils.toActivity(FuelCardActivity.this, OrderActivity.class);
                    finish();
                }
            }).show();
        } else if (ERRCODE == -1) {
            ERRCODE = -4;
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -2) {
            android.util.Log.e("11111111111111111111", "111111111");
            ERRCODE = -4;
            ToastUtils.showShortSafe("支付取消");
        } else if (ERRCODE == -3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("支付失败");
            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no onTick or onFinish touches the views after the activity is
        // gone.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * The SMS code the server returned, kept so the submit handler can compare the user's input
     * with it.
     */
    private String phoneCode = "";

    private void getAuthCode() {
        // The code goes to the phone number saved in SPUtils, not the number typed into etPhone.
        String userPhone = SPUtils.share().getString("phone");
        // Only an 11-digit saved number is accepted; anything else shows a prompt and sends no
        // request.
        if (userPhone.length() != 11) {
            ToastUtils.showShortSafe("请获取手机号");
            return;
        }
        // The countdown starts before the request so the button is locked while it is in flight.
        timeCount.start();
        httpRequest.getPhoneCode(SPUtils.share().getString("phone"), 1, new HttpResult() {
            @Override
            public void onSuccess(int requestCode, JSONObject result) {
                // Only status "1" counts as sent; otherwise the server's msg is shown and
                // phoneCode keeps its previous value.
                if (result.optString("status").equals("1")) {

                    ToastUtils.showShortSafe("发送成功");
                    phoneCode = result.optString("result");
                } else {
                    ToastUtils.showShortSafe(result.optString("msg"));
                }
            }

            @Override
            public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
                timeCount.cancel();
                // cancel stops the ticks and onFinish is called directly to re-enable the button
                // at once, instead of waiting out the 60 seconds.
                timeCount.onFinish();
                ToastUtils.showShortSafe("发送失败");
            }

            @Override
            public void onCancelled(int requestCode, Callback.CancelledException cex) {

            }

            @Override
            public void onFinished(int requestCode) {

            }
        });
    }

    /**
     * Inner class, so its callbacks update this activity's auth-code button directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            // 参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {//计时完毕时触发
            bindingView.btnGetAuthCode.setText("重新获取");
            bindingView.btnGetAuthCode.setBackgroundColor(getColor(R.color.ThemeColor));
            bindingView.btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中按钮显示剩余秒数
            bindingView.btnGetAuthCode.setClickable(false);
            // Integer division floors the remaining time; for example, 59400 ms shows 59 seconds.
            bindingView.btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            bindingView.btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }
}
