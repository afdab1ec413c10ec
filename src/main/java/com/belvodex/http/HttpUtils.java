/*
 * Keeps account flags and lookup tables in step with the server, and gates payment actions behind
 * a password prompt. Each refresh method sends an HttpRequest whose success callback writes
 * results into SPUtils preferences, and the is* getters later read those same keys back, so a
 * getter reflects only the last successful refresh or its default. loadWords splits one response
 * into three arrays and saves each on its own background thread. verifyCondition checks the stored
 * pay-password and identity flags in turn, then showPayPwdWindow collects a password and
 * verifyPayPwd hands success to the caller's OnVerifyPayPwd.
 */
package com.belvodex.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.MeInfoActivity;
import com.belvodex.activity.me.SetPayPwdActivity;
import com.belvodex.customeviews.BasePopupWindow;
import com.belvodex.db.DbConfig;
import com.belvodex.db.dao.ScmdDao;
import com.belvodex.db.dao.SjbdDao;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.ex.DbException;

public class HttpUtils {
    private static boolean isSet = false;

    public static void loadWords() {

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.words(new HttpResultImpl(){
            @Override
            public void handleSuccess(JSONObject result) {

                // All three arrays come from the same result object, and each writer starts its
                // own thread, so the three tables are filled concurrently and in no fixed order
                // relative to each other.
                HttpUtils.wymdWords(result.optJSONObject("result").optJSONArray("wymd"));
                HttpUtils.sjbdWords(result.optJSONObject("result").optJSONArray("sjbd"));
                HttpUtils.scmdWords(result.optJSONObject("result").optJSONArray("scmd"));
            }
        });
    }

