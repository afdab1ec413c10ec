/*
 * Collects app-wide constants. Most are final key strings for user, merchant, VIP and price
 * values, fixed at compile time. The non-final static fields (city, coordinates, province,
 * district, street, address and version) are shared by every class that reads them and keep the
 * defaults shown until some code assigns them. Two arrays list Android permission names.
 */
package com.belvodex.constant;

import android.Manifest;

public class Constant {
    public static final String SPName = "sanfentianxia";
    //用户id
    public static final String USER_ID = "user_id";
    //用户类型    0:游客    1：金牌会员      2：董事     3：事业部      4：外卖员  5商家
    public static final String USER_TYPE = "utype";
    //性别
    public static final String SEX = "sex";
    //等级
    public static final String LEVEL = "level";
    //手机号码
    public static final String PHONE = "phone";
    //身份证
    public static final String SMRZ = "smrz";
    //昵称
    public static final String NICKNAME = "nickname";
    //身份  是否实名认证  是否是代理
    public static final String IS_SMRZ = "is_smrz";
    //是否需要刷新首页
    public static final String NEED_REFENSH = "needrefresh";
    public static final String IS_DLS = "dlstype";
    //首页店铺类排序方式  0：默认    1：按距离远近     2：按每月销量 默认：0 （刷新页面就是默认状态）
    public static final String TYPE = "type";
    //是否是vip  0:不是  1:是
    public static final String VIP = "viptype";
    //用户头像
    public static final String HEAD_PIC = "head_pic";
    //申请入驻
    public static final String USER_TYPE_1 = "user_type1";//申请了入驻商家
    public static final String USER_TYPE_2 = "user_type2";//商家审核不通过
    public static final String USER_TYPE_3 = "user_type3";//商家审核通过
    public static final String USER_TYPE_4 = "user_type4";//商家未申请入驻
    /**
     * SJTYPE and IS_SJ differ only in letter case, and Java string comparison is case-sensitive,
     * so they are two distinct keys; IS_SJ_SH and SJ_TYPE extend the lower-case one with suffixes.
     */
    public static final String SJTYPE = "SJTYPE";
    public static final String IS_SJ = "sjtype";
    public static final String IS_SJ_SH = "sjtype_2";
    public static final String SJ_TYPE = "sjtype_3";
    /*
    是否登陆
    true：登陆
    false：未登陆
     */
    public static final String ISLOGIN = "isLogin";
    /*
        当前定位到的城市
     */
    public static String CITY = "北京";
/*
    经纬度
 */
    public static double LONGGITUDE = 0;
    /**
     * Both coordinates start at 0.0 and are non-final, so they hold whatever value a caller last
     * wrote and read as 0.0 until then.
     */
    public static double LATITUDE = 0;
/*
    二维码图片url
    */
    public static final String QCODE_URL = "qcode_url";
    /*
    版本号
    */
    public static String VERSION = "";
    /*
   省份
   */
    public static String PROVINCE = "";
    /*
    地区
     */
    public static String DISTRACT = "";
    /**
     * ADDRSTR and STREET start as empty strings and, being non-final, are overwritten in place by
     * callers, as PROVINCE and DISTRACT are.
     */
    public static String ADDRSTR="";

    public static String STREET = "";
    /*
    获取的时间
    */
    public static final String TIME = "time";
    /**
     * checkSelfPermission(String permission)
     * 检查应用是否拥有某项权限
     * 检查应用是否拥整个下列列表中的某项权限
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * A wider list than PERMISSIONS, with ACCESS_FINE_LOCATION in both arrays; final fixes only
     * the array reference, so its elements can still be replaced.
     */
    public static final String[] SHARED_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_APN_SETTINGS
    };
    //微信账号上的APPid
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    //微信账号上的Secret
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    //微信登陆的唯一openId
    public static final String WX_OPEN_ID = "";
    //客服电话
    public static final String KEFU_PHONE = "kefuphont";
    //开通普通vip的价格
    public static final String OPEN_VIP_MONEY = "openvipmane";
    //开通经理vip的价格
    public static final String OPEN_VIP_MONEY2 = "openvipmane2";
    //开通总监vip的价格
    public static final String OPEN_VIP_MONEY3 = "openvipmane3";

    /**
     * Evaluates to 60 * 1024 = 61440, and as a compile-time constant it is inlined into every
     * class that uses it.
     */
    public static final int MAX_IMG_SIZE =60 * 1024;


}
