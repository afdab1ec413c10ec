/*
 * Builds and sends the app's POST requests to the shop backend through xUtils. Each public method
 * creates a RequestParams for one endpoint, adds its own fields and hands it to execute. execute
 * appends the shared app, signature and location fields, checks connectivity, shows the optional
 * loading dialog, posts, and forwards each xUtils callback to the caller's HttpResult, tagged with
 * a request code. The logged-in user id is read from SPUtils once, when the object is built, and
 * most calls reuse it, so an instance keeps the login state it saw at construction. Callers match
 * responses by request code; some methods take it from the caller and others fix it at 0 or 1.
 */
package com.belvodex.http;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.belvodex.constant.Constant;
import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.entity.OpenShopImageData;
import com.belvodex.utils.PublicParameter;
import com.belvodex.utils.mutils.NetworkUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求工具类
 */

public class HttpRequest {

    /**
     * Null when the object is built with the no-argument constructor, and then requests run with
     * no dialog. When set, this one dialog is shown by every request from this instance and
     * dismissed in each request's onFinished.
     */
    private LoadingDialog loadingDialog = null;
    /**
     * Captured once by init from shared preferences, and most methods send it as user_id just as
     * it is. It stays null if the user was not logged in at construction. Build a new instance
     * after a login or logout to pick up the change.
     */
    private String userID = null;
    /**
     * Read only by init, to decide whether the stored user id is loaded; no request method looks
     * at it.
     */
    private boolean isLogin = false;
    /**
     * Assigned only by the Context constructor; the String and Fragment constructors leave it
     * null.
     */
    private Context context;

    /**
     * No loading dialog is created, so requests from this instance run silently apart from the
     * offline toast that execute shows.
     */
    public HttpRequest() {
        init();
    }

    /**
     * Keeps the context and builds a loading dialog with its default text from it.
     */
    public HttpRequest(Context context) {
        this.context = context;
        this.loadingDialog = new LoadingDialog(context);
        init();
    }

    /**
     * The dialog shows the given text; unlike the single-Context constructor, this one does not
     * store the context field.
     */
    public HttpRequest(Context context, String showText) {
        this.loadingDialog = new LoadingDialog(context, showText);
        init();
    }

    /**
     * Builds the dialog from the fragment's activity, so the fragment must be attached at this
     * point; a detached support Fragment returns null from getActivity.
     */
    public HttpRequest(Fragment fragment) {
        this.loadingDialog = new LoadingDialog(fragment.getActivity());
        init();
    }

    /**
     * Reads the login flag, and reads the stored user id only when that flag is true. With isLogin
     * false, userID stays null even if a user_id value happens to be stored.
     */
    private void init() {
        isLogin = SPUtils.share().getBoolean("isLogin", false);
        if (isLogin) {
            userID = SPUtils.share().getString("user_id");
        }
    }

