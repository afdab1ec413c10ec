/*
 * Collects the shop server's HTTP endpoint addresses as named string constants, so other code can
 * refer to an endpoint by name instead of repeating its address. Apart from one empty entry, every
 * member is a complete absolute URL literal. None is built from the URL_API or URL_PRE prefixes,
 * so the host and path prefix are written out in full in each entry. The interface holds no
 * mutable state and needs no call order. Entries are grouped loosely by the controller segment
 * after Api, such as Zht, User1, JftxUser3, Pay and Pub.
 */
package com.belvodex.http;

/**
 * Fields declared in an interface are implicitly public, static and final. Each one here is
 * initialised from a string literal, which makes it a compile-time constant. The Java compiler
 * copies such values into every class that reads them, so classes using an address must be
 * recompiled after it changes here, or they keep the old text.
 */
public interface URLConstant {


    /**
     * 接口 URL 前缀
     */
     String URL_API = "http://www.shop-server.example/index.php/Api/";
    /**
     * URL 前缀
     */
     String URL_PRE = "http://www.shop-server.example/";





    /**
     * Starts the Zht controller group, whose entries all share the .../index.php/Api/Zht/ path.
     * The constant is named in lower case, unlike its neighbours, but Java treats it exactly like
     * the others.
     */
    String userbyopenid = "http://www.shop-server.example/index.php/Api/Zht/userbyopenid";//根据openid获取登录信息
    String CART_COUPON = "http://www.shop-server.example/index.php/Api/Zht/cartcoupon";//获取商城购物车优惠券
    String GOODS_COUPON = "http://www.shop-server.example/index.php/Api/Zht/goodscoupon";//获取专属商品优惠券
    /**
     * Several literals, this one included, have a doubled slash after Api. They are different
     * strings from their single-slash forms. For example, URL_API + "Zht/myCoupon" yields
     * .../Api/Zht/myCoupon, which does not equal this value under String.equals.
     */
    String MY_COUPON = "http://www.shop-server.example/index.php/Api//Zht/myCoupon";//我的优惠券列表
    /**
     * By its comment this is the success report for aggregated payment. The payment request itself
     * is ZHT_JUHEAPI a few lines down, under the same Zht controller.
     */
    String JUHE_SUCCESS = "http://www.shop-server.example/index.php/Api/Zht/juhe_success";//聚合支付成功接口
    String ZHT_TELQUERY = "http://www.shop-server.example/index.php/Api/Zht/telquery";//手机号查询
    String ZHT_JHORDERLIST = "http://www.shop-server.example/index.php/Api/Zht/jhorderlist";//获取聚合返回的订单列表
    String ZHT_GETALLSTATION = "http://www.shop-server.example/index.php/Api/Zht/getallstation";//获取所有联盟地区
    String ZHT_ORDERSTA = "http://www.shop-server.example/index.php/Api/Zht/ordersta";//订单状态查询
    String ZHT_LUCKSTATUS = "http://www.shop-server.example/index.php/Api/Zht/luckstatus";//获取幸运列表
    String ZHT_ISLUCK = "http://www.shop-server.example/index.php/Api/Zht/isluck";//获取是否中实物奖
    String ZHT_LUCKADDRESS = "http://www.shop-server.example/index.php/Api/Zht/luckaddress";//获奖地址
    String ZHT_LUCKSINTO = "http://www.shop-server.example/index.php/Api/Zht/lucksinto";//幸运抽奖信息
    String ZHT_USERLUCKSTA = "http://www.shop-server.example/index.php/Api/Zht/userlucksta";//用户中奖状态
    String ZHT_LUCKNOTE = "http://www.shop-server.example/index.php/Api/Zht/lucknote";//申请备注

    /**
     * Aggregated payment request endpoint. Its success counterpart is JUHE_SUCCESS near the top of
     * the Zht group.
     */
    String ZHT_JUHEAPI = "http://www.shop-server.example/index.php/Api/Zht/juheapi";//聚合支付接口
    String ZHT_FONEINFO = "http://www.shop-server.example/index.php/Api/Zht/foneinfo";//手机号码归属地

