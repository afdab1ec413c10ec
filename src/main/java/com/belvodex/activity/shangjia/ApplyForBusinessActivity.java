/*
 * Runs a shop application form where the user enters a shop name and detailed address, picks a
 * region from cascading province, city, county and town pickers, and uploads photos before
 * submitting. Each photo button records a slot number in type and opens a gallery-or-camera
 * dialog. The picked image is cropped and compressed, then takeSuccess uploads it under a key
 * chosen by that slot. uploadImage keeps the returned URL only for four slots, and submit checks
 * those URLs and the other fields in a fixed order before sending the application. onCreate must
 * bind the views and create httpRequest before any click is handled.
 */
package com.belvodex.activity.shangjia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.me.MessageInfoActivity;
import com.belvodex.customeviews.DHButton;
import com.belvodex.entity.PCCData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import java.io.File;

import org.json.JSONObject;

/**
 * Extends TakePhotoActivity so that takeSuccess, overridden below, receives the image from the
 * picker that pickerPhoto starts.
 */
public class ApplyForBusinessActivity extends TakePhotoActivity {
    @BindView(R.id.btn_submit) //提交
            Button btnSubmit;
    @BindView(R.id.et_shop_name) //店铺名称
            EditText etShopName;
    @BindView(R.id.btn_sel_province) //选择省
            DHButton btnSelProvince;
    @BindView(R.id.btn_sel_city) //市
            DHButton btnSelCity;
    @BindView(R.id.btn_sel_county) //县
            DHButton btnSelCounty;

    @BindView(R.id.btn_sel_town) //城镇
            DHButton btnSelTown;

    @BindView(R.id.et_shop_address) //详细地址
            EditText etShopAddress;

    @BindView(R.id.ibtn_id_card_1) //身份证正面
            ImageButton ibtnIdCard1;
    @BindView(R.id.ibtn_id_card_2) //身份证反面
            ImageButton ibtnIdCard2;

    @BindView(R.id.ibtn_yyzz) //营业执照
            ImageButton ibtnYyzz;
    @BindView(R.id.ibtn_yyzz_2) //营业执照2
            ImageButton ibtnYyzz2;
    @BindView(R.id.ibtn_yyzz_3) //营业执照3
            ImageButton ibtnYyzz3;
    @BindView(R.id.ibtn_men_tou) //门头图
            ImageButton ibtnMenTou;
    @BindView(R.id.ibtn_licence) //营业执照
            ImageButton ibtnLicence;
    @BindView(R.id.ibtn_dptp) //店内图
            ImageButton ibtnDptp;

    @BindView(R.id.ibtn_dptp_2) //店内图2
            ImageButton ibtnDptp2;

    @BindView(R.id.ibtn_dptp_3) //店内图3
            ImageButton ibtnDptp3;
    @BindView(R.id.ibtn_dptp_4) //店内图4
            ImageButton ibtnDptp4;
    @BindView(R.id.btn_accepet)  //同意按钮
            Button btnAccepet;
    @BindView(R.id.btn_xieyi) //协议
            Button btnXieyi;


    /**
     * These four fields form a cascade. Picking a level resets every level below it to null, so a
     * non-null lower level always belongs to the current upper level.
     */
    private PCCData province = null;
    private PCCData city = null;
    private PCCData cunty = null;
    private PCCData town = null;
    /**
     * Holds the photo slot number, 1 to 11, set by selImage before the dialog opens. takeSuccess
     * reads it to choose the upload key, and uploadImage captures it to choose where the returned
     * URL goes. It starts at 1.
     */
    private int type = 1;
    /**
     * Created in initData and used only by submit; each image upload builds its own instance
     * instead.
     */
    private HttpRequest httpRequest = null;
    /**
     * Replaced with a new temporary file in selPhoneWay each time a source is chosen, and passed
     * to the picker as the crop output.
     */
    private Uri photoUri = null;
    /**
     * Built on the first image tap and reused for every later one.
     */
    private ZQAlertBottomView zqAlertBottomView = null;

    //照片url
    private String frsfzzm = null;
    /**
     * These stay null until uploadImage's success callback sets them, and nothing here clears them
     * once set.
     */
    private String frsfzfm = null;
    private String dpmt = null;
    private String licence_url = null;