    /**
     * Shared send path for every public method. It changes the caller's requestParams in place by
     * appending the common fields, then posts it and relays the outcome to httpResult with
     * requestCode unchanged, so one HttpResult can tell several requests apart. When the device is
     * offline, only onFinished is delivered, synchronously, and no dialog is shown.
     */
    private void execute(final int requestCode,
                         final RequestParams requestParams,
                         final HttpResult httpResult) {
        // The app fields are added after the caller's endpoint fields, on the same object, so
        // every request carries both sets.
        requestParams.addParameter("appos", "android");
        requestParams.addParameter("appname", "zhonghetong");
        requestParams.addParameter("appversion", Constant.VERSION);
        // apptime and appphone come from their own calls to PublicParameter, and those calls are
        // made again inside the signature string below.
        requestParams.addParameter("apptime", PublicParameter.getTime());
        requestParams.addParameter("appphone", PublicParameter.getdevice());
        requestParams.addParameter("apprnd", "zhonghetong365");
        // MD5 over a fixed query string whose field order is appos, appphone, appname, appversion,
        // apptime, apprnd, which differs from the order in which the fields are added above; the
        // receiver must rebuild exactly this string, separators included. Only the first eight
        // characters of getTime go in, e.g. a time string "abcdefghijk" contributes "abcdefgh",
        // and substring throws if getTime returns fewer than eight characters.
        requestParams.addParameter("appsign",
                PublicParameter.md5("appos=android"
                        +"&appphone="+PublicParameter.getdevice()
                        +"&appname=zhonghetong"
                        + "&appversion=" + Constant.VERSION
                        + "&apptime=" + PublicParameter.getTime().substring(0, 8)
                        + "&apprnd=zhonghetong365")
                        );

        // Location fields are copied from Constant's static values each time a request is built;
        // the two coordinates become text by concatenation with an empty string, so whatever
        // Constant holds at that moment is what gets sent.
        requestParams.addParameter("applongitude", "" + Constant.LONGGITUDE);
        requestParams.addParameter("applatitude", "" + Constant.LATITUDE);
        requestParams.addParameter("appprovince", Constant.PROVINCE);
        requestParams.addParameter("appcity", Constant.CITY);
        requestParams.addParameter("appcounty", Constant.DISTRACT);
        requestParams.addParameter("appaddress", Constant.ADDRSTR);
        requestParams.addParameter("appdetail", Constant.STREET);
        // appuid and apputype are fixed strings sent with every request, no matter what login
        // state init read.
        requestParams.addParameter("appuid", "0");
        requestParams.addParameter("apputype", "1");

        // A null httpResult ends the call here, with no post, no dialog and no callback, even
        // though the common fields have already been appended.
        if (requestParams == null || httpResult == null) return;

        // When offline, the toast informs the user and then only onFinished is delivered, so
        // callers that stop spinners or refresh views there still run; onSuccess and onError are
        // not called in this case.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLongSafe("请检查网络链接！");
            httpResult.onFinished(requestCode);
            return;
        }
        // Shown just before the post; the matching dismiss is in onFinished, and it runs after the
        // caller's own onFinished.
        if (loadingDialog != null) loadingDialog.show();
        // 只记录地址，参数里可能带有密码
        Log.w("jftx", requestParams.getUri());
        // Asynchronous POST through xUtils with the response typed as a JSONObject; this method
        // returns before any callback runs.
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                // Logs the whole response body, whereas on the request side only the URI was
                // logged.
                Log.w("jftx", "result: " + result.toString());
                httpResult.onSuccess(requestCode, result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.w("jftx", "onError" + ex.toString());
                // isOnCallback is passed through untouched; in xUtils it flags an error raised
                // inside a callback rather than by the request itself.
                httpResult.onError(requestCode, ex, isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.w("jftx", "cancel  " + cex.toString());
                httpResult.onCancelled(requestCode, cex);
            }

            @Override
            public void onFinished() {
                Log.w("jftx", "finished");
                // The caller's onFinished runs before the dismiss below, so code there still sees
                // the dialog on screen.
                httpResult.onFinished(requestCode);
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });

    }


    /**
     * 商城首页轮播图
     */
    public void shopLBT(final int requstCode, final HttpResult httpResult) {
        // Sends no endpoint fields at all; the server receives only the common parameters that
        // execute adds, tagged with the caller's request code.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Index/g_index_lbt");
        execute(requstCode, requestParams, httpResult);

    }

    /**
     * 获取商品类型
     */
    public void goodsCate(final HttpResult httpResult) {
        // Always reports with request code 0, so an HttpResult shared with other code-0 calls has
        // to tell this response apart some other way.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Zht/goodsCate");
        execute(0, requestParams, httpResult);
    }

    /**
     * 加载甄品推荐数据
     */
    public void loadJPTJData(final int requestCode, final HttpResult httpResult) {
        // Same g_index_jptj endpoint as loadCNXHData, but without the page field, so it fetches
        // the unpaged form.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Index/g_index_jptj");
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 加载新品上市数据
     */
    public void loadXPSSData(final int requestCode, final HttpResult httpResult) {
        // Only the common parameters are sent; the request code comes from the caller.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Index/g_index_xpss");
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 加载热销食品数据
     */
    public void loadRXSPData(final int requestCode, final HttpResult httpResult) {
        // Like the other home-page loaders, it sends no endpoint fields and passes the caller's
        // request code through.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Index/g_index_rxsp");
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 加载超凡性价比数据
     */
    public void loadCNXHData(final int page, final int requestCode, final HttpResult httpResult) {
        // Reuses the g_index_jptj endpoint of loadJPTJData and adds page, so the two calls differ
        // only in paging.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Index/g_index_jptj");
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 按名称搜索商品
     */

    public void loadGoodList(final int page, String good_typy, final int requestCode, final HttpResult httpResult) {
        // good_typy is sent under the name goods_name. The same search_goods endpoint also serves
        // loadFlList, which filters by category instead of name.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/search_goods");
        requestParams.addParameter("goods_name", good_typy);
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 商品分类列表
     */

    public void spflList(final int page, String id, final HttpResult httpResult) {
        // Request code is fixed at 0; the category id is passed through as text together with the
        // page number.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/search_cate");
        requestParams.addParameter("id", id);
        requestParams.addParameter("page", page);
        execute(0, requestParams, httpResult);
    }

    /**
     * 加载澎胀返利模式
     */
    public void loadZPRMLIst(final int page, final int requestCode, final HttpResult httpResult) {
        // Paged list; page is sent as an int with the caller's request code.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/index/g_index_zptm");
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 热卖商品
     */
    public void loadRQSPLIst(final int page, final int requestCode, final HttpResult httpResult) {
        // Paged in the same way as loadZPRMLIst, against the g_index_rqsp endpoint.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Index/g_index_rqsp");
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }


    /**
     * 加载购物车列表数据
     */
    public void loadCarListData(final HttpResult httpResult) {
        // user_id is the id captured at construction, so it is null for an instance built while
        // logged out; request code 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User2/cart_list");
        requestParams.addParameter("user_id", userID);
        execute(0, requestParams, httpResult);
    }

    /**
     * 加载购物车列表数据 new
     *
     */
    public void loadCarListData2(int promType, final HttpResult httpResult) {
        // Same cart_list endpoint as loadCarListData, with prom_type added next to user_id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User2/cart_list");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("prom_type", promType);
        execute(0, requestParams, httpResult);
    }

    /**
     * 购物车结算
     */
    public void jiesuan(int is_coupon,String data, final HttpResult httpResult) {
        // data is sent under the field name c_josn as ready-made text; this method does not build
        // or check it. is_coupon goes as an int.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/cart_pay");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("c_josn", data);
        requestParams.addParameter("is_coupon", is_coupon);
        execute(0, requestParams, httpResult);
    }

    /**
     * 删除购物车商品
     */
    public void deleteShopCardData(String cart_id, final HttpResult httpResult) {
        // cart_id is forwarded as given, so the caller decides its format, for example a single id
        // or several.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User2/cart_del");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("cart_id", cart_id);
        execute(0, requestParams, httpResult);
    }

    /**
     * 商品详情
     */
    public void loadGoodsInfo(String goods_id, final HttpResult httpResult) {
        // Sends the captured user id along with the product id; for a logged-out instance that
        // user id is null.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/goodsinfo");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goods_id);
        execute(0, requestParams, httpResult);
    }

    /**
     * 客服
     */
    public void loadKeFu(final HttpResult httpResult) {
        // No fields beyond the shared ones; reported with request code 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/kefu");
        execute(0, requestParams, httpResult);
    }

    /**
     * 商品详情立即购买 new
     */
    public void buyNow(String goods_id, String price, int num, String specKey, final HttpResult httpResult) {
        // Overload taking num as an int and adding spec_key. Both buyNow variants post to
        // Pub/now_pay, and only this one carries the spec field.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/now_pay");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goods_id);
        requestParams.addParameter("price", price);
        requestParams.addParameter("num", num);
        requestParams.addParameter("spec_key", specKey);
        execute(0, requestParams, httpResult);
    }

    /**
     * 商品详情立即购买
     */
    public void buyNow(String goods_id, String price, String num, final HttpResult httpResult) {
        // Overload with num as text and no spec_key field; otherwise it matches the five-argument
        // variant.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/now_pay");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goods_id);
        requestParams.addParameter("price", price);
        requestParams.addParameter("num", num);
        execute(0, requestParams, httpResult);
    }

    /**
     * 商品规格
     */
    public void goodsGG(String goods_id, final HttpResult httpResult) {
        // Fetches the spec options for one product; sends the captured user id and the product id
        // with request code 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/spec");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goods_id);
        execute(0, requestParams, httpResult);
    }

    /**
     * 添加到购物车
     */
    public void addToShopCar(int prom_type, String goods_id, double price, int num, String specKey, final HttpResult httpResult) {
        // price is sent as goods_price and num as goods_num, with prom_type and spec_key
        // alongside; price travels as a double.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/add_car");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goods_id);
        requestParams.addParameter("goods_price", price);
        requestParams.addParameter("goods_num", num);
        requestParams.addParameter("prom_type", prom_type);
        requestParams.addParameter("spec_key", specKey);
        execute(0, requestParams, httpResult);
    }

    /**
     * 商城确认支付
     */
    public void cartSjPay(String order_id, String coupon_id, int pay_code, final HttpResult httpResult) {
        // coupon_id is forwarded as given, while pay_code is the caller's integer choice of
        // payment method.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pay/cart_sj_pay");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("order_id", order_id);
        requestParams.addParameter("pay_code", pay_code);
        requestParams.addParameter("coupon_id", coupon_id);
        execute(0, requestParams, httpResult);
    }

    /**
     * 店内产品分页
     */
    public void shopInfoGoods(int page, String shopID, final HttpResult httpResult) {
        // shopID goes as shop_id with the page number; no user id is sent.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Shop/shop_goods");
        requestParams.addParameter("shop_id", shopID);
        requestParams.addParameter("page", page);
        execute(0, requestParams, httpResult);
    }

    /**
     * 商家评价列表
     */
    public void sjpjlb(int page, String shop_id, int lblx, final HttpResult httpResult) {
        // lblx is the caller's integer list selector, sent next to page and shop_id; no user id is
        // included.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api//User2/sjpjlb");
        params.addParameter("page", page);
        params.addParameter("shop_id", shop_id);
        params.addParameter("lblx", lblx);
        execute(0, params, httpResult);
    }

    /**
     * 商家评价
     */
    public void sjpj(String shopid, String content, List<OpenShopImageData> img_urls, int msxf, int fwtd, final HttpResult httpResult) {
        // user_id here is read from SPUtils on each call rather than from the captured field, so
        // it is sent even when this instance was built before login.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api//Pub/shop_evaluate");
        params.addParameter("user_id", SPUtils.share().getString("user_id"));
        params.addParameter("shop_id", shopid);
        // The review text travels under the field name count.
        params.addParameter("count", content);
        // Each image URL becomes its own field, numbered from 1: three entries give img1, img2 and
        // img3. An empty list adds none, and a null list throws here before anything is sent.
        for (int i = 0; i < img_urls.size(); i++) {
            String img = "img" + (i + 1);
            params.addParameter(img, img_urls.get(i).getImage_url());
        }
        // msxf and fwtd are the two integer ratings, sent just as the caller passes them.
        params.addParameter("msxf", msxf);
        params.addParameter("fwtd", fwtd);
        execute(0, params, httpResult);
    }

    /**
     * 商城支付成功
     */
    public void cartSjPaySuccess(String total_amount, String out_trade_no, final HttpResult httpResult) {
        // Reports a finished payment back to the server; total_amount and out_trade_no are passed
        // through as strings along with the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pay/cart_sj_pay_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(0, requestParams, httpResult);
    }

    /**
     * 获取附近商家信息
     */
    public void shopNearInfo(String city, final int requestCode, final HttpResult httpResult) {
        RequestParams requestParams = null;
        // Only city is added; the caller's request code identifies the response.
        requestParams = new RequestParams("http://www.shop.example/index.php/Api//near/near_index");
        requestParams.addParameter("city", city);

        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 星享值账单
     */
    public void xfz_sub_list(int page, final HttpResult httpResult) {
        // Paged bill list with request code fixed at 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/xfz_sub_list");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }


    /**
     * 获取更多的附近商家信息
     */
    public void nearShopLoadMore(int page, String city, String latitude, String longitude, final int requestCode, final HttpResult httpResult) {
        // latitude is sent as lat and longitude as log. Both are caller strings and are separate
        // from the applatitude and applongitude that execute adds from Constant.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//near/near_more");
        requestParams.addParameter("page", page);
        requestParams.addParameter("city", city);
        requestParams.addParameter("lat", latitude);
        requestParams.addParameter("log", longitude);
        execute(requestCode, requestParams, httpResult);
    }


    /**
     * （通过商店名字来搜索地点）
     */

    public void searchShopByName(int page, String shopName, final int requestCode, final HttpResult httpResult) {
        // shopName goes as shop_name with page; no user id is sent.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User2/search_shop");
        requestParams.addParameter("shop_name", shopName);
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * （通过行业id搜索地点）
     */
    public void searchShopByIndustry(int page, String industry_id, final int requestCode, final HttpResult httpResult) {
        // industry_id and page are the only endpoint fields; the request code comes from the
        // caller.
        RequestParams requestParams = new RequestParams("http://www.shop.example//index.php/Api/JftxUser3/search_shop1");
        requestParams.addParameter("industry_id", industry_id);
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }


    /**
     * （通过id来搜索店铺）
     */

    public void shopInfoLbt(String shop_id, final int requestCode, final HttpResult httpResult) {
        // Only shop_id is sent, with the caller's request code.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User2/shopinfo_lbt");
        requestParams.addParameter("shop_id", shop_id);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * （通过id来请求店铺详细信息）
     */
    public void shopInfo(String shop_id, final int requestCode, final HttpResult httpResult) {
        // Unlike shopInfoLbt, this sends the captured user id along with shop_id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/shopinfo");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("shop_id", shop_id);
        execute(requestCode, requestParams, httpResult);
    }


    //-------------------第三方注册------------------------

    /**
     * 注册第三方请求
     */
    public void register1(String openid, String head, String phone, String code, String idcode, String password1, String password2
            , String province, String city, String countys, String tuijian, final int requestCode, final HttpResult httpResult) {


        // Carries openid and head in addition to the fields that register sends, to the same
        // JftxUser3/reg endpoint.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/reg");
        requestParams.addParameter("openid", openid);
        requestParams.addParameter("head", head);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("code", code);
        requestParams.addParameter("tuijian", idcode);
        requestParams.addParameter("password1", password1);
        requestParams.addParameter("password2", password2);
        requestParams.addParameter("province", province);
        requestParams.addParameter("city", city);
        requestParams.addParameter("district", countys);
        requestParams.addParameter("tuijian", tuijian);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 注册接口请求
     */

    public void register(String phone, String code, String idcode, String password1, String password2
            , String province, String city, String countys, String tuijian, final int requestCode, final HttpResult httpResult) {
        // Sends no user_id; the phone, code, passwords and region fields make up the body.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/reg");
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("code", code);
        requestParams.addParameter("tuijian", idcode);
        requestParams.addParameter("password1", password1);
        requestParams.addParameter("password2", password2);
        requestParams.addParameter("province", province);
        requestParams.addParameter("city", city);
        requestParams.addParameter("district", countys);
        requestParams.addParameter("tuijian", tuijian);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 登录接口
     */
    public void login(String phone, String pwd, final int requestCode, final HttpResult httpResult) {
        // phone and pwd are sent unchanged. This class does not store anything from the reply, so
        // saving the login state is left to the caller's onSuccess.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/login");
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("password", pwd);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 获取验证码
     */
    public void getPhoneCode(String phone, final int requestCode, final HttpResult httpResult) {
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/get_phone_code");
        // The phone is sent as a Long, so leading zeros are dropped ("0138" goes out as 138), and
        // null or non-numeric text throws NumberFormatException here, before any request, callback
        // or dialog.
        requestParams.addParameter("phone", Long.parseLong(phone));
        execute(requestCode, requestParams, httpResult);
    }


    /**
     * 主界面接口
     */
    public void appHome(final int requestCode, final HttpResult httpResult) {
        // Sends only the captured user id with the caller's request code.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/app_index");
        requestParams.addParameter("user_id", userID);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 获取账户余额
     */
    public void getAccountBalance(final HttpResult httpResult) {
        // utype is fixed at 1 and the request code at 1; the caller supplies only the callback.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/zyene");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        execute(1, requestParams, httpResult);

    }

    /**
     * 忘记密码
     */
    public void forgetPwd(String phone, String code, String pwd1, String pwd2, final int requestCode, final HttpResult httpResult) {
        // No user_id is sent, only phone, code and the two new password fields.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/f_password");
        params.addParameter("phone", phone);
        params.addParameter("code", code);
        params.addParameter("password1", pwd1);
        params.addParameter("password2", pwd2);
        execute(requestCode, params, httpResult);
    }


    /**
     * 获取银行卡列表
     */
    public void bankCardList(final int requestCode, final HttpResult httpResult) {
        // Sends the captured user id only; the bank card data comes back through onSuccess.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/bank");
        params.addParameter("user_id", userID);
        execute(requestCode, params, httpResult);
    }


    /**
     * 添加银行卡
     */
    public void addBankCard(String name, String phone, String cart_no, String bank_name, final int requestCode, final HttpResult httpResult) {
        // cart_no carries the card number and bank_name the bank, next to the holder's name and
        // phone.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/add_bank");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("name", name);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("cart_no", cart_no);
        requestParams.addParameter("bank_name", bank_name);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 各种消息
     */
    public void xiaoxi(final int requestCode, final HttpResult httpResult) {
        // No endpoint fields; only the caller's request code is set.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/xiao_xi");
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 获取消息详情信息
     */
    public void xiaoXiInfo(String arrtical_id, final int requestCode, final HttpResult httpResult) {
        // arrtical_id is sent under the name article_id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/xiao_info");
        requestParams.addParameter("article_id", arrtical_id);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 帮助中心
     */
    public void helpCenter(final int requestCode, final HttpResult httpResult) {
        // No endpoint fields; posts to JftxUser3/bang.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/bang");
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 优惠券列表
     */
    public void coteList(final int requestCode, final HttpResult httpResult) {
        // The captured user id is the only endpoint field; posts to Zht/codelist.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/codelist");
        requestParams.addParameter("user_id", userID);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 修改手机号 new
     */
    public void ReplacePhone(final int requestCode, String code,String mobile, final HttpResult httpResult) {
        // requestCode comes first in this signature, unlike most methods, which take it last; the
        // new number goes as mobile with its verification code.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Eleven/change_mobile");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("code", code);
        requestParams.addParameter("mobile", mobile);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 消费券中心转换
     */
    public void zhuanHuan(final int requestCode, String money, final HttpResult httpResult) {
        // money is forwarded as text; the conversion is done by the Eleven/amt_agt_u endpoint.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Eleven/amt_agt_u");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("money", money);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 积分转换
     */
    public void zhuanHuan1(final int requestCode, String money, final HttpResult httpResult) {
        // Same shape as zhuanHuan but posts to Eleven/amt_s_u.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Eleven/amt_s_u");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("money", money);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 使用优惠券列表
     */
    public void codeUseList(final int requestCode, final HttpResult httpResult) {
        // Sends only the captured user id, to Zht/codeuselist.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/codeuselist");
        requestParams.addParameter("user_id", userID);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 帮助中心
     */
    public void helpCenters(final int requestCode, final HttpResult httpResult) {
        // Same bang endpoint and the same empty field set as helpCenter.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/bang");
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 帮助中心详情
     */

    public void helpCenterInfo(String arrtical_id, final int requestCode, final HttpResult httpResult) {
        // arrtical_id is sent as article_id, as in xiaoXiInfo, but to JftxUser3/bang_info.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/bang_info");
        requestParams.addParameter("article_id", arrtical_id);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 获取二维码
     */

    public void qrcode(final int requestCode, final HttpResult httpResult) {
        // Sends only the captured user id with the caller's request code.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/qrcode");
        requestParams.addParameter("user_id", userID);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 个人信息
     */

    public void meInfo(final int requestCode, final HttpResult httpResult) {
        // Reads user_id from SPUtils on each call instead of using the captured field, so it
        // reflects the stored id at call time.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/user_details");
        requestParams.addParameter("user_id", SPUtils.share().getString("user_id"));
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 修改个人头像
     */

    public void upload_head(String imgPath, final int requestCode, final HttpResult httpResult) {
        // Multipart request: the image goes as the file part named attach, while user_id and utype
        // (fixed at 1) go as ordinary parameters.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/upload_head");
        requestParams.setMultipart(true);
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        // The path is only wrapped in a File here; it is not checked for existence before the
        // post.
        File file = new File(imgPath);
        requestParams.addBodyParameter("attach", file, null);

        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 修改用户姓名和身份证
     */

    public void meInfoUpdate(String real_name, String idcode, final int requestCode, final HttpResult httpResult) {
        // real_name and idcode are forwarded unchanged together with the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/user_details_upd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("real_name", real_name);
        requestParams.addParameter("idcode", idcode);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 获取粉丝信息
     */
    public void fansNum(final int requestCode, final HttpResult httpResult) {
        // Sends only the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/user_fans");
        requestParams.addParameter("user_id", userID);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 获取粉丝列表
     */
    public void fansList(String fen, final int requestCode, final HttpResult httpResult) {
        // fen is a caller string selecting which fan list to return, sent next to user_id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/user_fans_fens");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("fen", fen);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 粉丝列表详情
     */

    public void fansInfo(String uid, String type, final int requestCode, final HttpResult httpResult) {
        // uid names the fan whose details are fetched, while user_id stays the captured login id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/user_fans_info");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("uid", uid);
        requestParams.addParameter("type", type);
        execute(requestCode, requestParams, httpResult);
    }


    /**
     * 升级数据
     */
    public void subform(final int requestCode, final HttpResult httpResult) {
        // No endpoint fields, only the common parameters.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/subform");
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 确认支付背单
     */
    public void subformPay(String phone, String money, int pay_code, String fu, String bd_id, String goods_name, String goods_num, final HttpResult httpResult) {
        // Request code is fixed at 0; every amount and count is a caller string except pay_code,
        // which is an int.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pay/sjbd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("money", money);
        requestParams.addParameter("pay_code", pay_code);
        requestParams.addParameter("fu", fu);
        requestParams.addParameter("bd_id", bd_id);
        requestParams.addParameter("goods_name", goods_name);
        requestParams.addParameter("goods_num", goods_num);
        execute(0, requestParams, httpResult);
    }

    /**
     * 商家背单支付成功
     */

    public void sjbdSuccess(String total_amount, String out_trade_no, final HttpResult httpResult) {
        // Reports a finished payment with total_amount and out_trade_no as strings; request code
        // 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Pay/sjbd_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(0, requestParams, httpResult);
    }

    /**
     * 用户银行卡提示信息
     */
    public void yetx(int utype, final int requestCode, final HttpResult httpResult) {
        // utype is taken from the caller here, unlike the methods that fix it at 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/yetx");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 用户提现提交
     */

    public void yetxSubmit(int utype, String bank_id, String tx_money, String type, final int requestCode, final HttpResult httpResult) {
        // bank_id, tx_money and type are forwarded as text, with utype as an int.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/tx");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        requestParams.addParameter("bank_id", bank_id);
        requestParams.addParameter("tx_money", tx_money);
        requestParams.addParameter("type", type);
        execute(requestCode, requestParams, httpResult);

    }

    /**
     * 体现明细
     */
    public void txmx(int page, int utype, final int requestCode, final HttpResult httpResult) {
        // Paged withdrawal history; utype and page are both caller integers.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/txmx");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 账户余额
     */
    public void yemx(int page, final HttpResult httpResult) {
        // utype is fixed at 1 here, whereas txmx takes it from the caller; request code fixed at
        // 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/zhyemx");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }

    /**
     * 累计奖励
     */
    public void ljjl(int page, int utype, final int requestCode, final HttpResult httpResult) {
        // Paged; utype and page come from the caller, posted to JftxUser3/dfjf.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/dfjf");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 奖分账余
     */
    public void jfzye(int utype, int dzjf, int zhye, final int requestCode, final HttpResult httpResult) {
        // dzjf and zhye are both sent as ints together with utype.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/jfzye");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        requestParams.addParameter("dzjf", dzjf);
        requestParams.addParameter("zhye", zhye);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 邀分奖金
     */
    public void yfjfList(int page, int utype, final int requestCode, final HttpResult httpResult) {
        // Paged like ljjl, but against JftxUser3/yfjfpage.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/yfjfpage");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 拓展商家提交
     */
    public void upShop(String shop_name, String province, String city, String district, String town, String address, String frsfzzm, String frsfzfm, String dpmt, String licence, final HttpResult httpResult) {
        // The four image fields (frsfzzm, frsfzfm, dpmt, licence) are sent as plain strings, not
        // as file parts; request code 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/up_shops");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("shop_name", shop_name);
        requestParams.addParameter("province", province);
        requestParams.addParameter("city", city);
        requestParams.addParameter("district", district);
        requestParams.addParameter("town", town);
        requestParams.addParameter("address", address);
        requestParams.addParameter("frsfzzm", frsfzzm);
        requestParams.addParameter("frsfzfm", frsfzfm);
        requestParams.addParameter("dpmt", dpmt);
        requestParams.addParameter("licence", licence);
        execute(0, requestParams, httpResult);
    }

    /**
     * 获取商家中心数据
     */
    public void sjCenter(final int requestCode, final HttpResult httpResult) {
        // Sends only the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/to_s_index");
        requestParams.addParameter("user_id", userID);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 获取代理中心数据
     */
    public void agentCenter(final int requestCode, final HttpResult httpResult) {
        // Same shape as sjCenter, posted to JftxUser3/to_d_index.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/to_d_index");
        requestParams.addParameter("user_id", userID);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 确定门店所在区域是否存在门店
     */
    public void qixia_shop(final HttpResult httpResult) {
        // Sends only the captured user id, with request code 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/qixia_shop");
        requestParams.addParameter("user_id", userID);
        execute(0, requestParams, httpResult);
    }

    /**
     * 获取区域内代理拓展的门店
     */
    public void qixiaShopList(int page, String city, String dlqyid, final HttpResult httpResult) {
        // city and dlqyid narrow the list; page pages it; request code 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/qu_qixia_shops");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        requestParams.addParameter("city", city);
        requestParams.addParameter("dlqyid", dlqyid);
        execute(0, requestParams, httpResult);

    }

    /**
     * 粉丝返利权 代理展示
     */
    public void fhq(int utype, final int requestCode, final HttpResult httpResult) {
        // utype is the only field besides user_id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/fhq");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 粉丝返利权 代理收益列表
     */

    public void fhq_list(int utype, final int requestCode, final HttpResult httpResult) {
        // Same fields as fhq, posted to fhq_list.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/fhq_list");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 粉丝返利权 代理收益详情
     */

    public void fhq_info(int utype, String id, final int requestCode, final HttpResult httpResult) {
        // id selects one entry, with utype and user_id as in fhq_list.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/fhq_info");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", utype);
        requestParams.addParameter("id", id);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 粉丝返利权  代理收益
     */

    public void agentShou(int page, final int requestCode, final HttpResult httpResult) {
        // Paged with the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/d_shou");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 粉丝返利权  商家结余
     */
    public void shopShou(int page, final int requestCode, final HttpResult httpResult) {
        // Paged like agentShou, but against JftxUser3/shou_yi.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/shou_yi");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 修改登录密码
     */
    public void changeLoginPwd(String pwd, String password_new1, String password_new2, final int requestCode, final HttpResult httpResult) {
        // pwd is the current password and the two new fields are sent as given; any match check
        // between them is left to the server.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/password_upd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("password", pwd);
        requestParams.addParameter("password_new1", password_new1);
        requestParams.addParameter("password_new2", password_new2);
        execute(requestCode, requestParams, httpResult);

    }

    /**
     * 升级会员支付成功
     */

    public void upVipSuccess(String total_amount, String out_trade_no, final HttpResult httpResult) {
        // Payment result with the amount and trade number as strings; request code 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example//index.php/Api/Pay/up_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(0, requestParams, httpResult);
    }

    /**
     * 个人中心首页
     */

    public void grzxIndex(final HttpResult httpResult) {
        // Sends only the captured user id, with request code 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Personal/grzx_index");
        requestParams.addParameter("user_id", userID);
        execute(0, requestParams, httpResult);
    }

    /**
     * 购买VIP
     */

    public void buyVip(int viptype, int uType, final int requestCode, final HttpResult httpResult) {
        // utype and viptype are both caller integers, sent next to the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example//index.php/Api/Pay/up_member");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", uType);
        requestParams.addParameter("viptype", viptype);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 优惠券转增
     */
    public void codeUp(String userId, String type, String codeId, final HttpResult httpResult) {
        // user_id here is the caller's userId argument, not the captured login id; request code
        // fixed at 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/codeup");
        requestParams.addParameter("user_id", userId);
        requestParams.addParameter("type", type);
        requestParams.addParameter("code_id", codeId);
        execute(1, requestParams, httpResult);
    }

    /**
     * Same codeup endpoint as codeUp. Here user_id is the argument, code_user_id carries the
     * captured login id, and the recipient's number goes as mobile.
     */
    public void codeUp1(String userId, String toMobile, String type, String source, final HttpResult httpResult) {
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/codeup");
        requestParams.addParameter("user_id", userId);
        requestParams.addParameter("code_user_id", userID);
        requestParams.addParameter("type", type);
        requestParams.addParameter("source", source);
        requestParams.addParameter("mobile", toMobile);
        execute(1, requestParams, httpResult);
    }

    /**
     * 设置支付密码
     */

    public void setPayPwd(String pwd1, String pwd2, final int requestCode, final HttpResult httpResult) {
        // Both password entries are sent as given under pay_password1 and pay_password2.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/pay_password");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("pay_password1", pwd1);
        requestParams.addParameter("pay_password2", pwd2);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 商家搜索
     */
    public void searchAgentShops(String search, String dlqyId, final HttpResult httpResult) {
        // dlqyId is sent as dlqy_id and search as name; request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/qixia_search");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("dlqy_id", dlqyId);
        requestParams.addParameter("name", search);
        execute(1, requestParams, httpResult);
    }

    /**
     * 设备升级汇总数据
     */
    public void subformShop(final HttpResult httpResult) {
        // Sends only the captured user id, with request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/subform_total");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }

    /**
     * 收藏商品
     */
    public void collectProduct(String goodId, final HttpResult httpResult) {
        // Adds the product to favourites; the product id is sent as goods_id, with request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/sc_goods");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goodId);
        execute(1, requestParams, httpResult);
    }

    /**
     * 取消收藏商品
     */
    public void collectProductCancel(String goodId, final HttpResult httpResult) {
        // Counterpart of collectProduct with the same two fields, posted to User2/qxspsc.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User2/qxspsc");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goods_id", goodId);
        execute(1, requestParams, httpResult);
    }

    /**
     * 获取商品类型
     */

    public void getGoodsType(final HttpResult httpResult) {
        // No endpoint fields; request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Index/goods_type");
        execute(1, requestParams, httpResult);
    }

    /**
     * 我要买单──商家
     */
    public void wantPayShop(String type, String money, String shopId,String payCode, final HttpResult httpResult) {
        // payCode is a string here, unlike the int pay_code of cartSjPay; utype is fixed at 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/wymd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        requestParams.addParameter("money", money);
        requestParams.addParameter("shop_id", shopId);
        requestParams.addParameter("pay_code", payCode);
        requestParams.addParameter("type", type);
        execute(1, requestParams, httpResult);
    }

    /**
     * 获取收益详细信息
     */
    public void getTodayRebate(int page, final HttpResult httpResult) {
        // Paged with the captured user id and request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/day_shou");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }

    /**
     * 获取店铺列表数据
     */
    public void getAgentShopList(int page, String user_id, final HttpResult httpResult) {
        // user_id comes from the argument, so it can name a user other than the logged-in one.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/qxsjlb");
        requestParams.addParameter("user_id", user_id);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }


    /**
     * 获取开启代理收益详情
     */

    public void getAgentShopDetail(String userID, final HttpResult httpResult) {
        // The parameter userID shadows the field of the same name, so the argument, not the
        // captured login id, is sent as user_id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/qisjmx");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);

    }


    /**
     * 判断用户是否设置支付密码
     */
    public void isSetPayPwd(final HttpResult httpResult) {
        // Sends only the captured user id; the answer comes back through onSuccess with request
        // code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/pdzfmm");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }


    /**
     * 验证支付密码
     */
    public void verifyPayPwd(String payPassword, final HttpResult httpResult) {
        // The entered password is sent as pay_password next to user_id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/yz_pwd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("pay_password", payPassword);
        execute(1, requestParams, httpResult);
    }


    /**
     * 忘记支付密码
     */

    public void findPayPwd(String phone, String code, String pay_password1, String pay_password2, final int requestCode, final HttpResult httpResult) {
        // No user_id is sent; the phone, code and the two new pay passwords make up the body.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/find_password");
        requestParams.addParameter("pay_password1", pay_password1);
        requestParams.addParameter("pay_password2", pay_password2);
        requestParams.addParameter("code", code);
        requestParams.addParameter("phone", phone);
        execute(requestCode, requestParams, httpResult);
    }

    /**
     * 判断用户是否实名认证
     */
    public void isIdentityVerify(final HttpResult httpResult) {
        // Sends only the captured user id, with request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/pdsmrz");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }

    /**
     * 获取我的推广列表
     */
    public void getShopList(final HttpResult httpResult) {
        // utype is fixed at 1 along with the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/user_fans_shop");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        execute(1, requestParams, httpResult);

    }

    /**
     * 获取月返
     */

    public void getMonthRebate(int page, final HttpResult httpResult) {
        // Paged with the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/bysy");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);

    }

    /**
     * 现在充值
     */
    public void xfcz(String chongzmoney, String cztype, final HttpResult httpResult) {
        // chongzmoney and cztype are forwarded as text; request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pay/pay");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("chongzmoney", chongzmoney);
        requestParams.addParameter("cztype", cztype);
        execute(1, requestParams, httpResult);
    }

    /**
     * 现在充值成功回调
     */

    public void xfczSuccess(String total_amount, String out_trade_no, final HttpResult httpResult) {
        // Payment result with total_amount and out_trade_no as strings.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Pay/pay_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(1, requestParams, httpResult);
    }

    /**
     * 我要买单
     */

    public void wymd(String shop_id, String money, String pay_code, String bd_id, String goods_name, String goods_num, final HttpResult httpResult) {
        // Shares the Pay/wymd endpoint with smmd and serviceShop; this variant sends utype 1 and
        // no type field.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Pay/wymd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        requestParams.addParameter("shop_id", shop_id);
        requestParams.addParameter("money", money);
        requestParams.addParameter("pay_code", pay_code);
        requestParams.addParameter("bd_id", bd_id);
        requestParams.addParameter("goods_name", goods_name);
        requestParams.addParameter("goods_num", goods_num);
        execute(1, requestParams, httpResult);
    }

    /**
     *  店铺买单
     */

    public void smmd(String shop_id, String money, String pay_code, String bd_id, String goods_name, String goods_num, final HttpResult httpResult) {
        // Same as wymd, plus a type field fixed at 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Pay/wymd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", 1);
        requestParams.addParameter("shop_id", shop_id);
        requestParams.addParameter("money", money);
        requestParams.addParameter("type", 1);
        requestParams.addParameter("pay_code", pay_code);
        requestParams.addParameter("bd_id", bd_id);
        requestParams.addParameter("goods_name", goods_name);
        requestParams.addParameter("goods_num", goods_num);
        execute(1, requestParams, httpResult);
    }
    /**
     * 我要买单成功
     */

    public void wymdSuccess(String total_amount, String out_trade_no, final HttpResult httpResult) {
        // Reports a finished payment with the same three fields as the other success callbacks, to
        // Pay/wymd_success.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Pay/wymd_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(1, requestParams, httpResult);
    }


    /**
     * 购物车切换地址
     */

    public void addressList(final HttpResult httpResult) {
        // Sends only the captured user id; request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/address");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }

    //------------------------我的地址--------------------------
    /**
     * 添加地址
     */
    public void addressAdd(String mobile, String province, String city, String district,
                           String address, String label, String is_default, String consignee,
                           final HttpResult httpResult) {
        // Request code fixed at 0; every address field, is_default included, is passed through as
        // text.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/User1/address_add");
        params.addParameter("user_id", userID);
        params.addParameter("consignee", consignee);
        params.addParameter("mobile", mobile);
        params.addParameter("province", province);
        params.addParameter("city", city);
        params.addParameter("district", district);
        params.addParameter("address", address);
        params.addParameter("label", label);
        params.addParameter("is_default", is_default);
        execute(0, params, httpResult);
    }

    /**
     * 删除地址
     */
    public void addressDel(String addressID, final HttpResult httpResult) {
        // No user_id; only the address id is sent.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/User1/address_del");
        params.addParameter("address_id", addressID);
        execute(0, params, httpResult);
    }

    /**
     * 获取指定地址的信息
     */
    public void addressEditInfo(String addressID, final HttpResult httpResult) {
        // Only the address id is sent, as in addressDel.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/User1/address_edit");
        params.addParameter("address_id", addressID);
        execute(0, params, httpResult);
    }

    /**
     * 更新地址信息
     */
    public void addressUpdate(String address_id, String mobile, String province, String city,
                              String district, String address, String label, String is_default,
                              String consignee, final HttpResult httpResult) {
        // Sends the same fields as addressAdd plus address_id.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/User1/address_update");
        params.addParameter("user_id", userID);
        params.addParameter("address_id", address_id);
        params.addParameter("mobile", mobile);
        params.addParameter("province", province);
        params.addParameter("city", city);
        params.addParameter("district", district);
        params.addParameter("address", address);
        params.addParameter("label", label);
        params.addParameter("is_default", is_default);
        params.addParameter("consignee", consignee);
        execute(0, params, httpResult);
    }


    /**
     * 确认订单
     */

    public void confirmOrder(int gType, double money, String user_note, String address_id, double kyye,
                             String zj, double sjj, String num, String price, String goods_id,
                             String spec_key, String spec_key_name, final HttpResult httpResult) {
        // gType goes as gtype. money, kyye and sjj are doubles, while zj, num and price are
        // strings, all forwarded unchanged.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/now_buy");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("user_note", user_note);
        requestParams.addParameter("address_id", address_id);
        requestParams.addParameter("kyye", kyye);
        requestParams.addParameter("money", money);
        requestParams.addParameter("zj", zj);
        requestParams.addParameter("sjj", sjj);
        requestParams.addParameter("num", num);
        requestParams.addParameter("price", price);
        requestParams.addParameter("goods_id", goods_id);
        requestParams.addParameter("spec_key", spec_key);
        requestParams.addParameter("spec_key_name", spec_key_name);
        requestParams.addParameter("gtype", gType);
        execute(1, requestParams, httpResult);
    }


    /**
     * 商家买单
     *
     * @param order_id 订单id
     * @param pay_code 支付方式
     */
    public void businessPay(String order_id, int pay_code, final HttpResult httpResult) {
        // Delegates with the coupon id "0" for a payment without a coupon.
        businessPay(order_id, "0", pay_code, httpResult);
    }
    public void businessPays(String order_id, int pay_code, final HttpResult httpResult) {
        // Uses the same "0" coupon default as businessPay, but the call ends up at the tkforpay
        // endpoint.
        businessPays(order_id,"0",pay_code, httpResult);
    }
    public void businessPays(String order_id,String  couponId, int pay_code, final HttpResult httpResult) {
        // The order id is sent as orderid here, whereas businessPay sends order_id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/tkforpay");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("orderid", order_id);
        requestParams.addParameter("pay_code", pay_code);
        requestParams.addParameter("coupon_id",couponId);
        execute(1, requestParams, httpResult);
        // Runs after execute, so the logged object already holds the common fields that execute
        // appended; it is logged even when execute returned early because the device was offline.
        Log.e("车票支付url",""+requestParams);
    }
    /**
     * 商家买单
     *
     * @param order_id 订单id
     * @param couponId 优惠券id
     * @param pay_code 支付方式
     */
    public void businessPay(String order_id, String couponId, int pay_code, final HttpResult httpResult) {
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pay/now_sj_pay");
        // The only request in this class built with explicit timeouts: 60 * 1000 ms = 60 seconds
        // for both connect and read; all the others keep the xUtils defaults.
        requestParams.setConnectTimeout(60 * 1000);
        requestParams.setReadTimeout(60 * 1000);
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("order_id", order_id);
        requestParams.addParameter("pay_code", pay_code);
        requestParams.addParameter("coupon_id", couponId);
        execute(1, requestParams, httpResult);
    }

    /**
     * 商家买单支付成功
     */

    public void storePaySuccess(String total_amount, String out_trade_no, final HttpResult httpResult) {
        // Payment result for now_sj_pay, with the amount and trade number as strings.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pay/now_sj_pay_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(1, requestParams, httpResult);
    }
    public void storePaySuccesss(String total_amount, String out_trade_no, final HttpResult httpResult) {
        // Same fields as storePaySuccess, posted to Zht/tkpay_success.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/tkpay_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(1, requestParams, httpResult);
    }
    public void storePaySuccessss(String total_amount, String out_trade_no, final HttpResult httpResult) {
        // Same fields again, posted to Zht/juhe_success.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/juhe_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(1, requestParams, httpResult);
    }
    /**
     * 获取用户收藏的商品
     */
    public void favoriteGoods(final HttpResult httpResult) {
        // Sends only the captured user id; request code 0.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/User1/favorites_goods");
        params.addParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    /**
     * 用户收藏的商家
     */
    public void favorateStore(final HttpResult httpResult) {
        // Same shape as favoriteGoods, posted to User1/favorites_sj.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/User1/favorites_sj");
        params.addParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    /**
     * 图片上传(一次上传一张)
     */
    public void shopUploadImg(String mtype, String imgPath, final HttpResult httpResult) {
        // The file part is named after mtype, and mtype is also sent as case: for mtype "x" the
        // request carries a file part x and case=x. One image per call.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/User1/upload_shop");
        params.setMultipart(true);
        params.addParameter("case", mtype);
        File file1 = new File(imgPath);
        params.addBodyParameter(mtype, file1, null);
        execute(0, params, httpResult);
    }


    /**
     * 修改地区
     */
    public void meRegion(String province, String city, String county, final HttpResult httpResult) {
        // county is sent under the name district.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Eleven/change_area");
        params.addParameter("user_id", userID);
        params.addParameter("province", province);
        params.addParameter("city", city);
        params.addParameter("district", county);
        execute(0, params, httpResult);
    }

    /**
     * 我要拓展商家
     */
    public void upShops(String shop_name, String phone, String people,
                        String address, String business, String industry, String j_w_du, final HttpResult
                                httpResult) {
        // user_id is read from SPUtils on each call; j_w_du is a single caller string.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/up_s_shops");
        requestParams.addParameter("user_id", SPUtils.share().getString("user_id"));
        requestParams.addParameter("shop_name", shop_name);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("people", people);
        requestParams.addParameter("address", address);
        requestParams.addParameter("business", business);
        requestParams.addParameter("industry", industry);
        requestParams.addParameter("j_w_du", j_w_du);
        execute(0, requestParams, httpResult);
    }

    /**
     * Multipart; user_id is added as a body part with addBodyParameter, and the image goes as the
     * file part named images.
     */
    public void uploadShops2(String imgPath, final HttpResult httpResult) {
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/upload_shops");
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("user_id", userID);
        File file = new File(imgPath);
        requestParams.addBodyParameter("images", file, null);
        execute(0, requestParams, httpResult);
    }

    public void uploadShops3(String id, final HttpResult httpResult) {
        // Multipart without a file: both user_id and id go as body parts.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/del_shop_img");
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("user_id", userID);
        requestParams.addBodyParameter("id", id);
        execute(0, requestParams, httpResult);
    }

    public void uploadShopsUpdate(String imgPath, String id, final HttpResult httpResult) {
        // Combines the two calls above: id chooses the entry and the new image goes as the images
        // file part.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/upload_shops_update");
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("user_id", userID);
        requestParams.addBodyParameter("id", id);
        File file = new File(imgPath);
        requestParams.addBodyParameter("images", file, null);
        execute(0, requestParams, httpResult);

    }

    /**
     * 获取店铺的入驻的信息
     */

    public void myShopInfo(final HttpResult httpResult) {
        // user_id is added with addBodyParameter, not addParameter, in a request that is not
        // multipart.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/User1/up_up_shops");
        params.addBodyParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    /**
     * 获取背单比例
     */

    public void bdbl(final HttpResult httpResult) {
        // Same body-parameter form as myShopInfo, posted to Pay/bdbl.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Pay/bdbl");
        params.addBodyParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    /**
     * 根据手机号获取姓名
     */
    public void getName(String name, final HttpResult httpResult) {
        // The name argument is sent as mobile; getPhoneUserName posts to the same endpoint with an
        // added type.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/getname");
        params.addBodyParameter("mobile", name);
        execute(0, params, httpResult);

    }

    /**
     * 平台首页
     */
    public void syIndex(final HttpResult httpResult) {
        // Sends only the captured user id, with request code 0.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Shouye/sy_index");
        params.addParameter("user_id", userID);
        execute(0, params, httpResult);
    }

    //省市
    public void cityOFCountry(final HttpResult httpResult) {
        // No endpoint fields; request code 0.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Pub/shi");
        execute(0, params, httpResult);
    }

    //用户反馈
    public void feedback(String phone, String note, final HttpResult httpResult) {
        // phone and note are forwarded with the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Personal/grzx_lyfk");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("note", note);
        execute(0, requestParams, httpResult);
    }

    public void token(String phone, String note, final HttpResult httpResult) {
        // Sends exactly the same fields to the same grzx_lyfk endpoint as feedback.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Personal/grzx_lyfk");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("note", note);
        execute(0, requestParams, httpResult);
    }

    /**
     * 获取订单信息
     */
    public void orderList(int type, final HttpResult httpResult) {
        // type is the caller's integer order filter.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/order");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("type", type);
        execute(0, requestParams, httpResult);
    }

    /**
     * 取消删除订单
     */
    public void cancelOrder(String order_id, final HttpResult httpResult) {
        // order_id and the captured user id are the only fields.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/remove_order");
        requestParams.addParameter("order_id", order_id);
        requestParams.addParameter("user_id", userID);
        execute(0, requestParams, httpResult);

    }

    /**
     * 订单确认收货
     */

    public void confirmShouHuo(String order_id, final HttpResult httpResult) {
        // Same two fields as cancelOrder, posted to Pub/confirm_order.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/confirm_order");
        requestParams.addParameter("order_id", order_id);
        requestParams.addParameter("user_id", userID);
        execute(0, requestParams, httpResult);
    }

    /**
     * 退货提交
     */
    public void tuiHuoSubmit(String order_id, String reason, String imgs, final HttpResult httpResult) {
        // imgs is a single string; combining several images into it is left to the caller.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/return_order_sub");
        requestParams.addParameter("order_id", order_id);
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("reason", reason);
        requestParams.addParameter("imgs", imgs);
        execute(0, requestParams, httpResult);
    }

    /**
     * 评价时上传图片
     */
    public void uploadImgs(String mCase, String imgPath, final HttpResult httpResult) {
        // Like shopUploadImg, the file part is named after mCase and mCase is also sent as case,
        // here through addBodyParameter.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//User1/upload_shop");
        requestParams.setMultipart(true);
        File file = new File(imgPath);
        requestParams.addBodyParameter(mCase, file, null);
        requestParams.addBodyParameter("case", mCase);
        execute(0, requestParams, httpResult);
    }

    /**
     * 商品评价
     */
    public void evaluate(String order_id, List<OpenShopImageData> imgs, int service_rank, int deliver_rank, int goods_rank, String content, String noname, final HttpResult httpResult) {
        // user_id and order_id are added as body parameters, while the image and rating fields use
        // addParameter.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/evaluate");
        requestParams.addBodyParameter("user_id", userID);
        requestParams.addBodyParameter("order_id", order_id);
        // Image URLs are numbered from 1, as in sjpj; a null list throws before the post.
        for (int i = 0; i < imgs.size(); i++) {
            String img = "img" + (i + 1);
            requestParams.addParameter(img, imgs.get(i).getImage_url());
        }
        requestParams.addParameter("service_rank", service_rank);
        requestParams.addParameter("deliver_rank", deliver_rank);
        requestParams.addParameter("goods_rank", goods_rank);
        requestParams.addParameter("content", content);
        requestParams.addParameter("noname", noname);
        execute(0, requestParams, httpResult);


    }

    /**
     * 商品评价列表
     */

    public void sppjlb(int page, String goods_id, int lblx, final HttpResult httpResult) {
        // Paged; lblx is the caller's integer list selector.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api//Pub/evaluate_list");
        params.addParameter("user_id", userID);
        params.addParameter("page", page);
        params.addParameter("goods_id", goods_id);
        params.addParameter("lblx", lblx);
        execute(0, params, httpResult);
    }

    /**
     * 首页朋友推荐
     */
    public void appIndex(final HttpResult httpResult) {
        // No endpoint fields; request code 0.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api//Pub/app_index");
        execute(0, params, httpResult);
    }

    /**
     * gtype is sent as prom_type and ssj as sjj; the three amounts are floats here, unlike the
     * doubles in confirmOrder.
     */
    public void cartBuy(int gtype, String address_id, String user_note, float kyye,
                        float zj, float ssj, final HttpResult httpResult) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api//Pub/cart_buy");
        params.addParameter("user_id", userID);
        params.addParameter("prom_type", gtype);
        params.addParameter("address_id", address_id);
        params.addParameter("user_note", user_note);
        params.addParameter("kyye", kyye);
        params.addParameter("zj", zj);
        params.addParameter("sjj", ssj);
        execute(0, params, httpResult);
    }

    /**
     * 星享值明细
     */


    public void sj_sub_list(int page, final HttpResult httpResult) {
        // Paged with the captured user id; request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/JftxUser3/sj_sub_list");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }
    /**
     * 星享值明细 new
     */


    public void sj_jf_list(int page, final HttpResult httpResult) {
        // type is always the string "19", sent alongside user_id and page.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Eleven/rangli_log");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        requestParams.addParameter("type","19");
        execute(1, requestParams, httpResult);
    }
    /**
     *首饰 食品 服装 一级等分类接口带分页
     *
     */

    public void loadFlList(int page, String cat_id, int cxtype,int ordertype,final HttpResult httpResult) {
        // Same search_goods endpoint as loadGoodList, filtered by cat_id, cxtype and ordertype
        // instead of a name.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/search_goods");
        requestParams.addParameter("cat_id", cat_id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("cxtype", cxtype);
        requestParams.addParameter("ordertype", ordertype);
        execute(0, requestParams, httpResult);

        // Logged after execute has added the common fields to the same object.
        Log.e("搜索商品url",""+requestParams);
    }

    /**
     *根据当前用户获取所在大区代理区域
     *
     */

    public void dlqy(final HttpResult httpResult) {
        // Sends only the captured user id; request code 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//JftxUser3/dlqy");
        requestParams.addParameter("user_id", userID);
        execute(0, requestParams, httpResult);

    }

    //获取省份
    public void sProvince(final HttpResult httpResult) {
        // No endpoint fields; sCity, sCounty and sTown below each send a single id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/ssx_sh");
        execute(1, requestParams, httpResult);
    }

    //获取城市
    public void sCity(String id, final HttpResult httpResult) {
        // id is forwarded as text; request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/ssx_s");
        requestParams.addParameter("id", id);
        execute(1, requestParams, httpResult);
    }

    //获取区县
    public void sCounty(String id, final HttpResult httpResult) {
        // Same single-id form as sCity, posted to Pub/ssx_x.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/ssx_x");
        requestParams.addParameter("id", id);
        execute(1, requestParams, httpResult);
    }

    //获取乡镇
    public void sTown(String id, final HttpResult httpResult) {
        // Same single-id form, posted to Pub/ssx_z.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/ssx_z");
        requestParams.addParameter("id", id);
        execute(1, requestParams, httpResult);
    }

    //当前主用户账户余额
    public void zhye(final HttpResult httpResult) {
        // Sends only the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Index/zhyeny");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }

    //两区文字展示
    public void words(final HttpResult httpResult) {
        // No endpoint fields; request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Pub/zffs_wzzs");
        execute(1, requestParams, httpResult);
    }
    //获取我的消费钱包里的钱
    public void getMyMoney(final HttpResult httpResult) {
        // Sends only the captured user id, to Zht/getmymoney.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Zht/getmymoney");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }
    //分享商品
    public void shareGoods(final HttpResult httpResult) {
        // No endpoint fields and no user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Fourth/shareGoods");
        execute(1, requestParams, httpResult);
    }
    public void shareOk(final HttpResult httpResult) {
        // Sends the captured user id, unlike shareGoods.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Fourth/shareOk");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }
    public void getIncrements(final HttpResult httpResult) {
        // Sends only the captured user id, to Fourth/increments.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Fourth/increments");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }


    //获取享享值和返利权的列表
    public void getMoneyDetal(int page, int type, final HttpResult httpResult) {
        // type is the caller's integer choice of detail list, paged with page.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Zht/usermoneydetail");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        requestParams.addParameter("type",type);
        execute(1, requestParams, httpResult);
    }

    //查询抵用券
    public void goodScoupon(String goodsId,  final HttpResult httpResult) {
        // goods_id and the captured user id are the only fields.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/goodscoupon");
        requestParams.addParameter("goods_id", goodsId);
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);

    }

    //获取抵用券(详情页)
    public void getCoupon(String couponId, String goodsId,  final HttpResult httpResult) {
        // couponId goes as coupon_id, next to the product id and user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Zht/getCoupon");
        requestParams.addParameter("goods_id", goodsId);
        requestParams.addParameter("coupon_id", couponId);
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);


    }

    //我的抵用券
    public void myCounpon(int type ,String goodsId,  final HttpResult httpResult) {
        // type is an int, and goods_id is sent even when the caller passes null.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Zht/myCoupon");
        requestParams.addParameter("type",type);
        requestParams.addParameter("goods_id", goodsId);
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }

    //查询购物车的抵用券
    public void cartCoupon(String goodStr, final HttpResult httpResult) {
        // goodStr is sent under the name goodstr.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/cartcoupon");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("goodstr",goodStr);
        execute(1, requestParams, httpResult);
    }

    //提现 余额查询
    public void drawindex(int uType, final HttpResult httpResult) {
        // uType goes as utype with the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/drawindex");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype",uType);
        execute(1, requestParams, httpResult);
    }
    //账户提现
    public void withdraw(int uType, String money, String bankId,final HttpResult httpResult) {
        // bankId goes as bank_id; money is text.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/withdraw");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", uType);
        requestParams.addParameter("money",money);
        requestParams.addParameter("bank_id",bankId);
        execute(1, requestParams, httpResult);
    }

    //获取提现的列表
    public void drawlist(int uType, int page, final HttpResult httpResult) {
        // Paged by utype and page.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Zht/drawlist");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype",uType);
        requestParams.addParameter("page",page);
        execute(1, requestParams, httpResult);
    }


    //升级新型门店
    public void upStoreLevel(int uType, final HttpResult httpResult) {
        // uType goes as utype; request code 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/upshops");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("utype", uType);
        execute(1, requestParams, httpResult);
    }

    // 升级新型门店支付成功回调
    public void upshopsSuccess(String total_amount, String out_trade_no, final HttpResult httpResult) {
        // Reports with request code 0, unlike upStoreLevel, which uses 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api//Zht/upshops_success");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("total_amount", total_amount);
        requestParams.addParameter("out_trade_no", out_trade_no);
        execute(0, requestParams, httpResult);
    }


    //***********************消费券中心********************/

    /**
     * 商家买单
     */

    public void serviceShop(String type, String shopId, int payCode, String money,String profit_per,int cash, final HttpResult httpResult) {
        // A third user of Pay/wymd: it sends no utype, takes type from the caller, adds profit_per
        // and cash, and reports with request code 0.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Pay/wymd");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("shop_id", shopId);
        requestParams.addParameter("pay_code",payCode);
        requestParams.addParameter("money",money);
        requestParams.addParameter("profit_per",profit_per);
        requestParams.addParameter("cash",cash);
        requestParams.addParameter("type",type);
        execute(0, requestParams, httpResult);
    }
   //*****************话费充值**********************
    //话费充值
    public void getRecharge(int Denomination, String phone, final HttpResult httpResult) {
        // Denomination is sent as cardnum; no user id is included.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/telquery");
        requestParams.addParameter("mobile", phone);
        requestParams.addParameter("cardnum", Denomination);
        execute(1, requestParams, httpResult);
        Log.e("确认支付url",""+requestParams);
    }

    // 充值--联合电话充值
    public void getRecharge2(int type, String price,String inprice,  String phone,String payCode, final HttpResult httpResult) {
        // Posts to the same juheapi endpoint as getRecharge3, with only the phone-recharge fields.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/juheapi");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("type", type);
        requestParams.addParameter("price",price);
        requestParams.addParameter("inprice", inprice);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("pay_code", payCode);
        execute(1, requestParams, httpResult);
        // Logged after execute has appended the common fields.
        Log.e("确认支付url",""+requestParams);
    }
    // 充值--联合游戏充值
    public void getRecharge3(int type, String price, String inprice, String phone, String payCode, String game_userid, String cardname, String chargetype, final HttpResult httpResult) {
        // Adds game_userid, cardname and chargetype to the getRecharge2 fields, and reports with
        // code 0 instead of 1.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/juheapi");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("type", type);
        requestParams.addParameter("price", price);
        requestParams.addParameter("inprice", inprice);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("pay_code", payCode);
        requestParams.addParameter("game_userid", cardname);
        requestParams.addParameter("cardname", game_userid);
        requestParams.addParameter("chargetype", chargetype);
        execute(0, requestParams, httpResult);
        Log.e("确认支付url",""+requestParams);
    }
    // 充值记录接口
    public void getRechargeRecord(int page, String type, final HttpResult httpResult) {
        // type is text here and page an int.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/jhorderlist");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("type", type);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }


    // 订单状态
    public void OrdeStatus(int page, String type, final HttpResult httpResult) {
        // Same jhorderlist endpoint and fields as getRechargeRecord.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/jhorderlist");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("type", type);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }
    // 信息全量
    public void OrdeStatus(final HttpResult httpResult) {
        // Overload with no endpoint fields, posting to Zht/getallstation.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/getallstation");
        execute(1, requestParams, httpResult);
    }

    //***********************火车票机票酒店*****************************/


    //获取余票信息
    public void getIVote(String train_date,String from_station,String to_station, final HttpResult httpResult) {
        // The date and the two stations are forwarded as text.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/ticketsquery");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("train_date",train_date);
        requestParams.addParameter("from_station", from_station);
        requestParams.addParameter("to_station",to_station);
        execute(1, requestParams, httpResult);
    }

    //预定火车票接口
    public void SubmitOrder(String train_date,String from_station_code,String to_station_code,String checi,String passengers,
                            String from_station_name,String to_station_name,String orderamount, final HttpResult httpResult) {
        // passengers is text built by the caller; orderamount is a string.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/ticketsubmit");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("train_date",train_date);
        // is_accept_standing is always "yes".
        requestParams.addParameter("is_accept_standing", "yes");
        requestParams.addParameter("from_station_code",from_station_code);
        requestParams.addParameter("to_station_code", to_station_code);
        requestParams.addParameter("checi",checi);
        requestParams.addParameter("passengers",passengers);
        requestParams.addParameter("from_station_name",from_station_name);
        requestParams.addParameter("to_station_name", to_station_name);
        requestParams.addParameter("orderamount", orderamount);
        execute(1, requestParams, httpResult);
        Log.e("预定火车票的接口",""+requestParams);
    }

    //取消预定接口

    public void CpcancelOrder(String orderid, final HttpResult httpResult) {
        // orderid and the captured user id are the only fields.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/ticketscancel");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("orderid", orderid);
        execute(1, requestParams, httpResult);
    }



    //查询当前
    public void TicketInquiries(int currentPage, final HttpResult httpResult) {
        // currentPage is sent as page.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/ticketslist");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page",currentPage);

        execute(1, requestParams, httpResult);
    }

    //查询订单详情
    public void TicketInquiriess(int currentPage,String orderid, final HttpResult httpResult) {
        // The order id is sent as id together with page.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/ticketsdetail");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page",currentPage);
        requestParams.addParameter("id",orderid);
        execute(1, requestParams, httpResult);
    }

    //确认支付做出票用的
    public void Ticketing(String orderid, final HttpResult httpResult) {
        // Posts to Zht/ticketspay with the order id and the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/ticketspay");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("orderid", orderid);
        execute(1, requestParams, httpResult);
        Log.e("出票的接口url",""+requestParams);
    }
    //申请退款接口
    public void Refund(String orderid,String tickets, final HttpResult httpResult) {
        // tickets is caller text that picks the tickets to refund.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/ticketsrefundr");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("orderid", orderid);
        requestParams.addParameter("tickets",tickets);
        execute(1, requestParams, httpResult);
        Log.e("出票的接口url",""+requestParams);
    }
    //*****************************朋友圈******************************/

    //通用的信息
    public void Foneinfo(int currentPage,String id, String type, final HttpResult httpResult) {
        // currentPage goes as page; id and type are text.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/foneinfo");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", currentPage);
        requestParams.addParameter("id", id);
        requestParams.addParameter("type",type);
        execute(1, requestParams, httpResult);
    }

    //提交信息
    public void Addfinfo(String content,String imgs, String pid, String puid, String level,String rid,final HttpResult
            httpResult) {
        // imgs is one string; pid, puid, level and rid are forwarded as text.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/addfinfo");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("content", content);
        requestParams.addParameter("imgs", imgs);
        requestParams.addParameter("pid", pid);
        requestParams.addParameter("puid", puid);
        requestParams.addParameter("level", level);
        requestParams.addParameter("rid", rid);

        execute(1, requestParams, httpResult);
    }
    //点赞
    public void Likefinfo(String user_id, String rid, String islike, final HttpResult
            httpResult) {
        // likeuid is the captured login id, while user_id is the argument.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/likefinfo");
        requestParams.addParameter("likeuid", userID);
        requestParams.addParameter("user_id", user_id);
        requestParams.addParameter("rid", rid);
        requestParams.addParameter("islike", islike);
        execute(1, requestParams, httpResult);
    }
    //*************************抽积分**********************/
//活动页面状态
    public void Luckstatus(final HttpResult httpResult) {
        // Sends only the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/luckstatus");
        requestParams.addParameter("user_id", userID);
        execute(1, requestParams, httpResult);
    }

    //判断用户是否能抽奖
    public void Userlucksta(String serialnum, final HttpResult httpResult) {
        // phone is read from SPUtils on each call, next to the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/userlucksta");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("phone", SPUtils.share().getString("phone"));
        requestParams.addParameter("serialnum", serialnum);

        execute(1, requestParams, httpResult);
    }
    //抽奖接口
    public void Lucksinto(String serialnum, String type, final HttpResult httpResult) {
        // Same phone lookup as Userlucksta, plus type.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/lucksinto");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("phone", SPUtils.share().getString("phone"));
        requestParams.addParameter("serialnum", serialnum);
        requestParams.addParameter("type", type);

        execute(1, requestParams, httpResult);
    }
    //判断是否中奖
    public void Isluck(String serialnum, final HttpResult httpResult) {
        // Same user_id, phone and serialnum fields as Userlucksta, posted to Zht/isluck.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/isluck");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("phone", SPUtils.share().getString("phone"));
        requestParams.addParameter("serialnum", serialnum);
        execute(1, requestParams, httpResult);
    }
    //活动说明
    public void Lucknote(final HttpResult httpResult) {
        // No endpoint fields.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/lucknote");
        execute(1, requestParams, httpResult);
    }
    //提交领奖地址
    public void Luckaddress(String serialnum, String addid, final HttpResult httpResult) {
        // addid selects the stored address; phone is read from SPUtils on each call.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/luckaddress");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("phone", SPUtils.share().getString("phone"));
        requestParams.addParameter("serialnum", serialnum);
        requestParams.addParameter("addid", addid);

        execute(1, requestParams, httpResult);
    }

    //****************抽积分结束******************/

    //获取手机号码对应的用户姓名
    public void getPhoneUserName(String phoneNum, int type, final HttpResult httpResult) {
        // phoneNum goes as mobile, with an int type.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/getname");
        requestParams.addParameter("mobile", phoneNum);
        requestParams.addParameter("type", type);
        execute(1, requestParams, httpResult);
    }

    //体验店转赠
    public void zhuanzeng(String money, String mobile, final HttpResult httpResult) {
        // money and mobile are forwarded as text.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Eleven/agent_to_user");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("money", money);
        requestParams.addParameter("mobile",mobile);
        execute(1, requestParams, httpResult);
    }
    //绑定第三方openid
    public void bindopenid(String openid,String iconurl,String mobile,  final HttpResult httpResult) {
        // No user id; openid, iconurl and mobile form the body.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/bindopenid");
        requestParams.addParameter("openid", openid);
        requestParams.addParameter("iconurl", iconurl);
        requestParams.addParameter("mobile",mobile);
        execute(1, requestParams, httpResult);
    }

    //互转明细
    public void uulist(int page, final HttpResult httpResult) {
        // Paged with the captured user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/uulist");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("page", page);
        execute(1, requestParams, httpResult);
    }

    //用户转赠给另一个用户
    public void uToUser(String toMobile, String number, String type, final HttpResult httpResult) {
        // toMobile goes as mobile and number as num.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/mtom");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("mobile", toMobile);
        requestParams.addParameter("num", number);
        requestParams.addParameter("type", type);
        execute(1, requestParams, httpResult);
    }
    //代理商转赠
    public void giveCode(String toMobile, final HttpResult httpResult) {
        // Sends user_id and mobile only.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/giveCode");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("mobile", toMobile);
        execute(1, requestParams, httpResult);
    }
    public void kaiCode(String toMobile, String code_id,final HttpResult httpResult) {
        // Same giveCode endpoint as giveCode, with an extra code_id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/giveCode");
        requestParams.addParameter("user_id", userID);
        requestParams.addParameter("mobile", toMobile);
        requestParams.addParameter("code_id",code_id);
        execute(1, requestParams, httpResult);
    }

    //获取多个规格
    public void Specifications(int requestCode, final HttpResult httpResult) {
        // No endpoint fields; the caller's request code is passed through.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/goodstype");
        execute(requestCode, params, httpResult);
    }
    //获取某个规格下的规格
    public void specs(int requestCode, String ID, final HttpResult httpResult) {
        // ID is sent as type_id.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/goodspec");
        params.addParameter("type_id",ID);
        execute(requestCode, params, httpResult);
    }
    //获取规格价格
    public void huoqu(int requestCode, String ID,String spec_arr, final HttpResult httpResult) {
        // ID is sent as goods_id and spec_arr as text.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/specinput");
        params.addParameter("goods_id",ID);
        params.addParameter("spec_arr",spec_arr);
        execute(requestCode, params, httpResult);
    }

    /** 生成商品 */
    public void goodsAdd(String spec_type, int requestCode, String goods_id , String banner, String goods_name, String cat_id ,String brand_id, String market_price,String shop_price, String profit_per, String store_count, String is_on_sale, String detail_img, String detail, String item,  final HttpResult httpResult) {
        // Every product field is a string, sent under its own name together with the captured user
        // id; spec_type comes first in the signature but is added last.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/goods_add");
        params.addParameter("user_id", userID);
        params.addParameter("goods_id", goods_id);
        params.addParameter("banner",banner);
        params.addParameter("goods_name",goods_name);
        params.addParameter("cat_id",cat_id);
        params.addParameter("brand_id",brand_id);
        params.addParameter("market_price",market_price);
        params.addParameter("shop_price",shop_price);
        params.addParameter("profit_per",profit_per);
        params.addParameter("store_count",store_count);
        params.addParameter("is_on_sale",is_on_sale);
        params.addParameter("detail_img",detail_img);
        params.addParameter("detail",detail);
        params.addParameter("item",item);
        params.addParameter("spec_type",spec_type);
        execute(requestCode, params, httpResult);
    }

    //获取该店铺下的商品
    public void shopGoods(int requestCode, final HttpResult httpResult) {
        // Sends only the captured user id.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/shop_goods");
        params.addParameter("user_id", userID);
        execute(requestCode, params, httpResult);
    }
    //根据商品id上下架商品
    public void goodsOns(int requestCode,String goods_id,String type, final HttpResult httpResult) {
        // type is caller text, sent with goods_id.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/goods_ons");
        params.addParameter("user_id", userID);
        params.addParameter("goods_id",goods_id);
        params.addParameter("type",type);

        execute(requestCode, params, httpResult);
    }
    //优币转出
    public void briout(int requestCode,String num,String tokenadd,  final HttpResult httpResult) {
        // num and tokenadd are forwarded as text.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/beiout");
        params.addParameter("user_id", userID);
        params.addParameter("num",num);
        params.addParameter("tokenadd",tokenadd);
        execute(requestCode, params, httpResult);
    }
    //优币信息
    public void beiInfo(int requestCode, final HttpResult httpResult) {
        // Sends only the captured user id.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/beiInfo");
        params.addParameter("user_id", userID);
        execute(requestCode, params, httpResult);
    }

    //购买优币
    public void beibuy(int requestCode, String money,String pay_code, String tokenadd, final HttpResult httpResult) {
        // money, pay_code and tokenadd are all text here.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/beibuy");
        params.addParameter("user_id", userID);
        params.addParameter("money", money);
        params.addParameter("pay_code",pay_code);
        params.addParameter("tokenadd",tokenadd);
        execute(requestCode, params, httpResult);
    }
    //提交转账凭证图片
    public void beitransimg(int requestCode,String imgs,  final HttpResult httpResult) {
        // imgs is a single string.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/beitransimg");
        params.addParameter("user_id", userID);
        params.addParameter("imgs",imgs);
        execute(requestCode, params, httpResult);
    }
    //购买优币记录
    public void beitranslist(int requestCode,  final HttpResult httpResult) {
        // Sends only the captured user id.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Zht/beitranslist");
        params.addParameter("user_id", userID);
        execute(requestCode, params, httpResult);
    }

    //********************查违章*****************************

    //根据城市名称或简称获取城市信息
    public void citylist(int requestCode,  String fixname, final HttpResult httpResult) {
        // fixname is the only field; no user id is sent.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Wzdj/citylist");
        params.addParameter("fixname", fixname);
        execute(requestCode, params, httpResult);
    }
    //查询车辆违章信息
    public void querywz(int requestCode,  String carno,String frameno, String enginno,String provinceid, String cityid, final HttpResult httpResult) {
        // No user id; the vehicle and area fields are forwarded as text.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Wzdj/querywz");
        params.addParameter("carno",carno);
        params.addParameter("frameno",frameno);
        params.addParameter("enginno",enginno);
        params.addParameter("provinceid", provinceid);
        params.addParameter("cityid",cityid);
        execute(requestCode, params, httpResult);
    }

    //提交生成订单
    public void submitOrder(int requestCode,  String recordids,String carno, String contactname,String tel, String dirfileno, String dirno, String recordjson,final HttpResult httpResult) {
        // Posts to Wzdj/submitOrder and is separate from the ticket SubmitOrder; recordjson is
        // caller-built text.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Wzdj/submitOrder");
        params.addParameter("user_id", userID);
        params.addParameter("recordids", recordids);
        params.addParameter("carno",carno);
        params.addParameter("contactname",contactname);
        params.addParameter("tel",tel);
        params.addParameter("dirfileno",dirfileno);
        params.addParameter("dirno", dirno);
        params.addParameter("recordjson",recordjson);
        execute(requestCode, params, httpResult);

    }

    //上传缴费凭证
    public void imgupload(int requestCode,  String userorderid,String ownername, String files, final HttpResult httpResult) {
        // files is a string, not a file part.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Wzdj/imgupload");
        params.addParameter("user_id", userID);
        params.addParameter("userorderid", userorderid);
        params.addParameter("ownername",ownername);
        params.addParameter("files",files);
        execute(requestCode, params, httpResult);

    }

    //支付订单接口（现在支付）
    public void nowpay(int requestCode,  String userorderid,String pay_code, final HttpResult httpResult) {
        // pay_code is text here.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Wzdj/nowpay");
        params.addParameter("user_id", userID);
        params.addParameter("userorderid", userorderid);
        params.addParameter("pay_code",pay_code);
        execute(requestCode, params, httpResult);

    }
    //缴费订单列表
    public void orderLists(int requestCode, final HttpResult httpResult) {
        // Sends only the captured user id.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Wzdj/orderList");
        params.addParameter("user_id", userID);
        execute(requestCode, params, httpResult);
    }

    //缴费订单详情（单个订单号）
    public void orderDetail(int requestCode,  String userorderid, final HttpResult httpResult) {
        // userorderid selects the order; user_id comes from the captured login id.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/Wzdj/orderDetail");
        params.addParameter("user_id", userID);
        params.addParameter("userorderid", userorderid);
        execute(requestCode, params, httpResult);
    }

    //***************第三方登录*************

    //通过openID请求用户信息
    public void userbyopenid(int requestCode,  String openid, final HttpResult httpResult) {
        // Only openid is sent; no user id.
        RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Zht/userbyopenid");
        requestParams.addParameter("openid", openid);
        execute(requestCode, requestParams, httpResult);
    }


}
