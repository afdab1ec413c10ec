/*
 * Lets the user review a shop with two rating bars, optional text and up to three photos, then
 * sends them with the shop id through HttpRequest.sjpj. Photos come from the gallery or the camera
 * through the TakePhoto base class and are cropped and compressed. takeSuccess hands the
 * compressed file to updateImg, which uploads it and only then adds the returned URL to imgData.
 * imgData is shared by the upload cap, the list adapter and the submit request, so it holds only
 * URLs of uploaded images.
 */
package com.belvodex.activity.near;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.OnItemClickListener;
import com.belvodex.activity.shangjia.adapter.UploadImgAdapter2;
import com.belvodex.entity.OpenShopImageData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONObject;

public class PingJiaShopActivity extends TakePhotoActivity {

    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.ratingbar_msxf)
    MaterialRatingBar ratingbarMsxf;

    @BindView(R.id.ratingbar_fwtd)
    MaterialRatingBar ratingbarFwtd;

    @BindView(R.id.et_pj_content)
    EditText etPjContent;

    @BindView(R.id.list_upload)
    RecyclerView listUpload;

    @BindView(R.id.ibtn_upload)
    ImageButton ibtnUpload;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Intent extra key for the shop id supplied by PaySuccessActivity.
     */
    public static final String SHOP_ID = "shop_id";
    private String shopid = null;
    /**
     * URLs of uploaded images, shared with the adapter and sent on submit; the upload button caps
     * it at MAX_NUM_IMGS.
     */
    private ArrayList<OpenShopImageData> imgData = null;
    private UploadImgAdapter2 adapter = null;
    private ZQAlertBottomView zqAlertBottomView = null;
    /**
     * Crop output target, set anew by onSelWap before each pick.
     */
    private Uri photoUri = null;
    private HttpRequest httpRequest = null;

    private static final int MAX_NUM_IMGS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        httpRequest = new HttpRequest(this);
        shopid = getIntent().getStringExtra(SHOP_ID);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        listUpload.setLayoutManager(linearLayoutManager1);
        imgData = new ArrayList<>();
        // The adapter is attached to the list only in updateImg, so the list stays empty until the
        // first upload succeeds.
        adapter = new UploadImgAdapter2(imgData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the compressed file rather than the original.
        updateImg(result.getImage().getCompressPath());
    }

    @OnClick({R.id.btn_submit, R.id.ibtn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ibtn_upload:
                // The cap is checked before the picker opens, and the count grows only after an
                // upload succeeds.
                if (imgData.size() >= MAX_NUM_IMGS) {
                    ToastUtils.showShortSafe("最多上传" + MAX_NUM_IMGS + "张图片");
                    return;
                }
                selImage(1);
                break;
        }
    }

    /**
     * 提交评价
     */
    private void submit() {
        String content = "";
        // Blank text is sent as "".
        if (!TextUtils.isEmpty(etPjContent.getText().toString())) {
            content = etPjContent.getText().toString();
        }
        Log.e("TGA", "评价提交");
        // Both ratings are sent as the bars' progress values.
        httpRequest.sjpj(shopid, content, imgData, ratingbarMsxf.getProgress(),
                ratingbarFwtd.getProgress(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        new ZQShowView(PingJiaShopActivity.this)
                                .setText("评价成功")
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


    /**
     * 选择图片
     */
    private void selImage(int req) {
        setDialog();
    }

    private void setDialog() {
        // Built once and reused on later taps.
        if (zqAlertBottomView == null) {
            String[] items = new String[]{"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView<>(this).setItemsText(items)
                    .setItemClickListener(new com.smile.zqdialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int i) {
                            onSelWap(i);
                        }
                    });
        }
        zqAlertBottomView.show();
    }

    /**
     * 回调的处理方法
     */
    public void onSelWap(int position) {
        // Each pick gets a new timestamped file under the package's temp folder on external
        // storage, and the folder is created if missing. Position 0 picks from the gallery and 1
        // from the camera.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);
        switch (position) {
            case 0: // 相册
                pickerPhoto(false);
                break;
            case 1: // 拍照
                pickerPhoto(true);
                break;
        }
    }

    /**
     * 图片选择，相册或拍照
     *
     * @param isCapture true为拍照，false为相册
     */
    private void pickerPhoto(boolean isCapture) {
        // 裁切参数
        CropOptions cropOptions = new CropOptions.Builder().create();
        // 压缩参数：压缩到60KB，限定尺寸为1024
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(60 * 1024).setMaxPixel(1024).create();
        // Enabled before each pick because takeSuccess uploads the compressed path.
        getTakePhoto().onEnableCompress(compressConfig, true);
        if (isCapture)
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        else
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
    }

    /**
     * 上传图片到服务器
     */
    private void updateImg(String imgPath) {
        // Uploads with type "pl". On success the returned URL is stored with an empty first field,
        // and setAdapter is called again so the list redraws with the new item.
        httpRequest.uploadImgs("pl", imgPath, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                String imgUrl = result.optString("result");
                imgData.add(new OpenShopImageData("", imgUrl));
                listUpload.setAdapter(adapter);
                ToastUtils.showShortSafe(result.optString("msg"));
            }
        });
    }
}
