/*
 * Lets the user view and edit profile details and replace the avatar. loadInfo fetches the profile
 * on every onResume, fills the fields and stores the avatar path in SPUtils, and updataInfo
 * validates the name and ID fields before sending them. An avatar change runs from setDialog
 * (album or camera) to selPhoneWay, which creates a temp-file Uri in photoUri. pickerPhoto hands
 * that Uri to the photo base class for a square crop, and takeSuccess uploads the file at
 * photoUri. photoUri is shared state, so selPhoneWay must set it before a pick starts.
 */
package com.belvodex.activity.me;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import java.io.File;

import org.json.JSONObject;

public class MeInfoActivity extends TakePhotoActivity {


    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.btn_change_photo)
    Button btnChangePhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identify)
    EditText etIdentify;
    @BindView(R.id.rl_dj)
    RelativeLayout rlDj;
    @BindView(R.id.titleView)
    ZQTitleView titleView;

    private int REQUEST_CODE = 0x120;
    private String headPicUrl = "";

    /**
     * Filled from the latest loadInfo response.
     */
    private String mobile = "", zc_regoin = "", idcode = "", real_name = "";
    private Uri photoUri = null;
    private HttpRequest httpRequest = null;
    private ZQAlertBottomView zqAlertBottomView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_info);
        ButterKnife.bind(this);
        // Shows the cached avatar at once, before the server response that loadInfo requests on
        // resume.
        initData();
    }

    private void initData() {
        titleView.setTitleText("个人信息");
        httpRequest = new HttpRequest(this);
        LogUtils.e(SPUtils.share().getString("head_pic"));
        Glide.with(this).load(SPUtils.share().getString("head_pic")).error(R.drawable.bg_head_pic_man).into(civPhoto);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so edits saved elsewhere, or here after returning from the
        // picker, are shown again.
        loadInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_change_photo, R.id.civ_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_photo:
            case R.id.btn_change_photo:
                changeHeadPic();
                break;

            case R.id.btn_save:
                updataInfo();
                break;

            default:

                break;
        }
    }

    //拍照回调
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the file at the crop-output path chosen in selPhoneWay, not a path read from
        // result.
        updataHeadPic(photoUri.getPath());
    }

    private void changeHeadPic() {
        setDialog();
    }

    //isCapture 为 false 从相册选取，为 true 拍照，裁剪 1：1
    private void pickerPhoto(boolean isCapture) {

        // Crops to a 1:1 ratio with a 300 by 300 output.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(300).setOutputY(300).create();
        if (isCapture) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    private void setDialog() {
        // Built once and reused. Item order matters: position 0 (album) and position 1 (camera)
        // map to the cases in selPhoneWay.
        if (zqAlertBottomView == null) {
            String[] items = new String[]{"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView(this);
            zqAlertBottomView.setItemsText(items);
            zqAlertBottomView.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    selPhoneWay(position);
                }
            });
        }
        zqAlertBottomView.show();
    }

    //  0 相册拍照   1：相机拍照
    public void selPhoneWay(int position) {

        // The file name comes from the current time in milliseconds, under the package name's temp
        // folder on external storage, and missing parent folders are created. A position other
        // than 0 or 1 sets photoUri but starts no pick.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);
        switch (position) {
            case 0:
                pickerPhoto(false);
                break;
            case 1:
                pickerPhoto(true);
                break;
        }

    }

    //上传头像
    private void updataHeadPic(String imgPath) {

        httpRequest.upload_head(imgPath, 3, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {

                new ZQShowView(MeInfoActivity.this).setText("头像上传成功").show();
                // The server returns a relative path under "result". It is stored as head_pic and
                // loaded with the host prefix, matching how MeFragment.refresh builds the avatar
                // URL; needrefresh is also set to true.
                headPicUrl = result.optString("result");
                SPUtils.share().put("head_pic", headPicUrl);
                Glide.with(MeInfoActivity.this).load("http://www.mall.example/" + headPicUrl).into(civPhoto);
                SPUtils.share().put("needrefresh", true);
            }

            @Override
            public void handleFail(JSONObject result) {
                // Shows the server's msg, or a default text when msg is absent.
                new ZQShowView(MeInfoActivity.this).setText(result.optString("msg", "上传失败")).show();
            }
        });

    }

    private void loadInfo() {
        httpRequest.meInfo(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                JSONObject bm = result.optJSONObject("result");
                String headPic = bm.optString("user_head_pic");
                mobile = bm.optString("mobile");
                zc_regoin = bm.optString("zc_regoin");
                real_name = bm.optString("real_name");
                idcode = bm.optString("idcode");
                String level = bm.optString("dengji");

                tvUserType.setText(level);
                tvUserName.setText(mobile);
                tvAddress.setText(zc_regoin);
                etIdentify.setText(idcode);
                etName.setText(real_name);
                // Overwrites head_pic with the server's value, so the next MeFragment refresh
                // loads it.
                SPUtils.share().put("head_pic", headPic);
                Glide.with(MeInfoActivity.this).load(headPic).error(R.drawable.bg_head_pic_man).into(civPhoto);
            }
        });

    }

    private void updataInfo() {
        // Both fields are required and checked in order. The first empty one shows a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.showShortSafe("请输入姓名");
        } else if (TextUtils.isEmpty(etIdentify.getText())) {
            ToastUtils.showShortSafe("请输入身份证");
        } else {
            httpRequest.meInfoUpdate(etName.getText().toString(), etIdentify.getText().toString(), 2, new HttpResultImpl() {
                @Override
                public void handleSuccess(JSONObject result) {
                    new ZQShowView(MeInfoActivity.this).setText("修改成功！").show();
                    // After a successful save, marks isIdentityVerify as true before calling
                    // HttpUtils.refreshIndentify.
                    SPUtils.share().put("isIdentityVerify", true);
                    HttpUtils.refreshIndentify();
                }

                @Override
                public void handleFail(JSONObject result) {
                    new ZQShowView(MeInfoActivity.this).setText(result.optString("msg", "信息修改失败")).show();

                }
            });
        }

    }
}
