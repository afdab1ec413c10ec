/*
 * Collects a review of one order: three star ratings, optional text, an anonymity choice and up to
 * three photos, all sent in one evaluate request. Photos are added one at a time. The upload
 * button checks the count, setDialog offers gallery or camera, and onClick makes a temp file URI.
 * pickerPhoto has TakePhoto crop and compress into that file, takeSuccess passes the compressed
 * path to updateImg, and the upload reply adds the returned URL to imgData, which the horizontal
 * list shows. A successful submit sets OrderFragment.needRefrensh and closes the screen once the
 * dialog is confirmed.
 */
package com.belvodex.activity.me.order;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.OnItemClickListener;
import com.belvodex.activity.shangjia.adapter.UploadImgAdapter2;
import com.belvodex.entity.OpenShopImageData;
import com.belvodex.entity.OrderData;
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

public class PingJiaGoodsActivity extends TakePhotoActivity {

    public static final String ORDER_DATA = "order_data";
    private static final int MAX_NUM_IMGS = 3;                                //最大上传多少张图片
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.et_pj_content)
    EditText etPjContent;
    @BindView(R.id.ibtn_upload)
    ImageButton ibtnUpload;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ratingbar_msxf)
    MaterialRatingBar ratingbarMsxf;
    @BindView(R.id.ratingbar_fwtd)
    MaterialRatingBar ratingbarFwtd;
    @BindView(R.id.ratingbar_wuliu)
    MaterialRatingBar ratingbarWuliu;
    @BindView(R.id.ly_wuliu)
    LinearLayout lyWuliu;
    @BindView(R.id.niming)
    CheckBox cbNiming;
    /**
     * Read from the ORDER_DATA intent extra. submit needs it for the order id, so the caller must
     * put it there.
     */
    private OrderData orderData = null;

    /**
     * URLs of uploaded photos. The adapter draws this list, and the whole list is sent with the
     * evaluation; it never holds more than MAX_NUM_IMGS entries.
     */
    private ArrayList<OpenShopImageData> imgData = null;
    private UploadImgAdapter2 adapter = null;

    private ZQAlertBottomView zqAlertBottomView = null;
    /**
     * Crop output target, replaced with a new file URI on every pick in onClick.
     */
    private Uri photoUri = null;

    private HttpRequest httpRequest = null;

    /**
     * Stays empty until the checkbox is clicked once. After that it holds "1" when checked and "0"
     * when not, so an untouched box sends an empty string.
     */
    private String niming = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        lyWuliu.setVisibility(View.VISIBLE);
        orderData = (OrderData) getIntent().getSerializableExtra(ORDER_DATA);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        listUpload.setLayoutManager(linearLayoutManager1);
        imgData = new ArrayList<>();
        adapter = new UploadImgAdapter2(imgData);
        listUpload.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

            }
        });
        cbNiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cbNiming.isChecked()){
                    niming = "1";
                }else{
                    niming = "0";
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uses the compressed file rather than the original, as set up by onEnableCompress in
        // pickerPhoto.
        updateImg(result.getImage().getCompressPath());
    }

    @OnClick({R.id.ibtn_upload, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_upload:
                // Checked before picking, so no camera or gallery opens once three photos are in.
                // updateImg checks the count again when an upload returns.
                if (MAX_NUM_IMGS <= imgData.size()) {
                    ToastUtils.showShortSafe("最多上传3张图片");
                    return;
                }
                selImage(1);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String content = "";
        // Empty input is sent as an empty string rather than blocked.
        if (!TextUtils.isEmpty(etPjContent.getText().toString()))
            content = etPjContent.getText().toString();
        // The three ratings are passed in the order Fwtd, Wuliu, Msxf, each as the bar's
        // getProgress() value. This order must match evaluate's parameters.
        httpRequest.evaluate(orderData.getOrder_id(), imgData, ratingbarFwtd.getProgress(), ratingbarWuliu.getProgress(), ratingbarMsxf.getProgress(), content,niming, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                new ZQShowView(PingJiaGoodsActivity.this).setText("评价成功").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        // Set before finishing, so the order list reloads in its onResume once
                        // this screen closes.
                        OrderFragment.needRefrensh = true;
                        PingJiaGoodsActivity.this.finish();
                    }
                }).show();
            }
        });
    }

    private void selImage(int req) {
        setDialog();
    }

    private void setDialog() {
        // The bottom sheet is built on the first tap and reused on later taps.
        if (zqAlertBottomView == null) {
            String[] items = {"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView<String>(this).setItemClickListener(new com.smile.zqdialog.OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    PingJiaGoodsActivity.this.onClick(i);
                }
            }).setItemsText(items);
        }
        zqAlertBottomView.show();
    }

    public void onClick(int position) {
        // Each pick gets a fresh file named after the current time in milliseconds, inside the
        // package-name temp folder on external storage. Missing parent folders are created first.
        File file = new File(Environment.getExternalStorageDirectory(), PingJiaGoodsActivity.this.getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);
        // Position 0 is the first item and picks from the gallery; position 1 uses the camera. Any
        // other value only sets the file URI.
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
     * @param isCapture 是否拍照
     */
    private void pickerPhoto(boolean isCapture) {
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Compression is enabled before each pick. 60 * 1024 gives a max size of 61440, and the
        // max pixel value is 1024.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(60 * 1024).setMaxPixel(1024).create();
        getTakePhoto().onEnableCompress(compressConfig, true);
        if (isCapture)
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        else
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
    }

    private void updateImg(String imgPath) {
        // Uploads under the "pl" tag. The reply's "result" field is taken as the image URL, and
        // its "msg" field is shown as a toast.
        httpRequest.uploadImgs("pl", imgPath, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                String imgUrl = result.optString("result");
                // Checked again here because several picks can start before any upload returns. An
                // upload that arrives after the third photo is left out of the list.
                if (MAX_NUM_IMGS <= imgData.size()) {
                    ToastUtils.showShortSafe("最多上传3张图片");
                    return;
                }
                imgData.add(new OpenShopImageData("", imgUrl));
                adapter.notifyDataSetChanged();
                ToastUtils.showShortSafe(result.optString("msg"));
            }
        });

    }
}