    /**
     * Slot numbers do not follow button order: the licence button maps to 11, and the four
     * store-interior buttons map to 7 through 10.
     */
    @OnClick({R.id.btn_submit, R.id.btn_sel_province, R.id.btn_sel_city,
            R.id.btn_sel_county, R.id.btn_sel_town, R.id.ibtn_id_card_1,
            R.id.ibtn_id_card_2, R.id.ibtn_yyzz, R.id.ibtn_yyzz_2, R.id.ibtn_yyzz_3,
            R.id.ibtn_men_tou, R.id.ibtn_licence, R.id.ibtn_dptp,
            R.id.ibtn_dptp_2, R.id.ibtn_dptp_3, R.id.ibtn_dptp_4, R.id.btn_accepet,
            R.id.btn_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: //提交
                submit();
                break;
            case R.id.btn_sel_province: //选择省
                popProvince();
                break;
            case R.id.btn_sel_city: //市
                popCity();
                break;
            case R.id.btn_sel_county: //县
                popDesc();
                break;
            case R.id.btn_sel_town: //城镇
                popSelTown();
                break;
            case R.id.ibtn_id_card_1: //身份证正面
                selImage(1);
                break;
            case R.id.ibtn_id_card_2: //身份证反面
                selImage(2);
                break;
            case R.id.ibtn_yyzz: //营业执照
                selImage(3);
                break;
            case R.id.ibtn_yyzz_2: //营业执照2
                selImage(4);
                break;
            case R.id.ibtn_yyzz_3: //营业执照3
                selImage(5);
                break;
            case R.id.ibtn_men_tou: //门头
                selImage(6);
                break;
            case R.id.ibtn_licence: //营业执照
                selImage(11);
                break;
            case R.id.ibtn_dptp:
                selImage(7);
                break;
            case R.id.ibtn_dptp_2:
                selImage(8);
                break;
            case R.id.ibtn_dptp_3:
                selImage(9);
                break;
            case R.id.ibtn_dptp_4:
                selImage(10);
                break;

            case R.id.btn_accepet: //同意
                accpect(view);
                break;

            case R.id.btn_xieyi: //协议
                Intent intent = new Intent(this, MessageInfoActivity.class);
                // The title joins the app name to fixed text, and the article id is a fixed "1255"
                // passed to MessageInfoActivity.
                intent.putExtra("title", getResources().getText(R.string.app_name) + "商家注册协议");
                intent.putExtra("arrtical_id", "1255");
                startActivity(intent);
                break;
        }
    }