    /**
     * Starts the User1 controller group. Entries in this group still stand on their own as full
     * literals, so moving one to another controller means editing its path text directly.
     */
    String FAVORITES_GOODS = "http://www.shop-server.example/index.php/Api/User1/favorites_goods";//收藏列表
    String FAVORITES_SJ = "http://www.shop-server.example/index.php/Api/User1/favorites_sj";//收藏店铺
    String XIAO_XI = "http://www.shop-server.example/index.php/Api/User1/xiao_xi";//消息列表
    String XIAO_INFO = "http://www.shop-server.example/index.php/Api/User1/xiao_info";//消息详情
    String ADDRESS = "http://www.shop-server.example/index.php/Api/User1/address";//地址
    /**
     * Holds exactly the same string as ADDRESS on the line above. Both names reach one server
     * address, so changing one without the other splits them.
     */
    String ADDRESS_LIST = "http://www.shop-server.example/index.php/Api/User1/address";//地址列表
    String ADDRESS_DEL = "http://www.shop-server.example/index.php/Api/User1/address_del";//删除地址
    String ADDRESS_ADD = "http://www.shop-server.example/index.php/Api/User1/address_add";//添加地址
    String ADDRESS_EDIT = "http://www.shop-server.example/index.php/Api/User1/address_edit";//编辑地址信息
    String KEFU = "http://www.shop-server.example/index.php/Api/User1/kefu";//联系客服列表
    String YFJF = "http://www.shop-server.example/index.php/Api/User1/yfjf";//生成订单
    /**
     * Sits among the User1 entries but points at the JftxUser3 controller. YFJF, just above it,
     * points at User1.
     */
    String YFJF_PAGE = "http://www.shop-server.example/index.php/Api/JftxUser3/yfjfpage";
    String COLLECT_PRODUCT = "http://www.shop-server.example/index.php/Api/User1/sc_goods";//收藏商品
    /**
     * Adding a favourite goes to User1/sc_goods while cancelling goes to User2/qxspsc. The two
     * live on different controllers, and neither path can be derived from the other.
     */
    String COLLECT_PRODUCT_CANCEL = "http://www.shop-server.example/index.php/Api/User2/qxspsc";//取消收藏商品
    String GET_PHONE_CODE = "http://www.shop-server.example/index.php/Api/User1/get_phone_code";//获取验证码
    String SHENQING_SHOPS = "http://www.shop-server.example/index.php/Api/JftxUser3/up_shops";//申请商铺
    String UP_SHOPS = "http://www.shop-server.example/index.php/Api/JftxUser3/up_s_shops";
    String UP_AGENT = "http://www.shop-server.example/index.php/Api/JftxUser3/up_agent";
    /**
     * Forgot-password endpoint f_password. FIND_PASSWORD further down uses the different path
     * find_password, so the two names reach different addresses.
     */
    String FORGET_PWD = "http://www.shop-server.example/index.php/Api/JftxUser3/f_password";//忘记密码
    String USER_LOGIN = "http://www.shop-server.example/index.php/Api/JftxUser3/login";//登陆
    String USER_FANS_FANS = "http://www.shop-server.example/index.php/Api/JftxUser3/user_fans_fens";//用户粉丝列表（粉丝）
    String USER_REG = "http://www.shop-server.example/index.php/Api/JftxUser3/reg";//注册
    String USER_FANS = "http://www.shop-server.example/index.php/Api/JftxUser3/user_fans";//用户粉丝列表（）
    String SHOP_INFO = "http://www.shop-server.example/index.php/Api/JftxUser3/shopinfo";//商铺信息
    String USER_DETAILS_UPDATA = "http://www.shop-server.example/index.php/Api/JftxUser3/user_details_upd";//修改用户详情
    String HOME_INDEX = "http://www.shop-server.example/index.php/Api/JftxUser3/app_index";//首页接口
    String GET_HOME_DATA = "http://www.shop-server.example/index.php/Api/JftxUser3/zye";//首页数据
    String PAY_PASSWORD = "http://www.shop-server.example/index.php/Api/JftxUser3/pay_password";//支付密码修改
    String BANK = "http://www.shop-server.example/index.php/Api/JftxUser3/bank";//银行卡绑定列表
    String ADD_BANK = "http://www.shop-server.example/index.php/Api/JftxUser3/add_bank";//添加银行卡信息
    /**
     * Lives in the JftxUser3 block but points at Zht, written with a doubled slash after Api.
     * USER_MONEY_DETAIL on the next line has the same form.
     */
    String USER_MONEY_INFO = "http://www.shop-server.example/index.php/Api//Zht/getmymoney";//个人资产页面
    String USER_MONEY_DETAIL = "http://www.shop-server.example/index.php/Api//Zht/usermoneydetail";//个人资产明细
    String PASSWORD_UPD = "http://www.shop-server.example/index.php/Api/JftxUser3/password_upd";//修改密码（获取验证码后修改）
    String WITHDRAW = "http://www.shop-server.example/index.php/Api/Zht/withdraw";//提现接口
    String USER_DETAILS = "http://www.shop-server.example/index.php/Api/JftxUser3/user_details";//用户详情
    String SHOP_SHOU = "http://www.shop-server.example/index.php/Api/JftxUser3/shou_yi";//商户收益页面
    String FHQ_LIST = "http://www.shop-server.example/index.php/Api/JftxUser3/fhq_list";//专属商城返还券页面
    String FHQ = "http://www.shop-server.example/index.php/Api/JftxUser3/fhq";//专属商城返还券-确认转入商城
    String FHQ_INFO = "http://www.shop-server.example/index.php/Api/JftxUser3/fhq_info";//专属商城返还券-欲返还商户列表
    String MY_SHOP_LIST = "http://www.shop-server.example/index.php/Api/JftxUser3/user_fans_shop";//我的商铺_欲返还商户列表
    /**
     * By its comment the server decides from this call whether the user is an agent. SJ_CENTER
     * plays the same role for the merchant centre.
     */
    String AGENT_CENTER = "http://www.shop-server.example/index.php/Api/JftxUser3/to_d_index";//代理中心 判断用户是否是代理
    String SHOP_SY_DETAIL = "";
    String AGENT_SHOU = "http://www.shop-server.example/index.php/Api/JftxUser3/d_shou";//代理收益
    String YEMX = "http://www.shop-server.example/index.php/Api/JftxUser3/zhyemx";//余额明细
    String AGENT_SHOPS_LIST = "http://www.shop-server.example/index.php/Api/JftxUser3/qxsjlb";//区县商家列表
    String USER_FANS_INFO = "http://www.shop-server.example/index.php/Api/JftxUser3/user_fans_info";//粉丝详情
    String UPLOAD_HEAD = "http://www.shop-server.example/index.php/Api/JftxUser3/upload_head";//上传头像
    String AGENT_SHOP_DETAIL = "http://www.shop-server.example/index.php/Api/JftxUser3/qisjmx";//区县商家明细
    String VERIFY_PAY_PWD = "http://www.shop-server.example/index.php/Api/JftxUser3/yz_pwd";//复核密码
    String SJ_CENTER = "http://www.shop-server.example/index.php/Api/JftxUser3/to_s_index";//商家中心
    String FIND_PASSWORD = "http://www.shop-server.example/index.php/Api/JftxUser3/find_password";//忘记密码
    String IS_IDENTITY_VERIFY = "http://www.shop-server.example/index.php/Api/JftxUser3/pdsmrz";//判断是否实名认证
    String IS_SET_PAY_PWD = "http://www.shop-server.example/index.php/Api/JftxUser3/pdzfmm";//判断是否设置支付密码
    /**
     * Same string as FIND_PASSWORD. Finding the login password and finding the pay password
     * therefore hit one address, and any difference between them has to come from the request
     * parameters.
     */
    String FIND_PAY_PASSWORD = "http://www.shop-server.example/index.php/Api/JftxUser3/find_password";//找回支付密码
    String SUBFORM = "http://www.shop-server.example/index.php/Api/JftxUser3/subform";//提交表单
    /**
     * Starts a run of request and success-report pairs sharing the Pay controller. Others include
     * CART_SJ_PAY with CART_SJ_PAY_SUCCESS, WYMD with WYMD_SUCCESS, SUBFORM_PAY with SJBD_SUCCESS,
     * BUY_MEMEBER with UP_SUCCESS, and XFCZ with XFCZ_SUCCESS.
     */
    String STORE_PAY = "http://www.shop-server.example/index.php/Api//Pay/now_sj_pay";//商家报单
    String STORE_PAY_SUCCESS = "http://www.shop-server.example/index.php/Api//Pay/now_sj_pay_success";//商家报单支付成功
    String CART_SJ_PAY = "http://www.shop-server.example/index.php/Api//Pay/cart_sj_pay";//购物车商家报单
    String CART_SJ_PAY_SUCCESS = "http://www.shop-server.example/index.php/Api//Pay/cart_sj_pay_success";//购物车商家报单支付成功
    /**
     * Request half of a pair under Zht rather than Pay. Its success counterpart is
     * STORE_TKPAY_SUCCESS on the next line.
     */
    String STORE_TKFORPAY = "http://www.shop-server.example/index.php/Api/Zht/tkforpay";
    String STORE_TKPAY_SUCCESS = "http://www.shop-server.example/index.php/Api/Zht/tkpay_success";
    /**
     * Starts entries on the Pub controller, each written with a doubled slash after Api. This form
     * recurs through the file, for example in GOODS_INFO, GOODS_GG and JIE_SUAN.
     */
    String ORDER_LIST = "http://www.shop-server.example/index.php/Api//Pub/order";//订单列表
    String CANCEL_ORDER = "http://www.shop-server.example/index.php/Api//Pub/remove_order";//取消订单
    String APP_INDEX = "http://www.shop-server.example/index.php/Api//Pub/app_index";//首页
    String CART_BUY = "http://www.shop-server.example/index.php/Api//Pub/cart_buy";//购物车结算
    String BDBL = "http://www.shop-server.example/index.php/Api/Pay/bdbl";//补单报量
    String INCREMENTS = "http://www.shop-server.example/index.php/Api//Fourth/increments";//红包赠送区域
    String WORDS = "http://www.shop-server.example/index.php/Api//Pub/zffs_wzzs";//我要反馈的文字详情
    String WYMD = "http://www.shop-server.example/index.php/Api/Pay/wymd";//我要买单
    String WYMD_SUCCESS = "http://www.shop-server.example/index.php/Api/Pay/wymd_success";//我要买单支付成功
    String SUBFORM_PAY = "http://www.shop-server.example/index.php/Api//Pay/sjbd";//商家补单支付
    String SJBD_SUCCESS = "http://www.shop-server.example/index.php/Api/Pay/sjbd_success";//商家补单支付成功
    String SUBFORM_SHOP = "http://www.shop-server.example/index.php/Api/JftxUser3/subform_total";//报单商家总计
    String SUBFORM_SHOPS = "http://www.shop-server.example/index.php/Api/JftxUser3/subform_shops";//报单商家列表接口
    /**
     * Pub/now_buy and the next entry, Pub/now_pay, pair an instant-purchase order step with its
     * payment step, going by their comments.
     */
    String ORDER_2 = "http://www.shop-server.example/index.php/Api//Pub/now_buy";//立即购买
    String BUY_NOW = "http://www.shop-server.example/index.php/Api//Pub/now_pay";//立即购买支付
    /**
     * The doubled slash here falls between the host and index.php, not after Api. The literal is
     * therefore .../shop-server.example//index.php/Api/Pay/up_member.
     */
    String BUY_MEMEBER = "http://www.shop-server.example//index.php/Api/Pay/up_member";//微信支付购买会员接口
    String UP_SUCCESS = "http://www.shop-server.example//index.php/Api/Pay/up_success";//购买会员支付成功
    String GRZX_INDEX = "http://www.shop-server.example/index.php/Api/Personal/grzx_index";//个人中心首页
    String XFCZ = "http://www.shop-server.example/index.php/Api//Pay/pay";//购买会员支付宝
    String XFCZ_SUCCESS = "http://www.shop-server.example/index.php/Api/Pay/pay_success";//购买会员支付宝支付成功
    String TXMX = "http://www.shop-server.example/index.php/Api/User1/txmx";//提现明细
    String SJ_SUB_LIST = "http://www.shop-server.example/index.php/Api/JftxUser3/sj_sub_list";//日分摊-日让利
    String SJ_JF_LIST = "http://www.shop-server.example/index.php/Api/Eleven/rangli_log";//日生活币-日区块积分
    String XFZ_SUB_LIST = "http://www.shop-server.example/index.php/Api/JftxUser3/xfz_sub_list";//日报单消费券
    String TODAY_REBATE = "http://www.shop-server.example/index.php/Api/JftxUser3/day_shou";//今日返利
    String MONTH_REBATE = "http://www.shop-server.example/index.php/Api/JftxUser3/bysy";//本月返利
    String ZHYE = "http://www.shop-server.example/index.php/Api//Index/zhyeny";
    /**
     * Home page endpoint on the Shouye controller. HOME_INDEX, GET_HOME_DATA and APP_INDEX above
     * use other controllers for home page data.
     */
    String SY_INDEX = "http://www.shop-server.example/index.php/Api/Shouye/sy_index";//首页的本月返利
    String GOODS_INFO = "http://www.shop-server.example/index.php/Api//Pub/goodsinfo";//商品信息
    String GOODS_INFO_WEB = "http://www.shop-server.example//index.php/Mobile/Goods/goodsInfo/id/";//商品详情网页
    String GOODS_DETAIL_HEAD_URL = "http://www.shop-server.example//index.php/Mobile/Goods/goodsApp/id/";//商品详情网页
    /**
     * Unlike the two entries above, this one ends in a query string. Appending 42 yields
     * .../goodsInfo?id=42, a query parameter rather than a path segment.
     */
    String SHARE_GOODS_FINFO = "http://www.shop-server.example//index.php/Mobile/Goods/goodsInfo?id=";//分享商品网页
    String GOODS_GG = "http://www.shop-server.example/index.php/Api//Pub/spec";//获取商品规格
    /**
     * Adds to the cart through Pub/add_car. ADD_TO_SHOPCAR further down adds through
     * User2/add_cart, a separate endpoint with a different path.
     */
    String ADD_TO_SHOP_CART = "http://www.shop-server.example/index.php/Api//Pub/add_car";//添加商品到购物车
    String SEARCH_GOODS = "http://www.shop-server.example/index.php/Api/User1/search_goods";//搜索商品
    String SPFL_LIST = "http://www.shop-server.example/index.php/Api/User1/search_cate";//搜索分类
    String SEARCH_SHOP = "http://www.shop-server.example/index.php/Api/User2/search_shop";//搜索商铺产业选项
    String SEARCH_SHOP_BY_INDUSTY = "http://www.shop-server.example/index.php/Api/User2/search_shop1";//搜索商铺城市选项
    /**
     * Ends in search_shop1 like SEARCH_SHOP_BY_INDUSTY, but under JftxUser3 instead of User2. The
     * host is also followed by a doubled slash, so the two strings reach different endpoints.
     */
    String SEARCH_SHOP_1 = "http://www.shop-server.example//index.php/Api/JftxUser3/search_shop1";//搜索商铺
    String SHOPINFO_LBT = "http://www.shop-server.example/index.php/Api/User2/shopinfo_lbt";//商铺首页轮播图
    /**
     * Starts the Wzdj controller group: submitting, listing, detailing and paying booking orders,
     * plus a city list and image upload.
     */
    String SUDMITORDER = "http://www.shop-server.example/index.php/Api/Wzdj/submitOrder";//提交预约单
    String ORDERLIST = "http://www.shop-server.example/index.php/Api/Wzdj/orderList";//预约单列表
    String ORDERDETAIL = "http://www.shop-server.example/index.php/Api/Wzdj/orderDetail";//预约单详情
    String NOWPAY = "http://www.shop-server.example/index.php/Api/Wzdj/nowpay";//预约商城支付
    String CITYLIST = "http://www.shop-server.example/index.php/Api/Wzdj/citylist";//城市站点列表
    String IMGUPLOAD = "http://www.shop-server.example/index.php/Api/Wzdj/imgupload";//上传图片
    String QUERYWZ = "http://www.shop-server.example/index.php/Api/Wzdj/querywz";
    String USE_LIST = "http://www.shop-server.example/index.php/Api/Zht/codeuselist";//有效券详情
    String CODE_LIST = "http://www.shop-server.example/index.php/Api/Zht/codelist";//幸运券列表
    String GIVE_CODE = "http://www.shop-server.example/index.php/Api/Zht/giveCode";//讲幸运券绑定给用户
    String  AGENT_SHOP_SEARCH = "http://www.shop-server.example/index.php/Api/JftxUser3/qixia_search";
    String SJPJLB = "http://www.shop-server.example/index.php/Api//User2/sjpjlb";//商家评价列表
    String GOODSTYPE = "http://www.shop-server.example/index.php/Api/Zht/goodstype";//斗币商品分类
    String GOODSSPEC = "http://www.shop-server.example/index.php/Api/Zht/goodspec";//规格列表
    String SPECINPUT = "http://www.shop-server.example/index.php/Api/Zht/specinput";//提交规格
    String GOODS_ADD = "http://www.shop-server.example/index.php/Api/Zht/goods_add";//发布斗币商品
    String GOODS_ONS = "http://www.shop-server.example/index.php/Api/Zht/goods_ons";
    /**
     * Same string as GETNAMEBYMOBILE further down. Both names resolve to Zht/getname.
     */
    String NAME = "http://www.shop-server.example/index.php/Api/Zht/getname";//获取信息
    String BRIOUT = "http://www.shop-server.example/index.php/Api/Zht/beiout";//贝转出
    /**
     * Starts the store home page sections served by the Index controller, each with its own
     * g_index_ path. STORE_CAINIXIHUAN is the exception and uses Index/page.
     */
    String STORE_XPSS = "http://www.shop-server.example/index.php/Api/Index/g_index_xpss";
    String STORE_RXSP = "http://www.shop-server.example/index.php/Api/Index/g_index_rxsp";
    String STORE_CAINIXIHUAN = "http://www.shop-server.example/index.php/Api/Index/page";
    String STORE_JPTJ = "http://www.shop-server.example/index.php/Api/Index/g_index_jptj";
    String STORE_LBT = "http://www.shop-server.example/index.php/Api/Index/g_index_lbt";
    String G_INDEX_RQSP = "http://www.shop-server.example/index.php/Api/Index/g_index_rqsp";
    String JFZYE = "http://www.shop-server.example/index.php/Api/JftxUser3/jfzye";//查询积分通兑券索引
    /**
     * By its comment this returns the settlement model when checkout is pressed. CART_BUY above is
     * the Pub endpoint for cart checkout itself.
     */
    String JIE_SUAN = "http://www.shop-server.example/index.php/Api//Pub/cart_pay";//点击结算，获取结算模型
    String  YETX = "http://www.shop-server.example/index.php/Api/JftxUser3/yetx";//余额提现申请
    /**
     * County and town lists share the Pub ssx_ prefix with the province and city lists further
     * down. Together the four form a province, city, county, town series: ssx_sh, ssx_s, ssx_x,
     * ssx_z.
     */
    String COUNTY = "http://www.shop-server.example/index.php/Api//Pub/ssx_x";//县级
    String TOWN = "http://www.shop-server.example/index.php/Api//Pub/ssx_z";//镇级
    String CODE_UP = "http://www.shop-server.example/index.php/Api/Zht/codeup";//上传视频
    String DRAWLIST = "http://www.shop-server.example/index.php/Api//Zht/drawlist";//美拍号列表
    String DRAWINDEX= "http://www.shop-server.example/index.php/Api/Zht/drawindex";//抽奖
    String GETNAMEBYMOBILE= "http://www.shop-server.example/index.php/Api/Zht/getname";//获取手机用户名
    String U_TO_USER = "http://www.shop-server.example/index.php/Api/Zht/mtom";
    String ZHT_ADDFINFO = "http://www.shop-server.example/index.php/Api/Zht/addfinfo";
    String BEIINFO = "http://www.shop-server.example/index.php/Api/Zht/beiInfo";
    String TXTJ = "http://www.shop-server.example/index.php/Api/JftxUser3/tx";//提现
    String DLQY = "http://www.shop-server.example/index.php/Api//JftxUser3/dlqy";//代理区域
    /**
     * A Mobile module page that ends with an order_id path segment. Appending an order id such as
     * 7 gives .../Mobile/User/express/order_id/7.
     */
    String WU_LIU = "http://www.shop-server.example//index.php/Mobile/User/express/order_id/";//物流
    String LJJL = "http://www.shop-server.example/index.php/Api/JftxUser3/dfjf";//累计转让
    String MY_SHOP_INFO = "http://www.shop-server.example/index.php/Api/User1/up_up_shops";//我的商铺信息
    String GET_ACCOUNT_BALANCE = "http://www.shop-server.example/index.php/Api/JftxUser3/zyene";//查询账户余额
    String UPLOAD_SHOPS = "http://www.shop-server.example/index.php/Api/User1/upload_shop";//上传图片
    /**
     * Differs from UPLOAD_SHOPS above only by the doubled slash after Api. UPLOAD_SHOPS_2 targets
     * upload_shops, with a trailing s, which is another path.
     */
    String UPLOAD_SHOP = "http://www.shop-server.example/index.php/Api//User1/upload_shop";//上传图片
    String UPLOAD_SHOPS_2 = "http://www.shop-server.example/index.php/Api/User1/upload_shops";//上传图片
    /**
     * Despite its name this is the delete-shop-image endpoint, del_shop_img, not an upload.
     */
    String UPLOAD_SHOPS_3 = "http://www.shop-server.example/index.php/Api/User1/del_shop_img";//删除商铺图片
    String UPLOAD_SHOPS_UPDATE = "http://www.shop-server.example/index.php/Api/User1/upload_shops_update";//更新商铺图片
    /**
     * Starts the User2 cart endpoints: delete, add and list. Together they cover cart contents
     * independently of the Pub cart_buy and cart_pay checkout entries.
     */
    String DEL_CART_PRODUCT = "http://www.shop-server.example/index.php/Api/User2/cart_del";//删除购物车中的商品
    String ADD_TO_SHOPCAR = "http://www.shop-server.example/index.php/Api/User2/add_cart";//添加商品到购物车
    String CART_LIST = "http://www.shop-server.example/index.php/Api/User2/cart_list";//购物车列表
    String REPLACE_PHONE = "http://www.shop-server.example/index.php/Api/Eleven/change_mobile";//修改手机号码
    /**
     * Both upgrade entries go to the Eleven controller, amt_agt_u here and amt_s_u on the next
     * line. Their existing comments are identical, so the path is what tells them apart.
     */
    String ZHUAN_HUAN = "http://www.shop-server.example/index.php/Api/Eleven/amt_agt_u";//升级
    String ZHUAN_HUAN1 = "http://www.shop-server.example/index.php/Api/Eleven/amt_s_u";//升级
    String CHANGE_AREA = "http://www.shop-server.example/index.php/Api/Eleven/change_area";//修改所在地
    String MODIFY_CUSTOMER_ADDRESS = "http://www.shop-server.example/index.php/Api/User1/address_update";//修改收货地址
    String  AGENT_TO_USER= "http://www.shop-server.example/index.php/Api/Eleven/agent_to_user";//代理转用户
    String SERVICE_SHOP = "http://www.shop-server.example/index.php/Api/Pay/serviceshop";//记录服务店ID
    String ME_FEEDBACK = "http://www.shop-server.example/index.php/Api//Personal/grzx_lyfk";//个人中心意见反馈
    String SHARE_OK = "http://www.shop-server.example/index.php/Api//Fourth/shareOk";//分享结果
    String EVALUATE = "http://www.shop-server.example/index.php/Api//Pub/evaluate";//发表评价
    String HELP_CENTER = "http://www.shop-server.example/index.php/Api/JftxUser3/bang";//帮助中心
    String HELP_CENTER_INFO = "http://www.shop-server.example/index.php/Api/JftxUser3/bang_info";//帮助中心详情
    /**
     * The controller segment here is written in lower case, index, while other entries use Index.
     * The literal is sent exactly as written.
     */
    String APP_LOAD = "http://www.shop-server.example/index.php/Api/index/app_load1";//加载页
    String SPPJLB = "http://www.shop-server.example/index.php/Api//Pub/evaluate_list";//商品评价列表
    String SHAREGOODS = "http://www.shop-server.example/index.php/Api//Fourth/shareGoods";//分享得红包
    /**
     * Pub/shi, written with a single slash, is a separate endpoint from the ssx_s city list in
     * CITY on the next line.
     */
    String CITY_OF_COUNTRY = "http://www.shop-server.example/index.php/Api/Pub/shi";//城市列表
    String CITY = "http://www.shop-server.example/index.php/Api//Pub/ssx_s";//城市列表
    String PROVINCE = "http://www.shop-server.example/index.php/Api//Pub/ssx_sh";//省份列表
    String SJPJ = "http://www.shop-server.example/index.php/Api//Pub/shop_evaluate";//商家评价
    String SHOPINFO_GOODS = "http://www.shop-server.example/index.php/Api//Shop/shop_goods";//商品信息
    String TUI_HUO = "http://www.shop-server.example/index.php/Api//Pub/return_order_sub";//退货
    String CONFIRM_SHOUHUO = "http://www.shop-server.example/index.php/Api//Pub/confirm_order";//确认收货
    String UP_STORE_LEVEL = "http://www.shop-server.example/index.php/Api/Zht/upshops";//提交升级申商家资料
    String UPSHOPS_SUCCESS = "http://www.shop-server.example/index.php/Api//Zht/upshops_success";//提交升级申商家资料成功
    String SHOP_GOODS = "http://www.shop-server.example/index.php/Api/Zht/shop_goods";//商铺商品
    String CONSUME_RECHAGE = "http://www.shop-server.example/index.php/Api/JftxUser3/jfsdcz";//限制充值金额
    String NEAR_SHOP = "http://www.shop-server.example/index.php/Api//near/near_index";//附近商家页面
    String NEAR_SHOP_GET_MORE = "http://www.shop-server.example/index.php/Api//near/near_more";//点击更多
    String GET_COUPON = "http://www.shop-server.example/index.php/Api//Zht/getCoupon";//获取优惠券
    String GOODS_TYPE = "http://www.shop-server.example/index.php/Api/Index/goods_type";//商品分类
    /**
     * Same string as SPFL_LIST. Both names resolve to User1/search_cate.
     */
    String GOODS_TYPE_ZI = "http://www.shop-server.example/index.php/Api/User1/search_cate";//商品分类
    String GOODS_CATE = "http://www.shop-server.example/index.php/Api//Zht/goodsCate";//商品分类
    String QIXIA_SHOP = "http://www.shop-server.example/index.php/Api/JftxUser3/qixia_shop";//获取区县商家
    String QIXIA_SHOP_LIST = "http://www.shop-server.example/index.php/Api/JftxUser3/qu_qixia_shops";//代理区域商家列表
    String QCODE = "http://www.shop-server.example/index.php/Api/JftxUser3/qrcode";//获取二维码
    String BINDOPENID = "http://www.shop-server.example/index.php/Api/Zht/bindopenid";//绑定手机登录
    String WANT_PAY_SHOP = "http://www.shop-server.example/index.php/Api/JftxUser3/wymd";//我要买单
    String BEIBUY = "http://www.shop-server.example/index.php/Api/Zht/beibuy";//提交贝
    String BEITRANSLIST = "http://www.shop-server.example/index.php/Api/Zht/beitranslist";//贝转账列表
    String BEITRANSIMG = "http://www.shop-server.example/index.php/Api/Zht/beitransimg";//上传贝转账图片
    /**
     * The only entry on the User3 controller, with a doubled slash after the host.
     */
    String APP_UPDATE = "http://www.shop-server.example//index.php/Api/User3/up_app";//版本更新
    String G_INDEX_ZPRM = "http://www.shop-server.example/index.php/Api/index/g_index_zptm";
    String ZHT_LIKEFINFO = "http://www.shop-server.example/index.php/Api/Zht/likefinfo";


