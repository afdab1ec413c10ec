/*
 * Collects and submits a merchant's shop details: name, phone, owner, address with map
 * coordinates, industry and description, plus a horizontal row of shop photos. On creation,
 * initData sets up the photo list and showShopInfo fills the form, the industry choices and the
 * existing photos from the server. A photo is chosen through a bottom sheet, cropped and
 * compressed by TakePhoto. takeSuccess then either uploads it as new or replaces an existing
 * image, depending on the tapped position. The address and coordinates come back from
 * ChooseAddressByMapActivity under request code 0x102, and openShop checks the fields before
 * sending the form.
 */
package com.belvodex.activity.shangjia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.baidu.mapapi.model.LatLng;
import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.OnItemClickListener;
import com.belvodex.activity.shangjia.adapter.UploadImgAdapter2;
import com.belvodex.entity.GoodsType;
import com.belvodex.entity.OpenShopImageData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商家信息认证提交
 */

public class SJSHXXActivity extends TakePhotoActivity {

    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_shop_ow)
    EditText etShopOw;
    @BindView(R.id.et_shop_address)
    EditText etShopAddress;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.btn_sel_hangye)
    Button btnSelHangye;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;

    /**
     * Holds the industry id. showShopInfo fills it, selHangye changes it, and openShop refuses to
     * submit while it is empty.
     */
    private String industyID = null;

    /**
     * The same list object is given to the adapter, so changes here followed by
     * notifyDataSetChanged update the row on screen.
     */
    private ArrayList<OpenShopImageData> imgData = null;
    private UploadImgAdapter2 adapter = null;

    /**
     * selImage sets this before each pick. takeSuccess and changeimg read it to decide which image
     * the result belongs to.
     */
    private int selImgPosition = 1;

    private static final int REQ_CODE = 291;

    private HttpRequest httpRequest = null;
    /**
     * showShopInfo fills this from the server, and selHangye offers it as the picker's choices.
     */
    private ArrayList<GoodsType> goodsTypes = new ArrayList<>();//行业
    private String selAddress = "";
    /**
     * Only the map picker result sets this. Submission is rejected while it is null, even when the
     * address text was loaded from the server.
     */
    private LatLng selLatLng = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shop);
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.btn_submit, R.id.et_shop_address, R.id.btn_sel_hangye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                openShop();
                break;
            case R.id.et_shop_address:
                // Passes the city loaded by showShopInfo, which is still null if that response has
                // not arrived.
                Intent intent = new Intent(this, ChooseAddressByMapActivity.class);
                intent.putExtra("city", city);
                startActivityForResult(intent, 0x102);
                break;
            case R.id.btn_sel_hangye:
                selHangye();
                break;
        }
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        imgData = new ArrayList<>();
        adapter = new UploadImgAdapter2(imgData);
        listUpload.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        listUpload.setLayoutManager(linearLayoutManager1);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selImage(position);
            }
        });

        showShopInfo();
    }

    /**
     * Fields are checked in a fixed order, and only the first empty one gets a toast. For example,
     * with both name and phone empty, only the name message appears. Text made of spaces counts as
     * filled.
     */
    private void openShop() {
        if (TextUtils.isEmpty(etShopName.getText())) {
            ToastUtils.showShortSafe("店铺名不能为空！");
        } else if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortSafe("联系电话不能为空！");
        } else if (TextUtils.isEmpty(etShopOw.getText())) {
            ToastUtils.showShortSafe("店铺所有人不能为空！");
        } else if (TextUtils.isEmpty(etShopAddress.getText())) {
            ToastUtils.showShortSafe("店铺地址不能为空！");
        } else if (TextUtils.isEmpty(industyID)) {
            ToastUtils.showShortSafe("请选择行业类别！");
        } else if (TextUtils.isEmpty(etDesc.getText())) {
            ToastUtils.showShortSafe("店铺描述不能为空！");
        } else if (selLatLng == null) {
            ToastUtils.showShortSafe("店铺经纬度位置不能为空！");
        } else {
            // Coordinates are sent as "longitude,latitude". For example, latitude 39.9 with
            // longitude 116.4 becomes "116.4,39.9".
            httpRequest.upShops(etShopName.getText().toString(), etPhone.getText().toString(),
                    etShopOw.getText().toString(), etShopAddress.getText().toString(),
                    etDesc.getText().toString(), industyID, selLatLng.longitude + "," + selLatLng.latitude, new HttpResultImpl() {
                        @Override
                        public void handleSuccess(JSONObject result) {
                            // Shows the server's msg, or 提交成功 if it has none. The screen closes
                            // only when OK is pressed.
                            new ZQShowView(SJSHXXActivity.this).setText(result.optString("msg", "提交成功")).setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    finish();
                                }
                            }).show();
                        }
                    });
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // A position equal to imgData.size() is the slot after the last image, so the photo is
        // uploaded as new. Any other position replaces the image at that index by its id. For
        // example, with two images, position 2 adds a third and position 0 replaces the first.
        if (selImgPosition == imgData.size()) {
            updateImg(result.getImage().getCompressPath());
        } else {
            changeimg(imgData.get(selImgPosition).getId(), result.getImage().getCompressPath());
        }
    }

    private String city;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0x102 with returned data is handled here. The picked address overwrites the
        // text loaded from the server.
        if (requestCode == 0x102 && data != null) {
            selAddress = data.getStringExtra("address");
            selLatLng = data.getParcelableExtra("latLng");
            etShopAddress.setText(selAddress);
        }

    }

    private void selImage(int position) {
        selImgPosition = position;
        selectPic();
    }

    private ZQAlertBottomView zqAlertBottomView = null;

    /**
     * The sheet is built on first use and reused. Position 0 picks from the gallery and position 1
     * uses the camera, via selPhoneWay.
     */
    private void selectPic() {
        if (zqAlertBottomView == null) {
            String[] items = new String[]{"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView<String>(this);
            zqAlertBottomView.setItemsText(items);
            zqAlertBottomView.setItemClickListener(new com.smile.zqdialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    selPhoneWay(position);
                }
            });
        }
        zqAlertBottomView.show();
    }

    private Uri photoUri = null;

    //选择拍照 或者相册
    public void selPhoneWay(int position) {
        // Each pick gets a new file named by the current time in milliseconds under <package>/temp
        // on external storage, and any missing folders are created. Its Uri is where the cropped
        // image is written.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        photoUri = Uri.fromFile(file);
        switch (position) {
            case 0://相册
                pickerPhoto(false);
                break;

            case 1://拍照
                pickerPhoto(true);
                break;
        }
    }

    private void pickerPhoto(boolean isCapture) {
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Compression is enabled before the pick, with a size limit of 60 * 1024 = 61440 and a
        // pixel limit of 1024. takeSuccess reads the compressed path.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(60 * 1024).setMaxPixel(1024).create();
        getTakePhoto().onEnableCompress(compressConfig, true);

        if (isCapture) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    private void updateImg(String imgPath) {
        //上传图片
        httpRequest.uploadShops2(imgPath, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                ToastUtils.showShortSafe("上传成功！");
                // The server's id is kept with the new item so that a later pick at this position
                // can replace it through changeimg.
                String id = result.optString("id");
                String imgUrl = result.optString("result");
                OpenShopImageData openShopImageData = new OpenShopImageData(id, imgUrl);
                imgData.add(openShopImageData);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void changeimg(String id, String path) {
        // The item is captured before the request, so the new URL lands on the tapped image even
        // if selImgPosition changes during the upload.
        final OpenShopImageData uploadItem = imgData.get(selImgPosition);
        httpRequest.uploadShopsUpdate(path, id, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                ToastUtils.showShortSafe("上传成功！");
                String imgUrl = result.optString("result");
                uploadItem.setImage_url(imgUrl);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showShopInfo() {
        httpRequest.myShopInfo(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                JSONObject data = result.optJSONObject("result");
                String shop_name = data.optString("shop_name");
                String people = data.optString("people");
                String phone = data.optString("phone");
                String address = data.optString("address");
                String business = data.optString("business");
                String ind = data.optString("industry");
                city = data.optString("city");
                etShopName.setText(shop_name);
                etShopOw.setText(people);
                etPhone.setText(phone);
                etShopAddress.setText(address);
                etDesc.setText(business);
                // The industry id is shown raw at first. The loop below replaces it with the
                // matching name.
                btnSelHangye.setText(ind);
                industyID = ind;

                //行业
                JSONArray industryData = result.optJSONArray("industry");
                // Every industry is added to goodsTypes, and the one whose id equals the shop's
                // industry puts its name on the button.
                for (int i = 0; i < industryData.length(); i++) {
                    GoodsType goodsType = new GoodsType(industryData.optJSONObject(i));
                    if (goodsType.getId().equals(ind)) {
                        btnSelHangye.setText(goodsType.getName());
                    }
                    goodsTypes.add(goodsType);
                }

                //图片
                JSONArray images = result.optJSONArray("images");
                // Existing images are inserted from index 0 onward, ahead of any images already in
                // the list.
                for (int i = 0; i < images.length(); i++) {
                    OpenShopImageData openShopImageData = new OpenShopImageData(images.optJSONObject(i));
                    imgData.add(i, openShopImageData);
                }
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Offers the industries loaded by showShopInfo. A pick sets both the button label and
     * industyID, which openShop sends.
     */
    private void selHangye() {
        AddressSelUtils.singlePicker(this, goodsTypes,
                new OnItemPickListener<GoodsType>() {
                    @Override
                    public void onItemPicked(int index, GoodsType goodsType) {
                        btnSelHangye.setText(goodsType.getName());
                        industyID = goodsType.getId();
                    }
                }
        );
    }
}
