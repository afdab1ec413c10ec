/*
 * Lets the user attach one uploaded photo per required document type for an order, then submit the
 * set and move on to payment. loadData parses the "orders" JSON extra into the order id, the total
 * and a comma-separated list of document types, creating one empty slot per type in the adapter.
 * Tapping a slot stores its index in positions and shows a gallery/camera dialog; selPhoneWay
 * makes a temp file whose Uri becomes the crop target. takeSuccess then uploads the compressed
 * image and writes the returned URL and MIME type into that slot. The upload button rebuilds a
 * JSON array from all slots and sends it only when every slot has a path and the name field is
 * filled.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.IllegalDocumentsAdapter;
import com.belvodex.databinding.ActivityIllegalDocumentsBinding;
import com.belvodex.entity.IllegalDocumentsDate;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.ZQAlertBottomView;

import java.io.File;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IllegalDocumentsActivity extends TakePhotoActivity {

    private ActivityIllegalDocumentsBinding bindingView = null;
    private IllegalDocumentsAdapter adapter = null;
    private HttpRequest httpRequests;
    /**
     * Payload built by the upload button and read by DocumentUpload; it must be rebuilt before
     * each send.
     */
    private JSONArray array;
    private String orders = null;
    private String userorderid = null;
    /**
     * Index of the slot being filled. It is set when a slot's button is tapped and read again when
     * that image's upload starts.
     */
    private int positions;
    /**
     * Temp file created by each pick in selPhoneWay; it is the crop target, and its extension
     * later supplies the slot's MIME type.
     */
    private File file;
    private String total = null;
    private Uri photoUri = null;
    /**
     * Built on first use in setDialog and reused for every later slot tap.
     */
    private ZQAlertBottomView zqAlertBottomView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(IllegalDocumentsActivity.this, R.layout.activity_illegal_documents);

        // initData must run first, because initEvent and loadData both use the adapter it creates.
        initData();
        initEvent();
        loadData();
    }

    private void initData() {
        //接收传递来的参数
        orders = getIntent().getStringExtra("orders");
        adapter = new IllegalDocumentsAdapter();
        httpRequests = new HttpRequest(this);
        adapter = new IllegalDocumentsAdapter();
        bindingView.recyGrideView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyGrideView.setAdapter(adapter);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        adapter.setOnItemDeleteClickListener(new IllegalDocumentsAdapter.onItemDeleteListener() {
            //item上传图片
            @Override
            public void onDeleteClick(int position) {
                positions = position;
                selImage(positions);
            }
        });

        //上传按钮
        bindingView.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fresh array on every tap, so entries from an earlier failed attempt are not
                // resent.
                array = new JSONArray();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("type", adapter.getData().get(i).getType());
                        object.put("mine", adapter.getData().get(i).getMine());
                        object.put("path", adapter.getData().get(i).getPath());
                        array.put(object);
                        // The slot is added before its path is checked, but returning here stops
                        // the whole submit at the first slot without an uploaded image.
                        if (TextUtils.isEmpty(adapter.getData().get(i).getPath())){
                            ToastUtils.showShortSafe("请上传证件照片");
                            return;
                        }

                    } catch (JSONException e) {
                    }
                }
                // The name field is also required; an empty one shows the same toast and nothing
                // is sent.
                if (TextUtils.isEmpty(bindingView.etName.getText().toString())){
                    ToastUtils.showShortSafe("请上传证件照片");
                }else {
                    DocumentUpload();
                }
            }
        });
    }

    /**
     * 证件上传
     */
    private void DocumentUpload() {
        // array + "" sends the JSON text of the slot list, built by the most recent upload-button
        // tap.
        httpRequests.imgupload(1, userorderid, bindingView.etName.getText().toString(), array + "", new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                Intent intent = new Intent(IllegalDocumentsActivity.this, ViolationPayActivity.class);
                LogUtils.e(userorderid);
                intent.putExtra("userorderid", userorderid);
                intent.putExtra("total", total);
                // The payment screen receives the order id and total from loadData, plus a fixed
                // "type" value of "2".
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        try {
            JSONObject object = new JSONObject(orders);
            userorderid = object.optString("userOrderId");
            LogUtils.e(userorderid);
            total = object.optString("total");
            // Example: files "a,b" gives two slots typed "a" and "b", each with empty mine and
            // path; a missing files value gives "", which splits into one slot with an empty type.
            String files = object.optString("files");
            //分割string得到一个数组
            String[] string = files.split(",");
            //定义一个新数组
            JSONArray array = new JSONArray();
            for (int i = 0; i < string.length; i++) {
                JSONObject object11 = new JSONObject();
                object11.put("type", string[i]);
                object11.put("mine", "");
                object11.put("path", "");
                array.put(object11);
            }
            // The hand-built array is serialized and parsed back through Gson into
            // IllegalDocumentsDate items for the adapter.
            adapter.addAll(GsonUtil.parseJsonArrayWithGson(array + "", IllegalDocumentsDate.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the compressed copy produced under the limits set in pickerPhoto, tagged with
        // the "pingzheng" type.
        uploadImage("pingzheng", result.getImage().getCompressPath());
    }

    private void uploadImage(String mtype, String imgPath) {
        final int slot = positions;
        // The temp file is captured when the upload starts, because a later pick replaces the
        // field before this response may arrive.
        final File slotFile = file;
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.shopUploadImg(mtype, imgPath, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Shows the server's msg, or a default success text when it is absent.
                ToastUtils.showShortSafe(result.optString("msg", "上传成功"));
                String imgUrl = result.optString("result");
                // The slot is chosen by the value of positions when the upload started, not when
                // the response arrives.
                adapter.getData().get(slot).setPath(imgUrl);
                adapter.getData().get(slot).setMine(getMimeType(slotFile));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取文件后缀
     */
    private static String getSuffix(File file) {
        // Returns null for a missing file, a directory, an empty name or a name ending in a dot.
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }
        String fileName = file.getName();
        if (fileName.equals("") || fileName.endsWith(".")) {
            return null;
        }
        int index = fileName.lastIndexOf(".");
        if (index != -1) {
            // Example: "1700.JPG" gives "jpg"; Locale.US keeps the lowercasing independent of the
            // device language.
            return fileName.substring(index + 1).toLowerCase(Locale.US);
        } else {
            return null;
        }
    }

    /**
     * 获取文件MimeType
     */
    public static String getMimeType(File file) {

        String suffix = getSuffix(file);
        if (suffix == null) {
            return "file/*";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        if (type != null && !type.isEmpty()) {
            return type;
        }
        return "file/*";
    }

    private void selImage(int position) {
        positions = position;
        setDialog();
    }

    private void setDialog() {
        // Item 0 of this dialog maps to the gallery and item 1 to the camera in selPhoneWay.
        if (zqAlertBottomView == null) {
            String[] strings = {"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView(this);
            zqAlertBottomView.setItemsText(strings);
            zqAlertBottomView.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    selPhoneWay(pos);
                }
            });
        }
        zqAlertBottomView.show();
    }

    public void selPhoneWay(int position) {
        // 调用系统裁剪图片
        file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        photoUri = Uri.fromFile(file);
        switch (position) {
            case 0:
                //相册
                pickerPhoto(false);
                break;
            case 1:
                //拍照
                pickerPhoto(true);
                break;
            // Any other index picks nothing, though the temp file and Uri have already been
            // replaced.
            default:
                break;
        }
    }

    /**
     * 选取照片
     * @param isCapture true为拍照 false为选取相册
     */
    private void pickerPhoto(boolean isCapture) {
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Compression caps the result at 60 * 1024 = 61440 bytes and 1024 pixels; it applies to
        // both gallery and camera picks.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(60 * 1024).setMaxPixel(1024).create();
        getTakePhoto().onEnableCompress(compressConfig, true);
        if (isCapture) {
            // Both branches crop into photoUri, so the result is tied to the file created just
            // before.
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }
};