    //机票参数
    String ZHT_TICKETSDETAIL = "http://www.shop-server.example/index.php/Api/Zht/ticketsdetail";
    /**
     * Part of the flight ticket group under Zht, which begins with ZHT_TICKETSDETAIL just above.
     * The group covers querying, submitting, paying, listing, checking status, cancelling and
     * refunding.
     */
    String ZHT_TICKETSQUERY = "http://www.shop-server.example/index.php/Api/Zht/ticketsquery";//机票航班参数
    String ZHT_TICKETSPAY = "http://www.shop-server.example/index.php/Api/Zht/ticketspay";//机票支付接口
    String ZHT_TICKTSUBMIT = "http://www.shop-server.example/index.php/Api/Zht/ticketsubmit";//机票下单接口
    String ZHT_TICKETSLIST = "http://www.shop-server.example/index.php/Api/Zht/ticketslist";//机票列表
    String ZHT_TICKETSORDERSTA = "http://www.shop-server.example/index.php/Api/Zht/ticketsordersta";//机票订单查询
    String ZHT_TICKETSCANCEL = "http://www.shop-server.example/index.php/Api/Zht/ticketscancel";//机票订单取消
    /**
     * Last endpoint in the interface. A new address added below it must also be a full literal,
     * since no entry here derives from a shared prefix.
     */
    String ZHT_TICKTSREFUNDR = "http://www.shop-server.example/index.php/Api/Zht/ticketsrefundr";//机票退票

}
