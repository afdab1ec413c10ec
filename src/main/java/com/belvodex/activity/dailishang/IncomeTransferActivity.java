/*
 * Lets the user give part of their income to another user who is found by an 11-digit phone
 * number. Each edit of the phone field clears the shown name. A lookup starts only when the text
 * is exactly 11 characters long, and its reply fills in the recipient's real name. The confirm
 * button sends the amount text and the phone text as typed, then shows the server's message and
 * closes the screen.
 */
package com.belvodex.activity.dailishang;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belvodex.R;
import com.belvodex.databinding.ActivityIncomeTransfersBinding;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收入转赠
 */
public class IncomeTransferActivity extends AppCompatActivity {

    private ActivityIncomeTransfersBinding bindingView = null;
    private HttpRequest httpRequest;
    /**
     * User id from the latest name lookup. It is reset to null on every edit of the phone field,
     * so it does not outlive the number it was looked up for.
     */
    private String suserid=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView =DataBindingUtil.setContentView(this,R.layout.activity_income_transfers);

        initData();
        initEvent();

    }

    private void initData() {
        httpRequest = new HttpRequest(this);
    }

    private void initEvent() {


        bindingView.etJinbi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit makes the previous lookup out of date, so the name and id are cleared
                // before deciding whether to look up again.
                bindingView.tvKtzh.setText("");
                suserid = null;
                // Only a length of exactly 11 starts a lookup; 10 or 12 characters leave the name
                // blank.
                if (s.length() == 11) {
                    getPhoneUserInfo2(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bindingView.btnQrzz.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                zhuanZeng();
            }
        });
    }

    /***
     * 通过手机号码获取用户名字
     * @param phoneNum 客户手机号
     */
    private void getPhoneUserInfo2(String phoneNum) {
        httpRequest.getPhoneUserName(phoneNum, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                JSONObject jsonObject = null;
                // Lookups are asynchronous. If the field was edited after this request was sent,
                // the reply belongs to an older number and is dropped without touching the name or
                // id.
                if (!phoneNum.equals(bindingView.etJinbi.getText().toString())) {
                    return;
                }
                try {
                    jsonObject = new JSONObject(""+result);
                    // The name and id are nested inside the result object of the reply; a missing
                    // result object ends in the JSONException branch and leaves both blank.
                    jsonObject = jsonObject.getJSONObject("result");
                    bindingView.tvKtzh.setText(jsonObject.optString("real_name"));
                    suserid=jsonObject.optString("user_id");
                    LogUtils.e(suserid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

private void zhuanZeng(){
 // The request carries the raw text of the amount field and the phone field, with no local check
 // on either before sending.
 httpRequest.zhuanzeng(bindingView.etMoney.getText().toString(),bindingView.etJinbi.getText().toString(),new HttpResultImpl() {
     @Override
     public void handleSuccess(JSONObject result) {
         ToastUtils.showLongSafe(result.optString("msg"));
         // The screen closes only from handleSuccess, so when the request fails the user stays
         // here with the input intact.
         finish();
     }
 });
    }

}
