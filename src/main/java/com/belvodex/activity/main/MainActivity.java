/*
 * Hosts the app's bottom tab bar and swaps the near, store, category and "me" fragments into one
 * container, keeping each fragment alive and hiding the others. On creation it starts a single
 * Baidu location fix, runs a once-a-day check-in request, starts an update check, selects the
 * store tab and requests permissions. The location listener saves the city and coordinates through
 * SPUtils and then stops the client. The check-in result is a goods item shown in a dialog that
 * can share a link to it. Login state is read once from SPUtils and decides whether the "me" tab
 * and the friend button open LoginActivity instead.
 */
package com.belvodex.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belvodex.R;
import com.belvodex.activity.category.CategoryFragement;
import com.belvodex.activity.home.HomeFragment;
import com.belvodex.activity.login.LoginActivity;
import com.belvodex.activity.me.MeZhtFragment;
import com.belvodex.activity.near.NearFragment;
import com.belvodex.activity.store.StoreNewFragment;
import com.belvodex.appupdata.UpdataDialogActivity;
import com.belvodex.appupdata.UpdataService;
import com.belvodex.constant.Constant;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.service.LocalService;
import com.belvodex.utils.CheckDialog;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.belvodex.utils.umutils.UMShareUtils;
import com.belvodex.utils.umutils.ZQUMShareListener;
import com.umeng.socialize.media.UMImage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面_Activity
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.rbtn_near)
    Button rbtnNear;
    @BindView(R.id.rbtn_store)
    Button rbtnStore;
    @BindView(R.id.rbtn_me)
    Button rbtnMe;
    @BindView(R.id.rbtn_friend)
    Button jiaoyou;
    @BindView(R.id.btn_shop_car)
    Button fenlei;
    private int selBtn;
    private HttpRequest httpRequest = null;

    /**
     * 基础_界面
     */
    private HomeFragment homeFragment = null;//首页
    private NearFragment nearFragment = null;//附近
    private StoreNewFragment myStoreFragment = null;//店铺
    private MeZhtFragment meFragment = null;//个人信息界面
    private CategoryFragement categoryFragement = null;//分类

    /**
     * Loaded once in init from the "isLogin" preference; it gates showMe and the jiaoyou click
     * handler.
     */
    private boolean isLogin = false;

    /**
     * Permission results with this code start LocalService, while code 260 is forwarded to
     * meFragment in onRequestPermissionsResult.
     */
    private int MY_PERMISSION_REQUEST_CODE = 259;  //请求权限请求码

    /**
     * 百度定位服务相关
     * */
    private LocationClient mLocationClient=null;
    /**
     * These defaults stay until MyLocationListener receives a fix and overwrites all three.
     */
    private double latitude=0;
    private double longitude=0;
    private String city="北京";



    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance through
     * getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();

    /**
     * 创建
     *
     * @param savedInstanceState 保存实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before init and checkVersion, because init calls
        // rbtnStore.performClick and checkVersion sets a listener on jiaoyou, and both need the
        // bound fields.
        ButterKnife.bind(this);
        //百度定位服务
        mLocationClient = new LocationClient(getApplicationContext());
        // myListener is a field initializer, so it is already built when onCreate runs and
        // registration never sees null.
        mLocationClient.registerLocationListener(myListener);
        initLocation();
        // Started only after initLocation has applied the options, so the first request uses the
        // one-shot, address-enabled settings.
        mLocationClient.start();

        init();
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        // Unregisters and stops the client so it does not keep calling back into a destroyed
        // activity.
        if (mLocationClient != null) {
            mLocationClient.unregisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * The version check is given a custom download activity and service class; the same method
     * also wires the jiaoyou button, which has no click method of its own in the bindings.
     */
    private void checkVersion() {
        VersionParams.Builder builder=new VersionParams.Builder()
                .setCustomDownloadActivityClass(UpdataDialogActivity.class)
                .setRequestUrl("http://www.mall.example//index.php/Api/User3/up_app")
                .setService(UpdataService.class);
        AllenChecker.startVersionCheck(this,builder.build());
        jiaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user gets no action from this button; only a logged-out user is sent
                // to LoginActivity.
                if (!isLogin){
                    Tools.toActivity(MainActivity.this, LoginActivity.class);
                }
            }
        });
    }

    /**
     * 初始化
     */
    private void init() {
        // Must be created before checkIn, which uses it right away.
        httpRequest = new HttpRequest();

        try {

            // Check-in runs when no "time" was ever stored, or when the stored time is not from
            // today, so at most one successful check-in is recorded per day.
            if (TextUtils.isEmpty(SPUtils.share().getString("time"))){

                checkIn();
            }else {

                if (!IsToday(SPUtils.share().getString("time"))){
                    checkIn();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        isLogin = SPUtils.share().getBoolean("isLogin", false);

        // Selects the store tab at startup by going through the bound click listener, which calls
        // showMyStore.
        rbtnStore.performClick();
        //检查所需权限
        if (!checkPermissionAllGranted(Constant.PERMISSIONS)){
            ActivityCompat.requestPermissions(this,Constant.PERMISSIONS,MY_PERMISSION_REQUEST_CODE);
        }else {
            // 启动本地服务
            Intent startIntent = new Intent(this, LocalService.class);
            startService(startIntent);
        }

    }

    /**
     * Compares the parsed date with the current time by year and then by day-of-year.
     */
    public static boolean IsToday(String day) throws ParseException {
        boolean b = false;
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            // parse reads only the leading "yyyy-MM-dd" part, so the "yyyy-MM-dd HH:mm:ss" string
            // written by checkIn parses to the start of that day.
            date = getDateFormat().parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(date);

        // Example: both dates in the same year on day-of-year 45 give diffDay 0 and true; day 45
        // of the previous year gives false because the years differ.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);

            if (diffDay == 0) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Creates the formatter the first time a thread asks and returns the same instance to that
     * thread afterwards.
     */
    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    /**
     *检查是否获得所有的必要权限
     */
    private boolean checkPermissionAllGranted(String[] permission) {
        // Stops at the first permission not granted; an empty array leaves the result true.
        boolean isAllGranted = true;
        for (String s : permission){
            if (ContextCompat.checkSelfPermission(this,s)!= PackageManager.PERMISSION_GRANTED){
                isAllGranted =false;
                break;
            }
        }
        return isAllGranted;
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Every entry in grantResults must be granted before LocalService is started; a single
        // denial shows a toast instead.
        if (requestCode ==MY_PERMISSION_REQUEST_CODE){
            boolean isAllGranted =true;
            for (int grant : grantResults){
                if (grant != PackageManager.PERMISSION_GRANTED){
                    isAllGranted =false;
                    break;
                }
            }
            if (isAllGranted){
                // 启动本地服务
                Intent startIntent = new Intent(this, LocalService.class);
                startService(startIntent);
            }else {
                ToastUtils.showShortSafe("无法获取定位权限，请开启定位权限");
            }
        }else if (260 ==requestCode){
            meFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    /**
     * 显示_分类
     *
     * @param view 视图
     */
    @OnClick(R.id.btn_shop_car)
    public void showHome(View view) {
        // Despite its name this handler shows the category fragment. Like the other tab handlers
        // it clears all selection states, marks the clicked button, hides every fragment and then
        // adds or shows one.
        setSelectedAll();
        view.setSelected(true);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        hideAllFragment(ft);
        // Each fragment is added only on its first display and later just shown, so its state is
        // kept across tab switches.
        if (categoryFragement == null) {
            categoryFragement = new CategoryFragement();
            ft.add(R.id.fy_content, categoryFragement);

        } else {
            ft.show(categoryFragement);
        }

        ft.commit();
    }

    /**
     * 显示_附近
     *
     * @param view 视图
     */
    @OnClick(R.id.rbtn_near)
    public void showNear(View view) {
        setSelectedAll();
        view.setSelected(true);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        hideAllFragment(ft);
        if (nearFragment == null) {
            nearFragment = new NearFragment();
            ft.add(R.id.fy_content, nearFragment);

        } else {
            ft.show(nearFragment);
        }

        ft.commit();
    }

    /**
     * 显示_店铺
     *
     * @param view 视图
     */
    @OnClick(R.id.rbtn_store)
    public void showMyStore(View view) {
        setSelectedAll();
        view.setSelected(true);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        hideAllFragment(ft);
        if (myStoreFragment == null) {
            myStoreFragment = new StoreNewFragment();
            ft.add(R.id.fy_content, myStoreFragment);
        } else {
            ft.show(myStoreFragment);
        }
        ft.commit();
    }

    /**
     * 显示_我，未登录时跳转登录
     *
     * @param view 视图
     */
    @OnClick(R.id.rbtn_me)
    public void showMe(View view) {
        // When logged out, neither the tab selection nor the visible fragment changes; only the
        // login screen is opened.
        if (!isLogin) {
            Tools.toActivity(this, LoginActivity.class);
        } else {
            setSelectedAll();
            view.setSelected(true);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            hideAllFragment(ft);
            if (meFragment == null) {
                meFragment = new MeZhtFragment();
                ft.add(R.id.fy_content, meFragment);

            } else {
                ft.show(meFragment);
            }
            ft.commit();
        }
    }

    /**
     * 全部_隐藏Fragment
     *
     * @param ft 事务
     */
    private void hideAllFragment(FragmentTransaction ft) {
        // Each check is needed because fragments are created lazily and may not exist yet.
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (nearFragment != null) {
            ft.hide(nearFragment);
        }
        if (myStoreFragment != null) {
            ft.hide(myStoreFragment);
        }

        if (meFragment != null) {
            ft.hide(meFragment);
        }
        if (categoryFragement != null){
            ft.hide(categoryFragement);
        }
    }

    /**
     * 全部_取消选择
     */
    private void setSelectedAll() {
        // Resets the four tab buttons wired to fragment handlers so that only the newly clicked
        // one ends up selected.
        rbtnNear.setSelected(false);
        rbtnMe.setSelected(false);
        rbtnStore.setSelected(false);
        fenlei.setSelected(false);
    }


    /**
     * 初始化百度定位服务
     * */
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span=0;
        // A span of 0 asks for a single fix; MyLocationListener also stops the client once it gets
        // a city.
        option.setScanSpan(span);//0 表示仅定位一次
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(false);//gps有效时不按固定频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);//stop的时候杀死定位进程
        option.setEnableSimulateGps(false);//过滤GPS仿真结果
        // 5 * 60 * 1000 = 300000 ms, a five-minute Wi-Fi cache timeout.
        option.setWifiCacheTimeOut(5*60*1000);
        mLocationClient.setLocOption(option);
    }

    /**
     * Inner class so it can write the activity's latitude, longitude and city and stop
     * mLocationClient.
     */
    class MyLocationListener extends BDAbstractLocationListener {

        /**
         * 接收定位信息
         *
         * @param location 位置
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

            location.getTime();  //获取定位时间
            location.getLocationID();  //获取定位唯一ID
            location.getLocType();  //获取定位类型、定位错误返回码

            // The fields are overwritten on every callback, even when the city comes back empty.
            latitude=location.getLatitude();    //获取纬度信息
            longitude=location.getLongitude();    //获取经度信息
            city = location.getCity();    //获取城市

            // Only a result with a non-empty city is saved and ends location updates; an empty
            // city leaves the client running for another result.
            if (!TextUtils.isEmpty(city)){
                SPUtils.share().put("location_city",city);
                SPUtils.share().put("location_latitude",String.valueOf(latitude));
                SPUtils.share().put("location_logitude",String.valueOf(longitude));

                mLocationClient.stop();
            }
             Log.w("jftx", "定位信息: " + latitude + "  " + longitude + "   " + city);

            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                // GPS定位结果

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                //网络定位结果

            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                // 离线定位结果
            }
            // 服务器定位失败
            else if (location.getLocType() == BDLocation.TypeServerError) {

            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {

            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {

            }

        }

        /**
         * 定位诊断回调
         *
         * @param locType           定位类型
         * @param diagnosticType    诊断类型
         * @param diagnosticMessage 诊断消息
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            // Maps the library's diagnostic type codes to user-facing toasts; codes not listed
            // show nothing.
            if (diagnosticType ==1){
                ToastUtils.showShort("请打开GPS");
            }else if (diagnosticType==2){
                ToastUtils.showShort("建议打开wifi提高定位精度");
            }else if (diagnosticType==4){
                ToastUtils.showShort("请授予APP定位权限");
            }else if (diagnosticType==3){
                ToastUtils.showShort("网络异常，无法获取位置信息");
            }else if (diagnosticType==7){
                ToastUtils.showShort("无法获取位置信息,请关闭飞行模式");
            }else if (diagnosticType==6){
                ToastUtils.showShort("无法获取位置信息");
            }
        }
    }
    /**
     * Instance field rather than a local so onDestroy can unregister the same listener object that
     * was registered.
     */
    public BDAbstractLocationListener myListener =new MyLocationListener();

    /**
     *
     * 签到
     * */
    private void checkIn(){
        // The server reply to shareGoods is used as the check-in; only a successful reply records
        // the time, so a failed request is retried on the next launch.
        httpRequest.shareGoods(new HttpResultImpl() {
            @Override
            public void handleSuccess(final JSONObject result) {
                // The full timestamp is stored, but IsToday reads only its date part.
                SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str = formatter.format(curDate);
                SPUtils.share().put("time",str);
                try {
                    // Re-parses the result's string form and takes its "result" object; optString
                    // gives an empty string for missing keys.
                    final JSONObject object1 = new JSONObject(""+result).getJSONObject("result");

                    new CheckDialog(MainActivity.this, R.style.dialogs, object1.optString("goods_name"), object1.optString("shop_price"), object1.optString("original_img"),
                            new CheckDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // Only a confirmed dialog shares; the link carries the goods
                                    // id and the stored user_id, with the goods name used as both
                                    // title and description.
                                    if (confirm) {
                                        UMImage umImage = new UMImage(MainActivity.this, object1.optString("original_img"));
                                        UMShareUtils.sharedLink(MainActivity.this, "http://www.mall.example//index.php/Mobile/Goods/goodsInfo?id="+object1.optString("goods_id")+"&user_id="+SPUtils.share().getString("user_id"), object1.optString("goods_name"), object1.optString("goods_name"), umImage, new ZQUMShareListener("1", MainActivity.this));
                                    }
                                }
                            }).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held-down Back key counts as one press and cannot trigger
        // the second-press exit by itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 0, so the first Back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long mExitTime;
    public void exit() {
        // Example: a press at time T stores T; a second press at T+1500 gives 1500, not above
        // 2000, so the activity finishes and the process exits; a press at T+2500 shows the toast
        // again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出"
                    + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
