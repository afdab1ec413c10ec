/*
 * Lets the user hand over an activation code to another member and activate membership for another
 * member, and lists how earlier codes were used. The screen has two phone fields. When either
 * field reaches 11 characters, it looks up who owns that number, and the reply is used only if the
 * field still holds the same text. Each submit button checks that its lookup has filled the
 * matching name view before it sends its request. The code-usage list and its total load once,
 * when the screen opens.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.MutualAdapter;
import com.belvodex.databinding.ActivityMutualBinding;
import com.belvodex.entity.MutualData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertView;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互帮激活码
 */
public class MutualActivity extends AppCompatActivity {

    private ActivityMutualBinding bindingView = null;
    private HttpRequest httpRequest;
    private MutualAdapter adapter;
    /**
     * User id from the lookup on the second phone field. It is reset to null on every edit of that
     * field and set only when a lookup for the current text succeeds. It is later passed to
     * codeUp1.
     */
    private String suserid=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_mutual);
        httpRequest = new HttpRequest(this);
        initViews();
        // Must run after initViews, because its callback appends to the adapter that initViews
        // creates.
        syjl();
    }

    /**
     * Fetches the first page of code-usage records. The "total" value goes into its text view, and
     * the "uselist" array becomes MutualData items in the list.
     */
    private void syjl() {
        httpRequest.codeUseList(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                LogUtils.e(result);
                try {
                    // Re-parses the reply from its string form. A missing or non-object "result"
                    // throws JSONException, which is only printed, so the total and the list stay
                    // as they were.
                    JSONObject object1 = new JSONObject(result + "");
                    JSONObject object = object1.getJSONObject("result");
                    bindingView.tvJhmzl.setText(object.optString("total"));
                    JSONArray array = object.getJSONArray("uselist");
                    // addAll appends and nothing clears the adapter first. The list is filled
                    // once, because syjl runs only from onCreate.
                    adapter.addAll(GsonUtil.parseJsonArrayWithGson(array.toString(),MutualData.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initViews() {
        adapter = new MutualAdapter();
        bindingView.recyView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyView.setAdapter(adapter);
        bindingView.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared on every edit, so the submit check on tvName fails until a new lookup
                // for the current text fills it again.
                bindingView.tvName.setText("");
                // Only an exact length of 11 triggers a lookup. Typing a 12th digit clears the
                // name without a lookup, and deleting back to 11 digits looks the number up again.
                if (s.length() == 11) {
                    getPhoneUserInfo(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bindingView.tvHysjh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both the shown name and the stored user id are dropped on every edit. This way
                // an activation cannot use an id that belongs to an earlier number.
                bindingView.tvKtzh.setText("");
                suserid = null;
                if (s.length() == 11) {
                    getPhoneUserInfo2(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The empty-phone check comes first, so the user sees which step is missing before
                // the name check runs.
                if (TextUtils.isEmpty(bindingView.etPhone.getText())) {
                    ToastUtils.showShortSafe("请输入手机号");
                    return;
                }

                // An empty name means the lookup has not returned, failed, or belongs to text that
                // has since changed.
                if (TextUtils.isEmpty(bindingView.tvName.getText())) {
                    ToastUtils.showShortSafe("会员信息异常");
                    return;
                }

                // Only the phone text is sent. The looked-up name only gates the request. On
                // success, the confirmation dialog closes the screen.
                httpRequest.giveCode(bindingView.etPhone.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        new ZQShowView(MutualActivity.this).setText("转赠成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
            }
        });
        bindingView.btnKaitong.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(bindingView.tvHysjh.getText())) {
                    ToastUtils.showShortSafe("请输入手机号");
                    return;
                }

                // tvKtzh is filled in the same callback that sets suserid, so a non-empty name
                // means the lookup for the current number has completed.
                if (TextUtils.isEmpty(bindingView.tvKtzh.getText())) {
                    ToastUtils.showShortSafe("会员信息异常");
                    return;
                }

                // The looked-up id and the typed phone are sent together with two fixed "1"
                // arguments.
                httpRequest.codeUp1(suserid, bindingView.tvHysjh.getText().toString(), "1", "1", new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        new ZQAlertView(MutualActivity.this).setText("激活成功").setOkListener(new OnOkListener() {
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

    /**
     * Looks up the owner of the second phone field. The reply's "result" object supplies the
     * display name from "real_name" and the id from "user_id".
     */
    private void getPhoneUserInfo2(final String phoneNum) {
        httpRequest.getPhoneUserName(phoneNum,1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Drops stale replies. If a lookup for one number returns after the field was
                // changed to another, its data would label the wrong person, so it is ignored.
                if (!phoneNum.equals(bindingView.tvHysjh.getText().toString())) return;
                try {
                    JSONObject object2=new JSONObject(result+"");
                    JSONObject  jsonObject = object2.getJSONObject("result");
                    bindingView.tvKtzh.setText(jsonObject.optString("real_name"));
                    suserid=jsonObject.optString("user_id");
                    LogUtils.e(suserid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up the owner of the first phone field. Here the reply's "result" is read as a plain
     * string and shown as the name.
     */
    private void getPhoneUserInfo(final String phoneNum) {
        httpRequest.getPhoneUserName(phoneNum,0, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Drops the reply when the field no longer holds the number that was looked up.
                // Requests can finish out of order while the user keeps typing.
                if (!phoneNum.equals(bindingView.etPhone.getText().toString())) return;
                bindingView.tvName.setText(result.optString("result"));
            }
        });
    }
}
