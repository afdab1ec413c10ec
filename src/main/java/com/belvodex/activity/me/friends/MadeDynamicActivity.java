/*
 * Builds a post from text and up to nine pictures, uploading each picture as soon as it is picked
 * and then sending the post with the names the server returned. A tap on the camera or gallery
 * button raises the pick count in type, prepares a temporary file and opens the TakePhoto
 * crop-and-compress flow. takeSuccess uploads the compressed file under a slot name chosen by that
 * count. The upload callback stores the returned name, appends it to array and redraws the preview
 * layout. Cancel, failure and failed uploads lower the count again, the clear button resets all
 * shared state, and the submit button sends the text with array as JSON text.
 */
package com.belvodex.activity.me.friends;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * TakePhotoActivity's callbacks (takeSuccess, takeCancel, takeFail) are the way results come back
 * from the picker, and the activity also handles its own button clicks.
 */
public class MadeDynamicActivity extends TakePhotoActivity implements View.OnClickListener{
    /**
     * Destination file for the cropped picture; selPhoneWay replaces it before each pick so that
     * no two picks share a file.
     */
    private Uri photoUri = null;
    private String headPicUrl = "";
    private HttpRequest httpRequest = null;
    // number of images picked so far; selects the upload slot
    private int type = 0;
    /**
     * image1 shows a lone picture, image2 and image3 a pair, and image4 to image12 a grid that is
     * used once there are three or more pictures; dui submits the post and cuo clears it.
     */
    private ImageView item_cf_image1,item_cf_image2,item_cf_image3,item_cf_image4,item_cf_image5,item_cf_image6,item_cf_image7,item_cf_image8,item_cf_image9,item_cf_image10,item_cf_image11,item_cf_image12,dui,cuo;
    private EditText wenben;
    /**
     * xiangji opens the camera and xiangce the gallery; jiu0 is the row for two pictures, while
     * jiu1, jiu2 and jiu3 become visible from three, four and seven pictures.
     */
    private LinearLayout xiangji,xiangce,jiu1,jiu2,jiu3,jiu0;
    /**
     * Names from successful uploads, appended in the order the responses succeed; its JSON text
     * becomes the imgs field of the post.
     */
    private JSONArray array;
    private TextView dynamic_shijian_nian,dynamic_shijian_ri,dynamic_shijian_zou;
    /**
     * Name returned for each slot; every successful upload reloads all previews from these fields,
     * and the clear button sets them to empty strings.
     */
    private String img1,img2,img3,img4,img5,img6,img7,img8,img9;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_made_dynamic);
        // initData must run first, because initEvent sets listeners on the views that initData
        // looks up.
        initData();
        initEvent();
    }

    private void initData() {
        item_cf_image1 = findViewById(R.id.item_cf_image1);
        item_cf_image2 = findViewById(R.id.item_cf_image2);
        item_cf_image3 = findViewById(R.id.item_cf_image3);
        item_cf_image4 = findViewById(R.id.item_cf_image4);
        item_cf_image5 = findViewById(R.id.item_cf_image5);
        item_cf_image6 = findViewById(R.id.item_cf_image6);
        item_cf_image7 = findViewById(R.id.item_cf_image7);
        item_cf_image8 = findViewById(R.id.item_cf_image8);
        item_cf_image9 = findViewById(R.id.item_cf_image9);
        item_cf_image10 = findViewById(R.id.item_cf_image10);
        item_cf_image11 = findViewById(R.id.item_cf_image11);
        item_cf_image12 = findViewById(R.id.item_cf_image12);
        dui = findViewById(R.id.dui);
        cuo = findViewById(R.id.cuo);
        wenben = findViewById(R.id.wenben);
        xiangji = findViewById(R.id.xiangji);
        xiangce = findViewById(R.id.xiangce);
        jiu1 = findViewById(R.id.jiu1);
        jiu2 = findViewById(R.id.jiu2);
        jiu3 = findViewById(R.id.jiu3);
        jiu0 = findViewById(R.id.jiu0);
    }

    private void initEvent() {
        // The request helper lives for the whole screen, and array stays this instance until the
        // clear button replaces it.
        httpRequest = new HttpRequest(this);
        array = new JSONArray();
        xiangji.setOnClickListener(this);
        xiangce.setOnClickListener(this);
        cuo.setOnClickListener(this);
        dui.setOnClickListener(this);
    }

    public void selPhoneWay(boolean isCapture) {
        // The file name is the current time in milliseconds, so each pick writes to its own path
        // under the package's temp folder on external storage.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        // The folder is created when missing, because the crop step writes its output to photoUri.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // photoUri must be set before pickerPhoto, which hands it to the picker as the crop
        // target.
        photoUri = Uri.fromFile(file);
        pickerPhoto(isCapture);
    }

    private void pickerPhoto(boolean isCapture) {
        // Default crop options; compression caps the result at 60 * 1024 = 61440, i.e. 60 KB, with
        // a 1024 pixel limit.
        CropOptions cropOptions = new CropOptions.Builder().create();
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(60 * 1024).setMaxPixel(1024).create();
        // Compression is switched on before the pick so that takeSuccess can read getCompressPath
        // from the result.
        getTakePhoto().onEnableCompress(compressConfig, true);
        // Both paths crop into photoUri, and the outcome returns through takeSuccess, takeCancel
        // or takeFail.
        if (isCapture) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The count was raised before the picker opened, so it already names this picture's slot:
        // the third pick uploads as dtimg3. A count outside 1 to 9 matches no case and uploads
        // nothing.
        switch (this.type) {
            case 1:
                uploadImage("dtimg1", result.getImage().getCompressPath());
                break;
            case 2:
                uploadImage("dtimg2", result.getImage().getCompressPath());
                break;
            case 3:
                uploadImage("dtimg3", result.getImage().getCompressPath());
                break;
            case 4:
                uploadImage("dtimg4", result.getImage().getCompressPath());
                break;
            case 5:
                uploadImage("dtimg5", result.getImage().getCompressPath());
                break;
            case 6:
                uploadImage("dtimg6", result.getImage().getCompressPath());
                break;
            case 7:
                uploadImage("dtimg7", result.getImage().getCompressPath());
                break;
            case 8:
                uploadImage("dtimg8", result.getImage().getCompressPath());
                break;
            case 9:
                uploadImage("dtimg9", result.getImage().getCompressPath());
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        // No picture came back, so the count returns to what it was before the picker opened.
        this.type--;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Same as a cancel: the pick produced no picture, so its slot is released for the next
        // one.
        this.type--;
    }

    /**
     * Sends one compressed image under the given slot name. On success, it stores the returned
     * name and redraws the preview for the count at the time the upload started. On failure, the
     * count goes back by one if this was the last pick.
     */
    private void uploadImage(String mtype, String imgPath) {
        // Captured now because type can change before the response arrives, for example through
        // another pick or the clear button.
        final int slot = type;

        httpRequest.shopUploadImg(mtype, imgPath, new HttpResultImpl() {
            // Set by handleSuccess so that onFinished can tell a failed request from a successful
            // one.
            private boolean uploaded = false;

            @Override
            public void onFinished(int requestCode) {
                super.onFinished(requestCode);
                // A failed upload gives its slot back when no later pick has taken one since.
                if (!uploaded && slot == type) {
                    // Example: pick 3 fails while type is still 3, so type drops to 2 and the next
                    // pick uploads as dtimg3 again; if a fourth pick had already raised type to 4,
                    // the count stays at 4.
                    type--;
                }
            }

            @Override
            public void handleSuccess(JSONObject result) {
                uploaded = true;
                // Shows the server's msg, or the default text when that key is absent; the picture
                // name is read from the result key.
                ToastUtils.showShortSafe(result.optString("msg", "上传成功"));
                String imgUrl = result.optString("result");
                // The branch is chosen by the count when the upload started, not when the
                // response arrives.
                if (slot==1) {
                    // Each branch first hides every preview and then shows only the views for its
                    // count, so views left from an earlier count disappear.
                    yinchang();
                        img1 = imgUrl;
                      item_cf_image1.setVisibility(View.VISIBLE);
                    // Appended only on success, so a failed upload leaves no entry in the list
                    // that is posted.
                    array.put(img1);
                        // Each preview loads the fixed host followed by the stored name and is
                        // scaled to 100 by 100 pixels.
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img1).override(100, 100).into(item_cf_image1);
                }else if(slot==2){
                    yinchang();
                        img2 = imgUrl;
                    // Two pictures use the jiu0 row: image2 shows the first name and image3 the
                    // second.
                    jiu0.setVisibility(View.VISIBLE);
                    item_cf_image2.setVisibility(View.VISIBLE);
                    item_cf_image3.setVisibility(View.VISIBLE);
                    array.put(img2);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img1).override(100, 100).into(item_cf_image2);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img2).override(100, 100).into(item_cf_image3);
                    Log.e("1111111111111111",String.valueOf(array)+"");
                }else if(slot==3){
                    yinchang();
                        img3 = imgUrl;
                    jiu1.setVisibility(View.VISIBLE);
                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    array.put(img3);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img1).override(100, 100).into(item_cf_image4);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img2).override(100, 100).into(item_cf_image5);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img3).override(100, 100).into(item_cf_image6);
                    Log.e("1111111111111111",String.valueOf(array)+"");
                }else if(slot==4){
                    yinchang();
                        img4 = imgUrl;
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);
                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    array.put(img4);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img1).override(100, 100).into(item_cf_image4);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img2).override(100, 100).into(item_cf_image5);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img3).override(100, 100).into(item_cf_image6);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img4).override(100, 100).into(item_cf_image7);
                    Log.e("1111111111111111",String.valueOf(array)+"");
                }else if(slot==5){
                    yinchang();
                        img5 = imgUrl;
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);
                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    item_cf_image8.setVisibility(View.VISIBLE);
                    array.put(img5);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img1).override(100, 100).into(item_cf_image4);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img2).override(100, 100).into(item_cf_image5);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img3).override(100, 100).into(item_cf_image6);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img4).override(100, 100).into(item_cf_image7);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img5).override(100, 100).into(item_cf_image8);
                    Log.e("1111111111111111",String.valueOf(array)+"");
                }else if(slot==6){
                    yinchang();
                        img6 = imgUrl;
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);
                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    item_cf_image8.setVisibility(View.VISIBLE);
                    item_cf_image9.setVisibility(View.VISIBLE);
                    array.put(img6);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img1).override(100, 100).into(item_cf_image4);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img2).override(100, 100).into(item_cf_image5);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img3).override(100, 100).into(item_cf_image6);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img4).override(100, 100).into(item_cf_image7);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img5).override(100, 100).into(item_cf_image8);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img6).override(100, 100).into(item_cf_image9);
                    Log.e("1111111111111111",String.valueOf(array)+"");
                }else if(slot==7){
                    yinchang();
                        img7 = imgUrl;
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);
                    jiu3.setVisibility(View.VISIBLE);
                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    item_cf_image8.setVisibility(View.VISIBLE);
                    item_cf_image9.setVisibility(View.VISIBLE);
                    item_cf_image10.setVisibility(View.VISIBLE);
                    array.put(img7);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img1).override(100, 100).into(item_cf_image4);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img2).override(100, 100).into(item_cf_image5);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img3).override(100, 100).into(item_cf_image6);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img4).override(100, 100).into(item_cf_image7);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img5).override(100, 100).into(item_cf_image8);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img6).override(100, 100).into(item_cf_image9);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img7).override(100, 100).into(item_cf_image10);
                    Log.e("1111111111111111",String.valueOf(array)+"");
                }else if(slot==8){
                    yinchang();
                        img8 = imgUrl;
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);
                    jiu3.setVisibility(View.VISIBLE);
                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    item_cf_image8.setVisibility(View.VISIBLE);
                    item_cf_image9.setVisibility(View.VISIBLE);
                    item_cf_image10.setVisibility(View.VISIBLE);
                    item_cf_image11.setVisibility(View.VISIBLE);
                    array.put(img8);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img1).override(100, 100).into(item_cf_image4);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img2).override(100, 100).into(item_cf_image5);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img3).override(100, 100).into(item_cf_image6);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img4).override(100, 100).into(item_cf_image7);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img5).override(100, 100).into(item_cf_image8);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img6).override(100, 100).into(item_cf_image9);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img7).override(100, 100).into(item_cf_image10);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img8).override(100, 100).into(item_cf_image11);
                    Log.e("1111111111111111",String.valueOf(array)+"");
                }else if(slot==9){
                    yinchang();
                        img9 = imgUrl;
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);
                    jiu3.setVisibility(View.VISIBLE);
                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    item_cf_image8.setVisibility(View.VISIBLE);
                    item_cf_image9.setVisibility(View.VISIBLE);
                    item_cf_image10.setVisibility(View.VISIBLE);
                    item_cf_image11.setVisibility(View.VISIBLE);
                    item_cf_image12.setVisibility(View.VISIBLE);
                    array.put(img9);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img1).override(100, 100).into(item_cf_image4);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img2).override(100, 100).into(item_cf_image5);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img3).override(100, 100).into(item_cf_image6);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img4).override(100, 100).into(item_cf_image7);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img5).override(100, 100).into(item_cf_image8);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img6).override(100, 100).into(item_cf_image9);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img7).override(100, 100).into(item_cf_image10);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img8).override(100, 100).into(item_cf_image11);
                        Glide.with(MadeDynamicActivity.this).load("http://www.photos.example/"+img9).override(100, 100).into(item_cf_image12);
                    Log.e("1111111111111111",String.valueOf(array)+"");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xiangji:
                    // At nine the button only shows a toast; below nine the count rises before the
                    // picker opens so that takeSuccess can read the slot.
                    if (this.type >= 9) {
                        ToastUtils.showShortSafe("最多只能上传9张图片");
                    } else {
                        this.type++;
                        selPhoneWay(true);
                    }
                    break;
            case R.id.xiangce:
                // Same limit and order as the camera branch, but the picture comes from the
                // gallery.
                if (this.type >= 9) {
                    ToastUtils.showShortSafe("最多只能上传9张图片");
                } else {
                    this.type++;
                    selPhoneWay(false);
                }
                break;
            // Clearing hides every preview, empties the text and forgets the uploaded pictures.
            case R.id.cuo:
                yinchang();
                wenben.setText("");
                // A new array drops every uploaded name so that submit sends none, and the count
                // returns to 0 so the next pick uploads as dtimg1.
                array = new JSONArray();
                type = 0;
                img1="";
                img2="";
                img3="";
                img4="";
                img5="";
                img6="";
                img7="";
                img8="";
                img9="";
                break;
            case R.id.dui:
                String wen = wenben.getText().toString();
                // Submitting is refused only when there are no pictures and the text is empty;
                // either one alone is enough to post.
                if (array.length()==0 && (wen.equals("")||wen.length()==0||wen==null)){
                    ToastUtils.showShortSafe("请编辑发布内容");
                }else {
                    String content = wenben.getText().toString();
                    // The JSON array is sent in its text form, e.g. ["a.jpg","b.jpg"] for two
                    // uploaded pictures.
                    String imgs = array+"";
                    // A new post is sent with these fixed values: empty pid, puid and rid, and
                    // level "0".
                    String pid = "";
                    String puid = "";
                    String level = "0";
                    String rid = "";
                    httpRequest.Addfinfo(content,imgs, pid,puid, level,rid, new HttpResultImpl() {
                        @Override
                        public void handleSuccess(JSONObject result) {
                            // Only handleSuccess closes the screen, so the text and pictures stay
                            // in place otherwise.
                            MadeDynamicActivity.this.finish();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Hides all twelve preview images and the four row layouts; the callers then show only what
     * the current count needs.
     */
    private void yinchang(){
        item_cf_image1.setVisibility(View.GONE);
        item_cf_image2.setVisibility(View.GONE);
        item_cf_image3.setVisibility(View.GONE);
        item_cf_image4.setVisibility(View.GONE);
        item_cf_image5.setVisibility(View.GONE);
        item_cf_image6.setVisibility(View.GONE);
        item_cf_image7.setVisibility(View.GONE);
        item_cf_image8.setVisibility(View.GONE);
        item_cf_image9.setVisibility(View.GONE);
        item_cf_image10.setVisibility(View.GONE);
        item_cf_image11.setVisibility(View.GONE);
        item_cf_image12.setVisibility(View.GONE);
        jiu1.setVisibility(View.GONE);
        jiu2.setVisibility(View.GONE);
        jiu3.setVisibility(View.GONE);
        jiu0.setVisibility(View.GONE);
    }
}