    private static void wymdWords(final JSONArray array) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each element becomes one WymdDao built from its paycode and payname; a failed
                // save is only logged, and the loop goes on to the next element.
                for (int i =0;i<array.length();i++){

                    JSONObject bm = array.optJSONObject(i);
                    WymdDao wymdDao = new WymdDao(bm.optInt("paycode"),bm.optString("payname"));

                    try {
                        DbConfig.shareDbManager().saveOrUpdate(wymdDao);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private static void sjbdWords(final JSONArray array) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same pattern as wymdWords, writing SjbdDao rows from the sjbd array on a
                // separate thread.
                for (int i =0;i<array.length();i++){

                    JSONObject bm = array.optJSONObject(i);
                    SjbdDao wymdDao = new SjbdDao(bm.optInt("paycode"),bm.optString("payname"));

                    try {
                        DbConfig.shareDbManager().saveOrUpdate(wymdDao);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private static void scmdWords(final JSONArray array) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same pattern again for the scmd array, building ScmdDao rows.
                for (int i =0;i<array.length();i++){

                    JSONObject bm = array.optJSONObject(i);
                    ScmdDao wymdDao = new ScmdDao(bm.optInt("paycode"),bm.optString("payname"));

                    try {
                        DbConfig.shareDbManager().saveOrUpdate(wymdDao);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Any positive viptype counts as VIP; the default 0, read until refreshIndentify has stored a
     * value, means not VIP.
     */
    public static boolean isVip(){
        return SPUtils.share().getInt("viptype",0) > 0;
    }

    public static boolean isSj(){
        return SPUtils.share().getBoolean("sjtype",false);
    }

    public static boolean isSJSH(){
        return SPUtils.share().getBoolean("sjtype_2",false);
    }

    public static boolean isDLS(){
        return SPUtils.share().getBoolean("dlstype",false);
    }

    /**
     * Returns the raw numeric sjtype saved by refreshIndentify, or 2 when nothing has been stored
     * yet.
     */
    public static int sjType(){
        return SPUtils.share().getInt("sjtype_3",2);
    }

    public static void appIndex() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.appIndex(new HttpResultImpl(){
            @Override
            public void handleSuccess(JSONObject result) {
                // The three strings come from the result, vip2 and vip3 fields; a missing field is
                // stored as an empty string by optString.
                SPUtils.share().put("openvipmane",result.optString("result"));
                SPUtils.share().put("openvipmane2",result.optString("vip2"));
                SPUtils.share().put("openvipmane3",result.optString("vip3"));
            }
        });
    }


    public static void refreshIndentify(){
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.grzxIndex(new HttpResultImpl(){
            @Override
            public void handleSuccess(JSONObject result) {
                int viptype = result.optInt("viptype", 0);
                String sjtype = result.optString("sjtype");
                String dlstype = result.optString("dlstype");
                String smrz = result.optString("smrz");
                // A missing dlstype gives an empty string from optString, so it is stored as
                // false; only the exact string "1" gives true.
                SPUtils.share().put("viptype",viptype);
                SPUtils.share().put("dlstype",dlstype.equals("1"));
                // The same sjtype field is also kept as an int under sjtype_3, falling back to 2
                // when it is absent, so sjType can read it without the string mapping below.
                SPUtils.share().put("sjtype_3",result.optInt("sjtype", 2));

                // Maps the string sjtype onto two flags: "3" sets only sjtype_2, "1" sets only
                // sjtype, and any other value, including an empty one, clears both.
                if (sjtype.equals("3")){
                    SPUtils.share().put("sjtype_2",true);
                    SPUtils.share().put("sjtype",false);
                }else if (sjtype.equals("1")){
                    SPUtils.share().put("sjtype_2",false);
                    SPUtils.share().put("sjtype",true);
                }else {
                    SPUtils.share().put("sjtype_2",false);
                    SPUtils.share().put("sjtype",false);
                }

                // Runs after the branch above, so "4" or "5" first clears both flags in the else
                // branch and then turns sjtype back on, leaving sjtype_2 false.
                if (sjtype.equals("4") || sjtype.equals("5")){
                    SPUtils.share().put("sjtype",true);
                }
                // Only the exact string "1" marks the user as verified; a missing smrz becomes an
                // empty string and stores false.
                if (smrz.equals("1")) {
                    SPUtils.share().put("is_smrz",true);
                } else {
                    SPUtils.share().put("is_smrz",false);
                }

            }
        });
    }
    public static void isSetPayPwd() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.isSetPayPwd(new HttpResultImpl(){
            @Override
            public void handleSuccess(JSONObject result) {
                // optInt returns 0 when result is missing or not a number, so such a response is
                // stored as no pay password set.
                if (result.optInt("result") == 0) {
                    // 未设置支付密码的用户
                    SPUtils.share().put("isSetPayPwd",false);
                    Log.w("jftx","Set IsSetPayPwd: false");
                }else{
                    // 设置支付密码的用户
                    SPUtils.share().put("isSetPayPwd",true);
                    Log.w("jftx","Set IsSetPayPwd: true");
                }
            }
        });
    }
    public static void isIdentityVerify() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.isIdentityVerify(new HttpResultImpl(){
            @Override
            public void handleSuccess(JSONObject result) {
                // Same rule as isSetPayPwd: a result of 0, or a missing one, stores false, and any
                // other number stores true.
                if (result.optInt("result") == 0) {
                    // 未实名认证的用户
                    SPUtils.share().put("isIdentityVerify",false);
                    Log.w("jftx","Set IsIdentityVerify: false");
                }else{
                    // 实名认证的用户
                    SPUtils.share().put("isIdentityVerify",true);
                    Log.w("jftx","Set IsIdentityVerify: true");
                }
            }
        });
    }
    /**
     * Only the success callback is overridden here, so onVerifyPayPwd hears nothing when the
     * password is rejected; the context is passed to HttpRequest, unlike the refresh methods.
     */
    public static void verifyPayPwd(final Context context, final OnVerifyPayPwd onVerifyPayPwd, final String pwd){
        HttpRequest httpRequest=new HttpRequest(context);
        httpRequest.verifyPayPwd(pwd, new HttpResultImpl(){
            @Override
            public void handleSuccess(JSONObject result) {
                onVerifyPayPwd.verifyPayPwdSuccess();
            }
        });
}
    public static void showPayPwdWindow(final Context context, final View parent, final OnVerifyPayPwd onVerifyPayPwd){
        // Without a stored pay password, the prompt is skipped and the user is sent to
        // SetPayPwdActivity instead.
        if (SPUtils.getIsSetPwd()){
        final BasePopupWindow setMoneyPopWindow = new BasePopupWindow(context);
        View setMoneyView = LayoutInflater.from(context).inflate(R.layout.view_saoma_set_money_2,null);

        setMoneyPopWindow.setContentView(setMoneyView);
        setMoneyPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setMoneyPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        Button btnCancel = (Button) setMoneyView.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) setMoneyView.findViewById(R.id.btn_ok);
        TextView hintTv = (TextView) setMoneyView.findViewById(R.id.hint_tv);
        // The shared money-entry layout is reused for the password, so its hint text is blanked
        // and the input hint replaced.
        hintTv.setText("");

        final EditText etMoney = (EditText) setMoneyView.findViewById(R.id.et_money);
        etMoney.setHint("请输入支付密码");
        etMoney.requestFocus();
        // Focus is requested first so that toggling the soft keyboard raises it for this field as
        // soon as the window shows.
        InputMethodManager inputManager = (InputMethodManager) etMoney.getContext().getSystemService(context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMoneyPopWindow.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The window is dismissed right after the request is issued, without waiting for
                // the server's answer.
                verifyPayPwd(context,onVerifyPayPwd,etMoney.getText().toString());
                setMoneyPopWindow.dismiss();
            }
        });
        setMoneyPopWindow.showAtLocation(parent, Gravity.CENTER,0,0);
        }else{
            ToastUtils.showShort("请先设置支付密码");
            Intent intent = new Intent(context,SetPayPwdActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Checks run in order: a pay password must be set, then identity must be verified; failing
     * either shows a toast and opens the matching screen instead of the prompt.
     */
    public static void verifyCondition(final Context context, final View parent, final OnVerifyPayPwd onVerifyPayPwd){
        if(SPUtils.getIsSetPwd()) {
            if(SPUtils.getIsIdentityVerify()) {
                // showPayPwdWindow repeats the pay-password check, which has already passed at
                // this point.
                HttpUtils.showPayPwdWindow(context, parent, onVerifyPayPwd);
            } else {
                ToastUtils.showShort("请先进行实名认证");
                Intent intent = new Intent(context, MeInfoActivity.class);
                context.startActivity(intent);
            }
        }else{
            ToastUtils.showShort("请先设置支付密码");
            Intent intent = new Intent(context,SetPayPwdActivity.class);
            context.startActivity(intent);
        }
    }
}
