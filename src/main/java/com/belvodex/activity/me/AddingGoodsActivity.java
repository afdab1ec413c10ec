/*
 * Android screen for adding a new goods listing or editing an existing one. When the intent
 * carries a goodsid other than "0", the form is filled from the serialized goods in the intent.
 * Categories and spec types are loaded from the server for two pickers. Up to four "sy" images and
 * four "xq" images are chosen through the photo picker, cropped, compressed and uploaded one at a
 * time. The shared slot index `type` links the click, the picker result and the upload, and each
 * upload's returned path is kept in a field. On submit, the stored paths, the form fields and the
 * spec combinations are assembled into JSON text and sent through goodsAdd.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.me.adapter.AddingGoodsAdapter;
import com.belvodex.activity.me.adapter.AddingGoodsAdapters;
import com.belvodex.databinding.ActivityAddingGoodsBinding;
import com.belvodex.entity.AddingGoodsData;
import com.belvodex.entity.GoodsType;
import com.belvodex.entity.GoodsTypes;
import com.belvodex.entity.GuogeData;
import com.belvodex.entity.MyGoodaDatd;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.LogUtils;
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
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Image selection is a chain that depends on shared state: onClick picks a slot, selImage stores
 * it in type, the dialog starts the photo picker, takeSuccess maps the slot to an upload field
 * name, and uploadImage writes the returned path back into the matching field and view.
 */
