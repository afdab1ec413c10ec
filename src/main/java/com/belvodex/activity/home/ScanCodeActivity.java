/*
 * Shows the shop's own receiving QR code and lets the user set an amount or save the code image to
 * the gallery. On creation it renders a code for amount "0". The amount popup, built on first use,
 * re-renders the code with the typed amount. Each code is the JSON {shop_id, money, token}, where
 * token is the MD5 hex of the app's token string, the same value QRGetActivity checks before
 * accepting a scan. Encoding runs in an AsyncTask, and the bitmap is put into the image view when
 * it finishes.
 */
package com.belvodex.activity.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.belvodex.R;
import com.belvodex.customeviews.BasePopupWindow;
import com.belvodex.utils.ResourceUtils;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick serves the buttons inside the amount popup, while the ButterKnife handler serves the
 * buttons on the main layout.
 */
public class ScanCodeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The popup and its content view are created once in popSetMoneyView and then reused, so
     * btnCancel, btnOk and etMoney stay null until the popup first opens.
     */
    private BasePopupWindow setMoneyPopWindow = null;
    private View setMoneyView = null;
    private Button btnCancel;
    private Button btnOk;
    private EditText etMoney;
    @BindView(R.id.btn_set_money)
    Button btnSetMoney;
    @BindView(R.id.btn_save_img)
    Button btnSaveImg;
    @BindView(R.id.iv_link_code)
    ImageView ivLinkCode;
    @BindView(R.id.iv_code_layout)
    RelativeLayout codeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The first code shown carries amount "0".
        setQRContent("0");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel closes the popup and also leaves the screen.
                setMoneyPopWindow.dismiss();
                finish();
                break;
            case R.id.btn_ok:
                String Money = etMoney.getText().toString();
                // An empty or blank entry is rejected inside setQRContent with a toast and the
                // current code stays unchanged, while the popup still closes below.
                setQRContent(Money);
                setMoneyPopWindow.dismiss();
                break;
            default:
                break;

        }
    }


    @OnClick({R.id.btn_set_money, R.id.btn_save_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_set_money:
                popSetMoneyView();
                break;
            case R.id.btn_save_img:
                Bitmap bitmap;
                // The drawing cache captures codeLayout as drawn, including the QR image and the
                // rest of that layout. When getDrawingCache returns null, nothing is saved and no
                // message appears.
                codeLayout.setDrawingCacheEnabled(true);
                bitmap = codeLayout.getDrawingCache();
                if (bitmap!=null){
                    // insertImage returns the new content URI string, or null on failure. The file
                    // name is the current time in milliseconds plus ".jpg".
                    String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                            String.valueOf(System.currentTimeMillis()) + ".jpg", "");

                    if (savedUri != null) {
                        ToastUtils.showShortSafe("保存成功！");
                    } else {
                        ToastUtils.showShortSafe("保存失败！");
                    }
                    // Disabling the cache again makes the next save draw the layout afresh rather
                    // than reuse this capture.
                    codeLayout.setDrawingCacheEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示输入金额框
     */
    private void popSetMoneyView() {
        if (setMoneyPopWindow == null) {
            setMoneyPopWindow = new BasePopupWindow(this);
        }
        // The layout is inflated and wired only the first time. Later calls just refocus and show
        // the same popup, so the previously typed amount stays in the field.
        if (setMoneyView == null) {
            setMoneyView = LayoutInflater.from(this).inflate(R.layout.view_saoma_set_money, null);
            setMoneyPopWindow.setContentView(setMoneyView);
            setMoneyPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setMoneyPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            btnCancel = (Button) setMoneyView.findViewById(R.id.btn_cancel);
            btnOk = (Button) setMoneyView.findViewById(R.id.btn_ok);
            etMoney = (EditText) setMoneyView.findViewById(R.id.et_money);
            btnCancel.setOnClickListener(this);
            btnOk.setOnClickListener(this);

            etMoney.setFilters(Tools.filterOfInputMoney());
        }
        etMoney.requestFocus();
        InputMethodManager imm = (InputMethodManager) etMoney.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open for the amount field.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        // Shown centred on screen, using the set-money button to reach the window.
        setMoneyPopWindow.showAtLocation((View) findViewById(R.id.btn_set_money), Gravity.CENTER, 0, 0);
    }

    private void setQRContent(String content) {

        try {
            // Null, empty or whitespace-only content such as "  " shows a toast, and nothing is
            // encoded.
            if (content == null || "".equals(content.trim())) {
                ToastUtils.showShortSafe("文本信息不能为空！");
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shop_id", SPUtils.share().getString("user_id"));
                // The amount is stored as the typed string, for example "12.5", not as a number.
                jsonObject.put("money", content);
                jsonObject.put("token", md5(ResourceUtils.getString(R.string.token)));
                createQRCodeWithLogo(jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Encoding happens off the main thread in doInBackground; onPostExecute runs on the main
     * thread, so it may update ivLinkCode.
     */
    private void createQRCodeWithLogo(final String url) {
        // 务必在子线程中调用
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // Produces a black-on-white square code 130dp wide, converted to pixels for this
                // screen, with the launcher icon as the centre logo. A null result means encoding
                // failed.
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(ScanCodeActivity.this, 130), Color.BLACK, Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    ivLinkCode.setImageBitmap(bitmap);
                } else {
                    ToastUtils.showShortSafe("生成带logo的英文二维码失败");
                }
            }
        }.execute();
    }

    /**
     * md5加密
     */
    public static String md5(String string) {
        // Uses the same algorithm as QRGetActivity.md5; the two must stay identical or scanned
        // codes fail the token check. Null or empty input yields "".
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