    /**
     * Uploads the compressed file produced by the compression that pickerPhoto enables. For
     * example, type 6 sends the image under the key "dpmt". A type outside 1 to 11 uploads
     * nothing.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        switch (type) {
            case 1:
                uploadImage("frsfzzm", result.getImage().getCompressPath());
                break;
            case 2:
                uploadImage("frsfzfm", result.getImage().getCompressPath());
                break;
            case 3:
                uploadImage("htz1", result.getImage().getCompressPath());
                break;
            case 4:
                uploadImage("htz2", result.getImage().getCompressPath());
                break;
            case 5:
                uploadImage("htz3", result.getImage().getCompressPath());
                break;
            case 6:
                uploadImage("dpmt", result.getImage().getCompressPath());
                break;
            case 7:
                uploadImage("dn1", result.getImage().getCompressPath());
                break;
            case 8:
                uploadImage("dn2", result.getImage().getCompressPath());
                break;
            case 9:
                uploadImage("dn3", result.getImage().getCompressPath());
                break;
            case 10:
                uploadImage("dn4", result.getImage().getCompressPath());
                break;
            case 11:
                uploadImage("licence", result.getImage().getCompressPath());
                break;
        }
    }

    private void pickerPhoto(boolean isCapture) {
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Caps the compressed output at 60 * 1024 = 61440 bytes and 1024 pixels.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(60 * 1024).setMaxPixel(1024).create();
        getTakePhoto().onEnableCompress(compressConfig, true);
        // Both the camera and the gallery crop into photoUri with default crop options.
        if (isCapture) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    private void setDialog() {
        // The items array order sets the callback positions: the album is position 0 and the
        // camera is position 1, which selPhoneWay relies on.
        if (zqAlertBottomView == null) {
            String[] items = new String[]{"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView<>(this);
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

    public void selPhoneWay(int position) {
        // Naming the file by the current time in milliseconds gives each pick its own file under
        // the package's temp folder on external storage. Missing parent folders are created first.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);
        // Any other position starts no picker, but photoUri has already been replaced.
        switch (position) {
            case 0://相册
                pickerPhoto(false);
                break;
            case 1://拍照
                pickerPhoto(true);
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {

        // Checks run in this order, and the first one that fails shows its toast and stops the
        // submit. County and town are optional and are sent as empty strings when not chosen.
        if (!btnAccepet.isSelected()) {
            ToastUtils.showShortSafe("请同意用户注册协议");
        } else if (TextUtils.isEmpty(etShopName.getText())) {
            ToastUtils.showShortSafe("店铺名不能为空");
        } else if (province == null) {
            ToastUtils.showShortSafe("请选择省份");
        } else if (city == null) {
            ToastUtils.showShortSafe("请选择市");
        } else if (TextUtils.isEmpty(etShopAddress.getText())) {
            ToastUtils.showShortSafe("请输入详细地址");
        } else if (frsfzzm == null || frsfzfm == null || dpmt == null || licence_url == null) {
            ToastUtils.showShortSafe("请按要求上传图片");
        } else {
            httpRequest.upShop(etShopName.getText().toString(), province.getId(), city.getId(),
                    cunty == null ? "" : cunty.getId(), town == null ? "" : town.getId(),
                    etShopAddress.getText().toString(), frsfzzm,
                    frsfzfm, dpmt, licence_url, new HttpResultImpl() {
                        @Override
                        public void handleSuccess(JSONObject result) {
                            // Stores "SJTYPE" as "3" before showing the dialog. The activity
                            // closes only when the user presses OK, and the server's "msg" text,
                            // if present, replaces the default message.
                            SPUtils.share().put("SJTYPE", "3");
                            new ZQShowView(ApplyForBusinessActivity.this).setText(result.optString("msg", "提交成功")).setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    finish();
                                }
                            }).show();
                        }

                        @Override
                        public void handleFail(JSONObject result) {
                            // On failure the form stays open with all its entries, so the user can
                            // correct them and submit again.
                            new ZQShowView(ApplyForBusinessActivity.this).setText(result.optString("msg", "申请失败")).show();
                        }
                    });

        }

    }

    /**
     * 上传图片
     *
     * @param mtype
     * @param imgPath
     */
    private void uploadImage(String mtype, String imgPath) {
        // Copying type here keeps the slot fixed. For example, if the user taps the ID front (type
        // 1) and then the shop front (type 6) before the first response arrives, that first URL
        // still lands in slot 1.
        final int slot = type;
        // This local instance hides the httpRequest field for this call only.
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.shopUploadImg(mtype, imgPath, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                ToastUtils.showShortSafe(result.optString("msg", "上传成功"));
                // The "result" value is stored as returned. The preview appends it to a fixed base
                // address and loads it at 100 by 100 pixels into the tapped button.
                String imgUrl = result.optString("result");
                // Which slot receives the URL depends on the value of type when the upload
                // started, not when the response arrives. Only slots 1, 2, 6 and 11 keep a URL and
                // show a preview; submit() requires exactly these four.
                if (slot == 1) {
                    frsfzzm = imgUrl;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop.example/" + imgUrl).override(100,100).into(ibtnIdCard1);
                } else if (slot == 2) {
                    frsfzfm = imgUrl;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop.example/" + imgUrl).override(100,100).into(ibtnIdCard2);
                } else if (slot == 6) {
                    dpmt = imgUrl;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop.example/" + imgUrl).override(100,100).into(ibtnMenTou);
                } else if (slot == 11) {
                    licence_url = imgUrl;
                    Glide.with(ApplyForBusinessActivity.this).load("http://www.shop.example/" + imgUrl).override(100,100).into(ibtnLicence);
                }
            }
        });
    }

    /**
     * 选择图片
     */
    private void selImage(int type) {
        // Sets the field before the dialog opens, so the later takeSuccess callback sees the slot
        // that was tapped.
        this.type = type;
        setDialog();
    }

    /**
     * 同意
     */
    private void accpect(View view) {
        // Flips the button's selected state on each tap, and submit reads that state as the user's
        // acceptance.
        view.setSelected(!view.isSelected());
    }

    /**
     * 省
     */
    private void popProvince() {
        // On a pick, the province is stored and the city, county and town are cleared. Their
        // buttons go back to the prompt text.
        AddressSelUtils.getP(this, new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                PCCData pccData = (PCCData) item;
                province = pccData;
                city = null;
                cunty = null;
                town = null;
                btnSelProvince.setText(pccData.getName());
                btnSelCity.setText("请选择");
                btnSelCounty.setText("请选择");
                btnSelTown.setText("请选择");
            }
        });
    }

    /**
     * 市
     */
    private void popCity() {
        // With no province chosen, a tap does nothing; otherwise the city list is loaded for the
        // chosen province's id.
        if (province != null) {
            AddressSelUtils.getCity(this, province.getId(), new OnItemPickListener() {
                @Override
                public void onItemPicked(int index, Object item) {
                    PCCData pccData = (PCCData) item;
                    city = pccData;
                    cunty = null;
                    town = null;
                    btnSelCity.setText(pccData.getName());
                    btnSelCounty.setText("请选择");
                    btnSelTown.setText("请选择");
                }
            });
        }
    }

    /**
     * 县
     */
    private void popDesc() {
        // Opens only after a city is chosen, and lists the counties for that city's id. A pick
        // clears the town.
        if (city != null) {
            AddressSelUtils.getCounty(this, city.getId(), new OnItemPickListener() {
                @Override
                public void onItemPicked(int index, Object item) {
                    PCCData pccData = (PCCData) item;
                    cunty = pccData;
                    town = null;
                    btnSelCounty.setText(pccData.getName());
                    btnSelTown.setText("请选择");
                }
            });
        }
    }

    /**
     * 城镇
     */
    private void popSelTown() {
        // Opens only after a county is chosen. Town is the last level, so picking one clears
        // nothing.
        if (cunty != null) {
            AddressSelUtils.getTown(this, cunty.getId(), new OnItemPickListener() {
                @Override
                public void onItemPicked(int index, Object item) {
                    PCCData pccData = (PCCData) item;
                    town = pccData;
                    btnSelTown.setText(pccData.getName());
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, so the bound views exist. Binding has
        // to come before any click handler runs.
        setContentView(R.layout.activity_apply_for_business);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        // The instance used by submit is created once here.
        httpRequest = new HttpRequest(this);
    }

}