public class AddingGoodsActivity extends TakePhotoActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate; every view access goes through it, so no method that touches views may
     * run before setContentView.
     */
    private ActivityAddingGoodsBinding bindingView = null;
    /**
     * httpRequest is built with the activity as context and is used for submission. httpRequests
     * has no context and serves the lookups: categories, spec types, spec items and combinations.
     */
    private HttpRequest httpRequest,httpRequests;
    /**
     * Holds the spec groups of the chosen spec type; each row's spec_item list carries a bng flag
     * that marks the items the user selected.
     */
    AddingGoodsAdapter addingGoodsAdapter = null;
    AddingGoodsAdapters addingGoodsAdapters=null;
    /**
     * fenlei and guige are filled by getCategories and getGoodsSpecifications and feed the two
     * single pickers in selHangye.
     */
    private ArrayList<GoodsTypes> fenlei=new ArrayList<>();
    private ArrayList<GoodsType> guige=new ArrayList<>();
    private ArrayList<GuogeData> jieges=new ArrayList<>();
    /**
     * spec_type is the id of the spec type currently picked and stays null until one is picked.
     * goodsid is "0" for a new listing.
     */
    private String spec_type,goodsid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initEvent, because initEvent registers a listener on
        // addingGoodsAdapter, which initData creates. loadData runs last because it writes to the
        // bound views and uses httpRequests.
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_adding_goods);
        initData();
        initEvent();
        loadData();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        httpRequests = new HttpRequest();
        addingGoodsAdapter = new AddingGoodsAdapter(this);
        bindingView.listSpecification.setAdapter(addingGoodsAdapter);
        addingGoodsAdapters=new AddingGoodsAdapters();
        bindingView.listGoods.setLayoutManager(new LinearLayoutManager(this));
        bindingView.listGoods.setAdapter(addingGoodsAdapters);
        // Starts in the immediate-listing state, which matches the initial shangjia value of "1".
        bindingView.cbLiji.setChecked(true);
    }

    private void loadData() {
        // Any value other than "0" switches to edit mode and reads the goods from the "book"
        // extra.
        goodsid=getIntent().getStringExtra("goodsid");
        if(!goodsid.equals("0")){
            MyGoodaDatd book = (MyGoodaDatd) getIntent().getSerializableExtra("book");
            bindingView.etShopName.setText(book.getGoods_name());
            // Keeps the existing category id, so an edit submitted without re-picking still sends
            // a category.
            fenleiID=book.getCat_id();
            bindingView.etShopCategory.setText(book.getCat_name());
            bindingView.etShopMarketPrice.setText(book.getMarket_price());
            bindingView.etShopPrice.setText(book.getShop_price());
            bindingView.etShopKucun.setText(book.getStore_count());
            // is_on_sale "0" selects the paused checkbox and any other value selects immediate
            // listing; shangjia mirrors the choice for submission.
            if(book.getIs_on_sale().equals("0")){
                bindingView.cbLiji.setChecked(false);
                bindingView.cbZanbu.setChecked(true);
                shangjia="0";
            }else{
                bindingView.cbLiji.setChecked(true);
                bindingView.cbZanbu.setChecked(false);
                shangjia="1";
            }
            bindingView.goodsMiaosu.setText(book.getGoods_content());
            // banner and detail_img hold JSON arrays of relative image paths. The loop runs over
            // the banner length and reads the detail array at the same index. Only indexes 0 to 3
            // map to slots, so a banner with five entries fills slots 1–4 and drops the fifth.
            try {
                JSONArray syimg = new JSONArray(book.getBanner());
                JSONArray xqimg = new JSONArray(book.getDetail_img());
                for (int i=0;i<syimg.length();i++) {
                    // A JSONException at one index is caught here, so later indexes are still
                    // processed.
                    try {
                        if(i==0){
                            syimg1=syimg.getString(i);
                            xqimg1=xqimg.getString(i);
                            // The field keeps the relative path that is sent back on submit, and
                            // the view loads it with the fixed image host prefixed.
                            Glide.with(this).load("http://www.shop-images.example/"+syimg.getString(i)).into(bindingView.imSyImg1);
                            Glide.with(this).load("http://www.shop-images.example/"+xqimg.getString(i)).into(bindingView.imXqImg1);
                        }else if(i==1){
                            syimg2=syimg.getString(i);
                            xqimg2=xqimg.getString(i);
                            Glide.with(this).load("http://www.shop-images.example/"+syimg.getString(i)).into(bindingView.imSyImg2);
                            Glide.with(this).load("http://www.shop-images.example/"+xqimg.getString(i)).into(bindingView.imXqImg2);
                        }else if(i==2){
                            syimg3=syimg.getString(i);
                            xqimg3=xqimg.getString(i);
                            Glide.with(this).load("http://www.shop-images.example/"+syimg.getString(i)).into(bindingView.imSyImg3);
                            Glide.with(this).load("http://www.shop-images.example/"+xqimg.getString(i)).into(bindingView.imXqImg3);
                        }else if(i==3){
                            syimg4=syimg.getString(i);
                            xqimg4=xqimg.getString(i);
                            Glide.with(this).load("http://www.shop-images.example/"+syimg.getString(i)).into(bindingView.imSyImg4);
                            Glide.with(this).load("http://www.shop-images.example/"+xqimg.getString(i)).into(bindingView.imXqImg4);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Both lookups run in add and edit mode alike. They answer asynchronously, so a picker
        // opened before its response arrives shows only what has been added so far.
        getGoodsSpecifications();
        getCategories();
    }

    private void initEvent() {
        // All eight image views share this activity's onClick, which turns each view id into a
        // slot number from 1 to 8.
        bindingView.imSyImg1.setOnClickListener(this);
        bindingView.imSyImg2.setOnClickListener(this);
        bindingView.imSyImg3.setOnClickListener(this);
        bindingView.imSyImg4.setOnClickListener(this);
        bindingView.imXqImg1.setOnClickListener(this);
        bindingView.imXqImg2.setOnClickListener(this);
        bindingView.imXqImg3.setOnClickListener(this);
        bindingView.imXqImg4.setOnClickListener(this);
        // The two checkboxes act as an exclusive pair. Checking one unchecks the other and sets
        // shangjia to "1" (cbLiji) or "0" (cbZanbu). Unchecking the active box leaves both
        // unchecked and shangjia empty, and that empty value is what shangchuan would send.
        bindingView.cbLiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bindingView.cbLiji.isChecked()){
                    bindingView.cbZanbu.setChecked(false);
                    shangjia="1";
                }else{
                    shangjia="";
                }
            }
        });
        bindingView.cbZanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bindingView.cbZanbu.isChecked()){
                    bindingView.cbLiji.setChecked(false);
                    shangjia="0";
                }else{
                    shangjia="";
                }
            }
        });
        // selHangye takes "1" for the category picker and "4" for the spec type picker.
        bindingView.ryShopCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selHangye("1");
            }
        });
        bindingView.ryShopSpecification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selHangye("4");
            }
        });
        // Tapping an item flips its bng flag between 1 and 0. The whole selection is then rebuilt
        // as one JSON object that maps each group id to an array of its selected item ids. For
        // example, a group with id 7 where only item 21 is flagged gives an object with key 7 and
        // the array [21]. Groups with nothing selected are left out.
        addingGoodsAdapter.setOnItemDeleteClickListener(new AddingGoodsAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int p1,int p2) {
                if(addingGoodsAdapter.datas.get(p1).getSpec_item().get(p2).getBng()==1){
                    addingGoodsAdapter.datas.get(p1).getSpec_item().get(p2).setBng(0);
                    addingGoodsAdapter.notifyDataSetChanged();
                }else{
                    addingGoodsAdapter.datas.get(p1).getSpec_item().get(p2).setBng(1);
                    addingGoodsAdapter.notifyDataSetChanged();
                }
                JSONObject object=new JSONObject();
                for (int a=0;a<addingGoodsAdapter.datas.size();a++) {
                    JSONArray array=new JSONArray();
                    for (int i = 0; i < addingGoodsAdapter.datas.get(a).getSpec_item().size(); i++) {
                        if (addingGoodsAdapter.datas.get(a).getSpec_item().get(i).getBng() == 1) {
                            try {
                                array.put(addingGoodsAdapter.datas.get(a).getSpec_item().get(i).getId());
                                // Putting the same array under the same key again after each added
                                // id leaves one entry per group that holds all of its selected
                                // ids.
                                object.put(addingGoodsAdapter.datas.get(a).getId(), array);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The full selection is sent on every tap, so the combination list always matches
                // the current flags, not just the latest change.
                huoquguoge(""+object);
            }
        });
        bindingView.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shangchuan();
            }
        });
    }
    /**
     * syimg1–syimg4 back image slots 1–4 and xqimg1–xqimg4 back slots 5–8. Each holds a relative
     * server path, or null until a path is set by an upload or by loadData.
     */
    private String syimg1,syimg2,syimg3,syimg4,xqimg1,xqimg2,xqimg3,xqimg4;
    /**
     * Listing status sent on submit: "1" or "0" from the checkboxes, or empty when both are
     * unchecked.
     */
    private String shangjia = "1";
    /**
     * Non-empty paths are collected in slot order and gaps are closed up, so images only in slots
     * 1 and 3 give a two-element array. Each combination row becomes an object with key_name,
     * price and store_count, keyed by that row's getPrice value.
     */
    private void shangchuan() {
        JSONArray syimg = new JSONArray();
        JSONArray xqimg = new JSONArray();
        if(!TextUtils.isEmpty(syimg1)){
            syimg.put(syimg1);
        }
        if(!TextUtils.isEmpty(syimg2)){
            syimg.put(syimg2);
        }
        if(!TextUtils.isEmpty(syimg3)){
            syimg.put(syimg3);
        }
        if(!TextUtils.isEmpty(syimg4)){
            syimg.put(syimg4);
        }
        if(!TextUtils.isEmpty(xqimg1)){
            xqimg.put(xqimg1);
        }
        if(!TextUtils.isEmpty(xqimg2)){
            xqimg.put(xqimg2);
        }
        if(!TextUtils.isEmpty(xqimg3)){
            xqimg.put(xqimg3);
        }
        if(!TextUtils.isEmpty(xqimg4)){
            xqimg.put(xqimg4);
        }
        JSONObject object = new JSONObject();
        for (int i = 0; i < addingGoodsAdapters.getData().size(); i++) {
            JSONObject object1 = new JSONObject();
            try {
                object1.put("key_name", addingGoodsAdapters.getData().get(i).getGuige());
                object1.put("price", addingGoodsAdapters.getData().get(i).getPrice_num());
                object1.put("store_count", addingGoodsAdapters.getData().get(i).getStore_count_num());
                object.put(addingGoodsAdapters.getData().get(i).getPrice(), object1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Checks run in this order and stop at the first failure with a toast: at least one sy
        // image, then the name, price and description. The category, market price and stock fields
        // are not checked here.
        if(TextUtils.isEmpty(syimg1)&&TextUtils.isEmpty(syimg2)&&TextUtils.isEmpty(syimg3)&&TextUtils.isEmpty(syimg4)){
            ToastUtils.showShortSafe("请选着商品首页图片");
            return;
        }
        if(TextUtils.isEmpty(bindingView.etShopName.getText().toString())){
            ToastUtils.showShortSafe("请选输入商品名称");
            return;
        }
        if(TextUtils.isEmpty(bindingView.etShopPrice.getText().toString())){
            ToastUtils.showShortSafe("请选输入商品售价");
            return;
        }
        if(TextUtils.isEmpty(bindingView.goodsMiaosu.getText().toString())){
            ToastUtils.showShortSafe("请选输入商品详情描述");
            return;
        }

        // The image arrays and the combination object go out as JSON text through string
        // concatenation. spec_type is null when no spec type was picked, and the "0" arguments are
        // fixed literals. Only success is handled here: the server's msg is shown, and the screen
        // closes once the user confirms.
        httpRequest.goodsAdd(spec_type, 1, goodsid, ""+syimg, bindingView.etShopName.getText().toString(), fenleiID,
                "0", bindingView.etShopMarketPrice.getText().toString(), bindingView.etShopPrice.getText().toString(),
                "0", bindingView.etShopKucun.getText().toString(), shangjia, ""+xqimg, bindingView.goodsMiaosu.getText().toString(),
                object +"", new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        new ZQShowView(AddingGoodsActivity.this).setText(result.optString("msg")).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
    }

    /**
     * type is the slot number from 1 to 8. selImage sets it before the dialog opens, takeSuccess
     * reads it, and uploadImage captures it.
     */
    private int type = 1;
    /**
     * Points to a fresh timestamped temp file for each selection and is passed to the picker as
     * the crop target.
     */
    private Uri photoUri = null;
    /**
     * Created on first use in setDialog and reused afterwards.
     */
    private ZQAlertBottomView zqAlertBottomView = null;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        switch (type) {
            case 1:
                uploadImage("syimg1", result.getImage().getCompressPath());
                break;
            case 2:
                uploadImage("syimg2", result.getImage().getCompressPath());
                break;
            case 3:
                uploadImage("syimg3", result.getImage().getCompressPath());
                break;
            case 4:
                uploadImage("syimg4", result.getImage().getCompressPath());
                break;
            case 5:
                uploadImage("xqimg1", result.getImage().getCompressPath());
                break;
            case 6:
                uploadImage("xqimg2", result.getImage().getCompressPath());
                break;
            case 7:
                uploadImage("xqimg3", result.getImage().getCompressPath());
                break;
            case 8:
                uploadImage("xqimg4", result.getImage().getCompressPath());
                break;
        }
    }

    private void uploadImage(String mtype, String imgPath) {
        final int type = this.type;
        // Each upload gets its own request object built with the activity as context, separate
        // from the one used for submission.
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.shopUploadImg(mtype, imgPath, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Falls back to a fixed success text when the response has no msg.
                ToastUtils.showShortSafe(result.optString("msg", "上传成功"));
                // The result is a relative path. It is stored in the slot field for submission and
                // shown with the host prefix, scaled to 100 by 100.
                String imgUrl = result.optString("result");
                // The callback uses the slot captured when the upload started, so the returned
                // path goes to the slot that began this upload.
                if (type == 1) {
                    syimg1=imgUrl;
                    Glide.with(AddingGoodsActivity.this).load("http://www.shop-images.example/"+imgUrl).override(100, 100).into(bindingView.imSyImg1);
                } else if (type == 2) {
                    syimg2=imgUrl;
                    Glide.with(AddingGoodsActivity.this).load("http://www.shop-images.example/"+imgUrl).override(100, 100).into(bindingView.imSyImg2);
                } else if (type == 3) {
                    syimg3=imgUrl;
                    Glide.with(AddingGoodsActivity.this).load("http://www.shop-images.example/"+imgUrl).override(100, 100).into(bindingView.imSyImg3);
                } else if (type == 4) {
                    syimg4=imgUrl;
                    Glide.with(AddingGoodsActivity.this).load("http://www.shop-images.example/"+imgUrl).override(100, 100).into(bindingView.imSyImg4);
                } else if (type == 5) {
                    xqimg1=imgUrl;
                    Glide.with(AddingGoodsActivity.this).load("http://www.shop-images.example/"+imgUrl).override(100, 100).into(bindingView.imXqImg1);
                } else if (type == 6) {
                    xqimg2=imgUrl;
                    Glide.with(AddingGoodsActivity.this).load("http://www.shop-images.example/"+imgUrl).override(100, 100).into(bindingView.imXqImg2);
                } else if (type == 7) {
                    xqimg3=imgUrl;
                    Glide.with(AddingGoodsActivity.this).load("http://www.shop-images.example/"+imgUrl).override(100, 100).into(bindingView.imXqImg3);
                } else if (type == 8) {
                    xqimg4=imgUrl;
                    Glide.with(AddingGoodsActivity.this).load("http://www.shop-images.example/"+imgUrl).override(100, 100).into(bindingView.imXqImg4);
                }
            }
        });
    }

    /**
     * The slot must be stored before the dialog opens, because takeSuccess has no other way to
     * know which image the picked photo belongs to.
     */
    private void selImage(int type) {
        this.type = type;
        setDialog();
    }
    private void setDialog() {
        // The items are ordered album then camera, so index 0 means gallery and 1 means capture in
        // selPhoneWay.
        if (zqAlertBottomView == null) {
            String[] items = new String[]{"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView<>(this);
            zqAlertBottomView.setItemsText(items);
            zqAlertBottomView.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    selPhoneWay(i);
                }
            });
        }
        zqAlertBottomView.show();
    }

    public void selPhoneWay(int position) {
        // The temp file lives in a temp folder under a directory named after the package in
        // external storage. A millisecond timestamp keeps names distinct, and missing parent
        // directories are created first.
        File file = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);

        //按相册
        if (position == 0) {
            pickerPhoto(false);
        }
        //按拍照
        else if (position == 1) {
            pickerPhoto(true);
        }

    }
    private void pickerPhoto(boolean isCapture) {
        CropOptions cropOptions = new CropOptions.Builder().create();
        // Compression is capped at 60 * 1024 = 61440 bytes and 1024 pixels. The crop options are
        // the builder's defaults.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(60 * 1024).setMaxPixel(1024).create();
        getTakePhoto().onEnableCompress(compressConfig, true);
        if (isCapture) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    /**
     * Each element of the "result" array is wrapped as GoodsTypes and appended to fenlei. The list
     * is never cleared, and this method is only called once, from loadData.
     */
    private void getCategories(){
        httpRequests.getGoodsType(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                LogUtils.e(result);
                try {
                    // The response is rebuilt from its string form before "result" is read; a
                    // missing or non-array "result" is caught below and leaves the list as it was.
                    JSONObject	jsonResult =new JSONObject(""+result);
                    JSONArray array = jsonResult.getJSONArray("result");
                    for (int i=0;i<array.length();i++) {
                        LogUtils.e(array.get(0));
                        GoodsTypes goodsType=new GoodsTypes(array.optJSONObject(i));
                        fenlei.add(goodsType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Same pattern as getCategories, but for spec types: it passes 1 to Specifications and appends
     * GoodsType entries to guige.
     */
    private void getGoodsSpecifications(){
        httpRequests.Specifications(1,new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                try {
                    JSONObject jsonResult=new JSONObject(""+result);
                    JSONArray array = jsonResult.getJSONArray("result");

                    for (int i=0;i<array.length();i++) {
                        GoodsType goodsType=new GoodsType(array.optJSONObject(i));
                        guige.add(goodsType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Category id sent on submit. loadData sets it in edit mode and the category picker sets it
     * otherwise; it stays null in add mode until a category is picked.
     */
    private String fenleiID;
    private void selHangye(String type){
        if(type.equals("1")){
            AddressSelUtils.singlePicker(this, fenlei, new OnItemPickListener<GoodsTypes>() {
                @Override
                public void onItemPicked(int index, GoodsTypes item) {
                    bindingView.etShopCategory.setText(item.getName());
                    fenleiID=item.getId();
                }
            });
        }else if(type.equals("4")){
            AddressSelUtils.singlePicker(this, guige, new OnItemPickListener<GoodsType>() {
                @Override
                public void onItemPicked(int index, GoodsType item) {
                    bindingView.etShopSpecification.setText(item.getName());
                    // The old groups are dropped and spec_type is updated before the request, so
                    // the stale check in getSpecifications compares each response against the
                    // latest pick.
                    addingGoodsAdapter.datas.clear();
                   spec_type=item.getId();
                   getSpecifications(item.getId());
                }
            });
        }
    }

    private void getSpecifications(final String id) {
        httpRequests.specs(1, id, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Ignores responses for a spec type that is no longer selected, and replaces the
                // adapter's data, so rows from a previous spec type do not mix in.
                if (!TextUtils.equals(id, spec_type)) return;
                addingGoodsAdapter.datas.clear();
                // The result array is parsed with Gson into AddingGoodsData rows, and the list is
                // redrawn after it is replaced.
                addingGoodsAdapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), AddingGoodsData.class));
                addingGoodsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * spec_arr is the selection JSON built in the item listener. The response's "result" array
     * replaces the combination rows that shangchuan later turns into per-combination price and
     * stock entries.
     */
    private void huoquguoge(String spec_arr){

        httpRequests.huoqu( 1, "0",spec_arr, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                addingGoodsAdapters.getData().clear();
                addingGoodsAdapters.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"),GuogeData.class));
            }
        });
    }
    private MyGoodaDatd book;
    @Override
    public void onClick(View v) {
        // Maps each of the eight image views to its slot: the sy views to 1–4 and the xq views to
        // 5–8.
        switch (v.getId()) {
            case R.id.im_sy_img1:
                selImage(1);
                break;
            case R.id.im_sy_img2:
                selImage(2);
                break;
            case R.id.im_sy_img3:
                selImage(3);
                break;
            case R.id.im_sy_img4:
                selImage(4);
                break;
            case R.id.im_xq_img1:
                selImage(5);
                break;
            case R.id.im_xq_img2:
                selImage(6);
                break;
            case R.id.im_xq_img3:
                selImage(7);
                break;
            case R.id.im_xq_img4:
                selImage(8);
                break;
        }
    }
}
