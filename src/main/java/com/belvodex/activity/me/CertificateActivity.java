/*
 * Shows a deposit address and QR image fetched from the server, lets the user copy the address,
 * pick or shoot one proof image, upload it and then submit it. loadData fills the address text and
 * QR image at start. Tapping the proof image records a slot in type and opens a bottom sheet; the
 * choice builds a temp file URI and starts a TakePhoto capture or gallery pick with crop and
 * compression. takeSuccess uploads the compressed file and keeps the returned path in syimg1,
 * which the submit button sends wrapped in a JSON array.
 */
package com.belvodex.activity.me;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.databinding.ActivityCertificateBinding;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 凭证上传界面
 */

public class CertificateActivity extends TakePhotoActivity {

    /**
     * Assigned in onCreate; every listener and network callback reaches the views through it, so
     * it must be set before initEvent and loadData run.
     */
    ActivityCertificateBinding bindingView = null;
    /**
     * Used by loadData and by the submit button, so initData must create it before either of them
     * runs.
     */
    private HttpRequest httpRequest;
    private HttpRequest httpRequests;
    /**
     * Upload slot chosen by selImage; takeSuccess and the upload callback act only when it is 1,
     * which is the only value this screen passes.
     */
    private int type = 1; // 选择添加类型
    /**
     * Crop output target, rebuilt with a fresh timestamped file name every time selPhoneWay runs.
     */
    private Uri photoUri = null; // 拍照的文件uri
    private ZQAlertBottomView zqAlertBottomView = null; // 选择图片方式弹框
    /**
     * Server path returned by the upload; it stays null until an upload succeeds, and in that case
     * submit sends an empty array.
     */
    private String syimg1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(
                this, R.layout.activity_certificate);
        // Order matters: initData creates httpRequest, which the listeners set up in initEvent and
        // the request in loadData both use.
        initData();
        initEvent();
        loadData();

    }

    private void initData() {
        httpRequest = new HttpRequest();
        httpRequests = new HttpRequest(this);
    }

    private void initEvent() {
        // The right title button opens the record list screen.
        bindingView.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(CertificateActivity.this,
                        ShellChainRecordActivity.class);
            }
        });
        // Passing 1 routes the later upload into syimg1 and its preview onto this same image view.
        bindingView.imPingzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selImage(1);
            }
        });
        bindingView.tvFuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//得到剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                cm.setText(bindingView.tvDizhi.getText());
                Toast.makeText(CertificateActivity.this,"复制成功",Toast.LENGTH_LONG).show();

            }
        });
        bindingView.tvTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request takes the image list as a JSON array string, e.g. with syimg1 =
                // "a.jpg" the text is ["a.jpg"], and without it the text is [].
                JSONArray array = new JSONArray();
                if (!TextUtils.isEmpty(syimg1)) {
                    array.put(syimg1);
                }
                // On success a dialog shows the server message and pressing OK finishes the
                // screen; no failure handler is given, so failures go to HttpResultImpl's own
                // handling.
                httpRequest.beitransimg(1, array + "", new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        new ZQShowView(CertificateActivity.this)
                                .setText(result.optString("msg"))
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();

                                    }
                                })
                                .show();

                    }
                });
            }
        });
    }

    private void loadData() {
        // Reads beiadd as the address text and beiqr as the QR image URL, both from the nested
        // "result" object; the image is scaled to 100x100.
        httpRequest.beiInfo(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(
                    JSONObject result) {
                bindingView.tvDizhi.setText(result.optJSONObject("result").optString("beiadd"));
                Glide.with(CertificateActivity.this)
                        .load(result.optJSONObject("result").optString("beiqr"))
                        .override(100, 100)
                        .into(bindingView.imEwm);

            }
        });
    }

    /**
     * 拍照或者相册返回后执行上传
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Only type 1 is handled, so any other value uploads nothing.
        super.takeSuccess(result);
        switch (type) {
            case 1:
                // The compressed path exists because pickerPhoto turns compression on before every
                // pick.
                uploadImage("pingzheng", result.getImage().getCompressPath());
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param type
     * @param path
     */
    private void uploadImage(String type, String path) {
        // A local request bound to this activity, separate from the field of the same name.
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.shopUploadImg(type, path, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Shows the server message, or a default success text if "msg" is missing.
                ToastUtils.showShortSafe(result.optString("msg", "上传成功"));
                String imgUrl = result.optString("result");
                // Reads the activity's type field, because the parameter named type here holds the
                // string "pingzheng".
                if (CertificateActivity.this.type == 1) {
                    // The stored path is relative; only the preview prepends the fixed server base
                    // address.
                    syimg1 = imgUrl;
                    Glide
                            .with(CertificateActivity.this)
                            .load("http://www.app-server.example/" + imgUrl)
                            .override(100,100)
                            .into(bindingView.imPingzheng);
                }
            }
        });
    }

    /**
     * 选择照片
     */
    private void selImage(int type) {
        // Stored before the dialog opens, because takeSuccess fires later and needs it to pick the
        // slot.
        this.type = type;
        setDialog();
    }

    private void setDialog() {
        // The dialog is built once on first use and reused after that.
        if (zqAlertBottomView == null) {
            String[] items = {"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView(this);
            zqAlertBottomView.setItemsText(items);
            zqAlertBottomView.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Positions 0 and 1 match the two items in the order they are listed.
                    selPhoneWay(position);
                }
            });
        }
        zqAlertBottomView.show();
    }

    /**
     * 选择相册 or 拍照
     */
    public void selPhoneWay(int position) {
        // Temp file under external storage at <package>/temp/<current millis>.jpg, so each choice
        // gets a new name.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName()
                + "/temp/" + System.currentTimeMillis() + ".jpg");
        // Parent folders are created so the crop step can write the file.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);

        // Any other position only creates the file and starts nothing.
        switch (position) {
            case 0://相册
                pickerPhoto(false);
                break;
            case 1://照相
                pickerPhoto(true);
                break;
        }
    }


    private void pickerPhoto(boolean isCapture) {
        // 照片裁剪设置
        CropOptions cropOptions = new CropOptions.Builder().create();
        // 照片压缩设置 最大size 最大pixel
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(1024 * 60).setMaxPixel(1024).create();
        getTakePhoto().onEnableCompress(compressConfig, true);

        // Both paths crop into photoUri; the flag only picks camera or gallery.
        if (isCapture)
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        else
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);

    }
}
