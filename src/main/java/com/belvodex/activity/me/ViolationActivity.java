/*
 * Collects a licence plate and vehicle numbers for a traffic-violation lookup, then opens
 * ViolationListActivity with them. loadData fills the jian and dai pick lists from the two string
 * arrays, and picking from them sets tvJian and tvDai. Once both are set, setArea asks the server
 * through citylist whether that plate area can be queried and how many frame and engine characters
 * it needs. The reply fills canQuery, provinceId, cityId, frameLength and engineLength and
 * reconfigures the two number fields. btnCha checks the inputs against those values before
 * setViolation passes everything on, and the title bar's right button opens
 * ViolationRecordinAactivity.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.belvodex.R;
import com.belvodex.databinding.ActivityViolationBinding;
import com.belvodex.entity.GoodsType;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.zqdialog.ZQShowView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//查违章
public class ViolationActivity extends AppCompatActivity {

    ActivityViolationBinding bindingView = null;
    /**
     * provinceId and cityId are set only from the citylist reply and are passed unchanged to the
     * result screen. They stay null until a reply arrives.
     */
    private String provinceId;
    private String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_violation);
        initData();
        initEvent();
        // loadData runs last, but still before any click can happen, so jian and dai are full by
        // the time a picker opens.
        loadData();
    }

    private HttpRequest httpRequests;

    private void initData() {
        // Created here so it exists before any picker callback calls setArea.
        httpRequests = new HttpRequest();

    }


    private void initEvent() {
        bindingView.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(ViolationActivity.this, ViolationRecordinAactivity.class);

            }
        });
        bindingView.tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a prefix re-checks the area only if a letter is already chosen. For
                // example, "粤" with tvDai "B" queries "粤B"; with tvDai empty, only the text
                // changes.
                AddressSelUtils.singlePicker(ViolationActivity.this, jian, new OnItemPickListener<GoodsType>() {
                    @Override
                    public void onItemPicked(int index, GoodsType item) {
                        bindingView.tvJian.setText(item.getName());
                        if (!TextUtils.isEmpty(bindingView.tvDai.getText())) {
                            setArea(item.getName() + bindingView.tvDai.getText().toString());
                        }
                    }
                });

            }
        });

        bindingView.tvDai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressSelUtils.singlePicker(ViolationActivity.this, dai, new OnItemPickListener<GoodsType>() {
                    @Override
                    public void onItemPicked(int index, GoodsType item) {
                        // The letter is refused until a prefix is chosen, so tvDai is never set on
                        // its own and setArea always receives both parts.
                        if (TextUtils.isEmpty(bindingView.tvJian.getText().toString())) {
                            ToastUtils.showShortSafe("请选择地区简称");
                        } else {
                            bindingView.tvDai.setText(item.getName());
                            setArea(bindingView.tvJian.getText().toString() + item.getName());
                        }


                    }
                });
            }
        });
        bindingView.btnCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bindingView.tvJian.getText())) {
                    ToastUtils.showShortSafe("请选择地区简称");
                } else if (TextUtils.isEmpty(bindingView.tvDai.getText())) {
                    ToastUtils.showShortSafe("请选择地区代号");
                } else if (!"0".equals(frameLength) && TextUtils.isEmpty(bindingView.etChejiahao.getText())) {
                    ToastUtils.showShortSafe("请输入车辆识别号");
                } else if (!"0".equals(engineLength) && TextUtils.isEmpty(bindingView.etFadongjihao.getText())) {
                    ToastUtils.showShortSafe("请输入发动机号码");
                } else if (TextUtils.isEmpty(bindingView.etMoney.getText())) {
                    // etMoney holds the rest of the plate after the prefix and the letter.
                    ToastUtils.showShortSafe("请输入车牌号");
                } else {
                    // canQuery stays false until a citylist reply says otherwise, so pressing
                    // before any reply shows the unsupported-region notice instead of searching.
                    if (canQuery) {
                        setViolation();
                    } else {
                        ZQShowView zqShowView = new ZQShowView(ViolationActivity.this);
                        zqShowView.setText("您所在地区不支持查询").show();
                    }

                }
            }
        });

    }

    /**
     * Written by the citylist reply in setArea and read by btnCha's checks; the two lengths are
     * kept as the strings the server sent.
     */
    private boolean canQuery = false;//地区是否支持查询
    private String frameLength;
    private String engineLength;

    private void setViolation() {
        // The full plate is the prefix, the letter and the typed rest joined together. For
        // example, "粤" + "B" + "12345" gives "粤B12345".
        String carNo = bindingView.tvJian.getText().toString() + bindingView.tvDai.getText().toString() + bindingView.etMoney.getText().toString();
        String chejiahao = bindingView.etChejiahao.getText().toString();
        String fadongjihao = bindingView.etFadongjihao.getText().toString();
        Intent intent = new Intent(ViolationActivity.this, ViolationListActivity.class);
        // These extra keys must match the names ViolationListActivity reads in its initData, or
        // the values arrive there as null.
        intent.putExtra("carno", carNo);
        intent.putExtra("frameno", chejiahao);
        intent.putExtra("enginno", fadongjihao);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("cityId", cityId);
        startActivity(intent);
    }

    private void setArea(String area) {
        // getBoolean throws when canQuery is missing. That happens before any field is set, so the
        // other four fields keep their previous values and canQuery stays false.
        canQuery = false;
        httpRequests.citylist(1, area, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                try {
                    canQuery = result.getJSONObject("result").getBoolean("canQuery");
                    // optString yields an empty string rather than throwing for a missing key, so
                    // once canQuery has been read, each of the remaining four always gets a value.
                    provinceId = result.getJSONObject("result").optString("provinceId");
                    cityId = result.getJSONObject("result").optString("cityId");
                    frameLength = result.getJSONObject("result").optString("frameLength");
                    engineLength = result.getJSONObject("result").optString("engineLength");
                    // A frameLength of "0" locks the frame-number field with a no-input hint, and
                    // "99" asks for the whole number. Any other value is shown as a suffix length,
                    // so "6" produces a hint asking for the last 6 characters.
                    if(frameLength.equals("0")){
                        bindingView.etChejiahao.setCursorVisible(false);
                        bindingView.etChejiahao.setFocusable(false);
                        bindingView.etChejiahao.setFocusableInTouchMode(false);
                        bindingView.etChejiahao.setHint("无需提供");
                    }else if(frameLength.equals("99")){
                        bindingView.etChejiahao.setHint("请输入全部车辆识别号");
                        // Focus settings are switched back on in both non-"0" branches because an
                        // earlier area with length "0" may have turned them off.
                        bindingView.etChejiahao.setFocusable(true);
                        bindingView.etChejiahao.setCursorVisible(true);
                        bindingView.etChejiahao.setFocusableInTouchMode(true);
                        bindingView.etChejiahao.requestFocus();
                    }else{
                        bindingView.etChejiahao.setHint("请输入车辆识别号后" + frameLength + "位");
                        bindingView.etChejiahao.setFocusable(true);
                        bindingView.etChejiahao.setCursorVisible(true);
                        bindingView.etChejiahao.setFocusableInTouchMode(true);
                        bindingView.etChejiahao.requestFocus();
                    }
                    // The engine number follows the same three cases as the frame number, driven
                    // by engineLength instead.
                    if(engineLength.equals("0")){
                        bindingView.etFadongjihao.setCursorVisible(false);
                        bindingView.etFadongjihao.setFocusable(false);
                        bindingView.etFadongjihao.setFocusableInTouchMode(false);
                        bindingView.etFadongjihao.setHint("无需提供");
                    }else if(engineLength.equals("99")){
                        bindingView.etFadongjihao.setHint("请输入全部发动机号码");
                        bindingView.etFadongjihao.setFocusable(true);
                        bindingView.etFadongjihao.setCursorVisible(true);
                        bindingView.etFadongjihao.setFocusableInTouchMode(true);
                        bindingView.etFadongjihao.requestFocus();
                    }else{
                        bindingView.etFadongjihao.setHint("请输入发动机号码后" + engineLength + "位");
                        bindingView.etFadongjihao.setFocusable(true);
                        bindingView.etFadongjihao.setCursorVisible(true);
                        bindingView.etFadongjihao.setFocusableInTouchMode(true);
                        bindingView.etFadongjihao.requestFocus();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * jian and dai are the choices for the two pickers, and each GoodsType wraps one string from
     * jians or daiS.
     */
    private ArrayList<GoodsType> jian = new ArrayList<>();
    private ArrayList<GoodsType> dai = new ArrayList<>();
    private String[] jians = {"京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "黔", "滇", "藏", "陕", "甘", "青", "宁", "新", "台", "港", "澳"};
    private String[] daiS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};


    private void loadData() {
        GoodsType data1 = null;
        // Runs once from onCreate, giving 34 prefixes and 26 letters in array order. Calling it
        // again would append duplicates, since the lists are never cleared.
        for (int i = 0; i < jians.length; i++) {
            data1 = new GoodsType();
            LogUtils.e(jians[i]);
            data1.setName(jians[i]);
            jian.add(data1);
        }

        GoodsType data2 = null;
        for (int i = 0; i < daiS.length; i++) {
            data2 = new GoodsType();
            LogUtils.e(daiS[i]);
            data2.setName(daiS[i]);
            dai.add(data2);
        }
    }

}
