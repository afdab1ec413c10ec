/*
 * Shows one product's detail page: price, stock, sales, banner images, store info and favourite
 * state, plus a bottom dialog for choosing specifications and a quantity before buying or adding
 * to the cart. onCreateView builds the dialog, then starts three requests: specifications, product
 * details and a phone number. Their callbacks fill the shared fields that the click handlers read
 * later. When a specification is tapped, oncilck joins the chosen item ids into a sorted key and
 * looks it up in the price table that loadGuiGe filled. That sets keyForPricez and price, which
 * buyNow2 and addToShopCar send to the server.
 */
package com.belvodex.activity.store.goodsinfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.activity.store.ConfirmOrderActivity;
import com.belvodex.activity.store.adapter.GuiGeAdapter;
import com.belvodex.adapter.BannerImageLoader2;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.customeviews.YhqDialog;
import com.belvodex.entity.ComfirmOrderData;
import com.belvodex.entity.GoodInfoData;
import com.belvodex.entity.Goods;
import com.belvodex.entity.GuiGeData;
import com.belvodex.entity.GuiGeFenleiData;
import com.belvodex.entity.SPGGPriceData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.belvodex.utils.umutils.UMShareUtils;
import com.belvodex.utils.umutils.ZQUMShareListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductFragment extends Fragment implements GuiGeAdapter.onTagItemClick
{

	/**
	 * Bundle key under which newInstance stores the Goods and onCreateView reads it back.
	 */
	public static String GOODS = "goods";

	@BindView(R.id.banner)
	Banner banner;
	@BindView(R.id.circleImageView)
	CircleImageView circleImageView;
	@BindView(R.id.tv_pru_title)
	TextView tvPruTitle;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_price_old)
	TextView tvPriceOld;
	@BindView(R.id.tv_store_count)
	TextView tvStoreCount;
	@BindView(R.id.xiaoliang)
	TextView xiaoliang;
	Unbinder unbinder;
	@BindView(R.id.tv_zhqkou)
	TextView tvZhqkou;
	@BindView(R.id.tv_shangchengjuan)
	TextView tvShangchengjuan;
	@BindView(R.id.tv_yinbei)
	TextView tvYinbei;
	@BindView(R.id.tv_get_yhq)
	TextView tvGetYhq;
	@BindView(R.id.tv_store_name)
	TextView tvPstoreName;
	@BindView(R.id.ibtn_to_shop)
	ImageButton ibtnToShop;
	@BindView(R.id.btn_store)
	RelativeLayout btnStore;
	@BindView(R.id.btn_store_chakan)
	Button btnStoreChakan;
	@BindView(R.id.ly_bottom)
	LinearLayout lyBottom;
	@BindView(R.id.btn_add_shop_car)
	Button btnAddShopCar;
	@BindView(R.id.btn_guige)
	Button btnGuige;
	@BindView(R.id.btn_buy_now)
	Button btnBuyNow;
	@BindView(R.id.btn_collect)
	Button btnCollect;
	@BindView(R.id.btn_kefu)
	Button btnKefu;
	@BindView(R.id.btn_home)
	Button btnHome;
	@BindView(R.id.btn_share)
	Button btnShare;
	@BindView(R.id.tv_quan)
	TextView tvQuan;
	@BindView(R.id.tv_yinbei1)
	TextView tvYinbei1;
	@BindView(R.id.lay_zhifu)
	LinearLayout layZhifu;
	@BindView(R.id.tv_yinbei2)
	TextView tvYinbei2;
	@BindView(R.id.tv_yinbei3)
	TextView tvYinbei3;
	@BindView(R.id.tv_jinbei)
	TextView tvJinbei;
	@BindView(R.id.tv_pingjia)
	TextView tvPingjia;
	@BindView(R.id.tv_has_sel)
	TextView tvHasSel;
	@BindView(R.id.tv_fanli_desc)
	TextView tvFanliDesc;

	private ImageView ivPicDialog;
	private TextView tvPriceDialog;


	/**
	 * Favourite state: loadData sets it from the server's "sc" flag, and scGoods/qxsc flip it when
	 * their requests succeed; the collect button reads it to pick which request to send.
	 */
	private boolean isSC = false;
	private Goods goods = null;
	private String store_count = "";

	private HttpRequest httpRequest;

	private String shopId;

	private String kfPhone = "";

	private Dialog guigeDialog = null;
	private ListView listGuige = null;
	private ArrayList<GuiGeFenleiData> guiGeFenleiDatas = null;
	private HashMap<String, SPGGPriceData> ggPriceMap = null;

	private GuiGeAdapter guiGeAdapter = null;
	private JSONObject spec_goods_price = null;
	private String price = "";

	/**
	 * The selected item ids joined with "_" in dialog-group order, for example "12_3".
	 */
	private String keyForPrice = "";
	/**
	 * The same ids sorted ascending and joined, for example "3_12", used as the lookup key into
	 * spec_goods_price; it is cleared again after a lookup.
	 */
	private String keyForPrices = "";
	/**
	 * The "key" value taken from the matching spec_goods_price entry. It stays empty until a full
	 * specification has been chosen, and buy and cart both refuse to proceed while it is empty and
	 * specification groups exist.
	 */
	private String keyForPricez = "";

	private List<GoodInfoData> bannerDatas = null;
	//获取GTYPE
	private int gtype = 1;
	private String shop_userid = null;

	private YhqDialog yhqDialog = null;

	/**
	 * Puts the Goods in the fragment's arguments rather than a field, so the framework keeps it
	 * when it recreates the fragment.
	 */
	public static ProductFragment newInstance(Goods goods)
	{
		ProductFragment productFragment = new ProductFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(GOODS, goods);
		productFragment.setArguments(bundle);
		return productFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_product, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Order matters: setDialog creates listGuige, tvPriceDialog and ivPicDialog before the
		// loadGuiGe and loadData callbacks use them, and initView gives the banner its image
		// loader before loadData starts it.
		httpRequest = new HttpRequest(getActivity());
		goods = (Goods) getArguments().getSerializable(GOODS);
		guiGeFenleiDatas = new ArrayList<GuiGeFenleiData>();
		guiGeAdapter = new GuiGeAdapter(guiGeFenleiDatas);
		guiGeAdapter.setOnTagItemClick(this);
		bannerDatas = new ArrayList<>();
		setDialog();
		loadGuiGe();
		initView();
		loadData();
		loadKeFu();
		return view;
	}

	@OnClick({R.id.btn_share, R.id.ibtn_to_shop, R.id.btn_add_shop_car, R.id.btn_guige, R.id.btn_buy_now, R.id.tv_get_yhq, R.id.btn_store_chakan, R.id.btn_home, R.id.btn_kefu, R.id.btn_collect})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_share:
				shareGoods();
				break;
			case R.id.btn_buy_now:
				buyNow2();
				break;
			case R.id.ibtn_to_shop:
				// Opens the store only when shopId holds a real value, not empty and not the
				// literal text "null".
				if (!TextUtils.isEmpty(shopId) && !"null".equals(shopId))
				{
					Intent intent3 = new Intent(getActivity(), StoreInfoActivity.class);
					intent3.putExtra("shop_id", shopId);
					startActivity(intent3);
				}
				break;
			case R.id.btn_guige:
				if (!guigeDialog.isShowing())
				{
					guigeDialog.show();
				}

				break;
			case R.id.tv_get_yhq:
				getYhq();
				break;
			case R.id.btn_store_chakan:

				if (!TextUtils.isEmpty(shopId) && !"null".equals(shopId))
				{
					Intent intent2 = new Intent(getActivity(), StoreInfoActivity.class);
					intent2.putExtra("shop_id", shopId);
					startActivity(intent2);
				}

				break;
			case R.id.btn_home:
				// NEW_TASK together with CLEAR_TASK empties the back stack, so MainActivity
				// becomes the only screen.
				Intent intent = new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				break;
			case R.id.btn_kefu:
				Intent intent1 = new Intent();
				intent1.setAction(Intent.ACTION_DIAL);
				// Uses the phone that loadData read from the product response.
				intent1.setData(Uri.parse("tel:" + phone));
				startActivity(intent1);
				break;
			case R.id.btn_collect:
				if (!isSC)
				{
					scGoods();
				}
				else
				{
					qxsc();
				}

				break;
			case R.id.btn_add_shop_car:
				addToShopCar();
				break;
		}
	}

	/**
	 * Creates the coupon dialog for this product once, then reuses the same instance on later
	 * taps.
	 */
	private void getYhq()
	{
		//打开优惠券
		if (yhqDialog == null)
		{
			yhqDialog = new YhqDialog(getContext(), goods.getGoods_id());
		}

		if (!yhqDialog.isShowing())
		{
			yhqDialog.show();
		}
	}

	/**
	 * Builds the specification dialog once: a quantity stepper, the spec list and its own buy and
	 * cart buttons, shown from the bottom at full screen width.
	 */
	private void setDialog()
	{
		//设置规格

		if (guigeDialog == null)
		{
			//初始化商品规格
			guigeDialog = new Dialog(getActivity(), R.style.BottomDialog);

			FrameLayout root = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_good_guige, null);

			tvPriceDialog = (TextView) root.findViewById(R.id.tv_price);
			ivPicDialog = (ImageView) root.findViewById(R.id.iv_pic);

			listGuige = (ListView) root.findViewById(R.id.list_guige);

			btnDesc = (Button) root.findViewById(R.id.btn_desc);
			btnAdd1 = (Button) root.findViewById(R.id.btn_add_1);

			tvNum1 = (TextView) root.findViewById(R.id.tv_num_1);

			btnDesc.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Quantity never drops below 1, while the plus button has no upper bound.
					if (num > 1)
					{
						num -= 1;
						tvNum1.setText(num + "");
					}
				}
			});

			btnAdd1.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					num += 1;
					tvNum1.setText(num + "");
				}
			});

			//立即购买
			Button btnBuy = (Button) root.findViewById(R.id.btn_buy_now);
			btnBuy.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Blocks buying while specification groups exist but no complete combination
					// has resolved to a key.
					if (TextUtils.isEmpty(keyForPricez) && guiGeFenleiDatas.size() > 0)
					{
						ToastUtils.showShortSafe("请输入商品规格");
					}
					else
					{
						guigeDialog.dismiss();
						buyNow2();
					}
				}
			});


			Button btnSCar = (Button) root.findViewById(R.id.btn_add_shop_car);
			btnSCar.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					//加入购物车
					if (TextUtils.isEmpty(keyForPricez) && guiGeFenleiDatas.size() > 0)
					{
						ToastUtils.showShortSafe("请输入商品规格");
					}
					else
					{

						guigeDialog.dismiss();
						addToShopCar();
					}
				}
			});

			guigeDialog.setContentView(root);
			Window dialogWindow = guigeDialog.getWindow();
			dialogWindow.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.x = 0;
			lp.y = 0;
			lp.width = (int) getResources().getDisplayMetrics().widthPixels;
			// measure(0, 0) passes an UNSPECIFIED spec for both sides, so the window height
			// becomes the content's natural height.
			root.measure(0, 0);
			lp.height = root.getMeasuredHeight();
			lp.alpha = 9f;
			dialogWindow.setAttributes(lp);

		}
	}


	/**
	 * Shares a web link for this product that carries the current user_id, using the first banner
	 * image, which loadData fills, as the thumbnail.
	 */
	private void shareGoods()
	{
		//分享商品

		UMImage umImage = new UMImage(getActivity(), bannerDatas.get(0).getImage_url());
		UMShareUtils.sharedLink(getActivity(), "http://www.shop.example//index.php/Mobile/Goods/goodsInfo?id=" + goods.getGoods_id() + "&user_id=" + SPUtils.share().getString("user_id"),
				goods.getGoods_name(), goods.getGoods_name(), umImage, new ZQUMShareListener());

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result on to the UMeng share SDK so it can finish its share callbacks.
		UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Adds the product to favourites, and only on success marks the button selected and sets isSC.
	 */
	private void scGoods()
	{

		httpRequest.collectProduct(goods.getGoods_id(), new HttpResultImpl()
		{
			@Override
			public void handleSuccess(JSONObject result)
			{
				ToastUtils.showShortSafe("收藏成功");
				btnCollect.setSelected(true);
				isSC = true;
			}
		});
	}

	private void qxsc()
	{
		httpRequest.collectProductCancel(goods.getGoods_id(), new HttpResultImpl()
		{
			@Override
			public void handleSuccess(JSONObject result)
			{
				btnCollect.setSelected(false);
				isSC = false;
				ToastUtils.showShortSafe("取消收藏成功");
			}
		});
	}


	private String phone;

	/**
	 * 获得商品详情
	 */
	private void loadData()
	{
		// Fills the page from the product response. Fields under "result" describe the goods,
		// while shop_id, shop_name, shop_userid, phone, sc and goods_img sit at the top level of
		// the response.
		httpRequest.loadGoodsInfo(goods.getGoods_id(), new HttpResultImpl()
		{
			@Override
			public void handleSuccess(JSONObject result)
			{
				LogUtils.e("商品信息详情：" + result);
				JSONObject bm = result.optJSONObject("result");
				String goods_name = bm.optString("goods_name");
				store_count = bm.optString("store_count");
				String shop_price = bm.optString("shop_price");
				String market_price = bm.optString("market_price");
				bm.optString("give_integral");
				String xiao = bm.optString("sales_sum");
				gtype = bm.optInt("gtype");
				shop_userid = result.optString("shop_userid");

				int sc = result.optInt("sc");
				shopId = result.optString("shop_id");
				phone = result.optString("phone");

				tvQuan.setText("商城券：" + bm.optString("exchange_integral"));
				tvYinbei1.setText("银贝：" + bm.optString("ztmoney"));
				tvYinbei2.setText("银贝：" + bm.optString("cash2"));
				tvYinbei3.setText("银贝：" + bm.optString("cash3"));
				tvJinbei.setText("现金：" + bm.optString("cash1"));

				// The store panel is shown only when the product belongs to a shop user, that is
				// when shop_userid is not "0".
				if (!shop_userid.equals("0"))
				{
					btnStore.setVisibility(View.VISIBLE);
				}

				tvPstoreName.setText(result.optString("shop_name"));
				Glide.with(getActivity()).load(bm.optString("shop_img")).error(R.drawable.picloaderr).into(circleImageView);

				if (TextUtils.isEmpty(shopId) || "null".equals(shopId))
				{
					ibtnToShop.setVisibility(View.GONE);
				}

				// Keeps the base shop price on the Goods object; buyNow2 sends this value, not the
				// spec-adjusted price field.
				goods.setShop_price(shop_price);
				isSC = sc == 1;
				if (isSC)
				{
					btnCollect.setSelected(true);
				}
				else
				{
					btnCollect.setSelected(false);
				}

				// The first image also becomes the dialog thumbnail until a specification with its
				// own image is tapped.
				bannerDatas.addAll(GsonUtil.parseJsonArrayWithGson(result, "goods_img", GoodInfoData.class));

				if (bannerDatas.size() != 0)
				{
					Glide.with(getActivity()).load(bannerDatas.get(0).getImage_url()).error(R.drawable.picloaderr).into(ivPicDialog);
				}

				banner.setImages(bannerDatas);
				banner.start();

				tvPruTitle.setText(goods_name);
				if (gtype == 1)
				{
					tvPriceOld.setText("原积分: " + market_price);
					tvPriceDialog.setText("积分" + shop_price);
					tvPrice.setText("积分:" + shop_price);
				}
				else
				{
					tvPrice.setText("￥" + shop_price);
					tvPriceOld.setText("原价: ￥" + market_price);
					tvPriceDialog.setText("￥" + shop_price);
				}
				tvStoreCount.setText("库存: " + store_count);
				xiaoliang.setText("销量: " + xiao);
				// Base price used by the cart and the order screen until a specification is
				// chosen.
				price = shop_price;
			}
		});
	}

	/**
	 * Quantity chosen in the dialog, starting at 1, and sent with both buy and cart requests.
	 */
	private int num = 1;
	Button btnDesc, btnAdd1;

	TextView tvNum1;

	/**
	 * If a specification is still needed, warns and reopens the dialog. Otherwise it requests an
	 * order preview and opens ConfirmOrderActivity with the parsed data, the quantity, the price,
	 * the spec key and the spec_key_name of the first result entry.
	 */
	private void buyNow2()
	{
		//单商品购买
		LogUtils.e(gtype);
		if (TextUtils.isEmpty(keyForPricez) && guiGeFenleiDatas.size() > 0)
		{
			ToastUtils.showShortSafe("请输入商品规格");
			guigeDialog.show();
		}
		else
		{
			httpRequest.buyNow(goods.getGoods_id(), goods.getShop_price(), num, keyForPricez, new HttpResultImpl()
			{
				@Override
				public void handleSuccess(JSONObject result)
				{
					ComfirmOrderData comfirmOrderData = GsonUtil.parseJsonWithGson(result.toString(), ComfirmOrderData.class);
					comfirmOrderData.setType(gtype);
					Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
					intent.putExtra("comfirmOrderData", comfirmOrderData);
					intent.putExtra("num", num + "");
					intent.putExtra("price", price);
					intent.putExtra("goods_id", goods.getGoods_id());
					intent.putExtra("spec_key", keyForPricez);
					intent.putExtra("spec_key_name", result.optJSONArray("result").optJSONObject(0).optString("spec_key_name"));
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * 加入购物车
	 */
	private void addToShopCar()
	{
		if (TextUtils.isEmpty(keyForPricez) && guiGeFenleiDatas.size() > 0)
		{
			ToastUtils.showShortSafe("请输入商品规格");
			guigeDialog.show();
		}
		else
		{
			LogUtils.e("TGA === " + gtype);
			// price is a decimal string here: either shop_price from loadData or the spec unit
			// price times the quantity set in oncilck.
			httpRequest.addToShopCar(gtype, goods.getGoods_id(), Double.parseDouble(price), num, keyForPricez, new HttpResultImpl()
			{
				@Override
				public void handleSuccess(JSONObject result)
				{
					ToastUtils.showShortSafe("加入购物车成功");
				}
			});
		}
	}


	private void loadKeFu()
	{
		httpRequest.loadKeFu(new HttpResultImpl()
		{
			@Override
			public void handleSuccess(JSONObject result)
			{

				kfPhone = result.optString("result");
			}
		});
	}


	/**
	 * Each key of filter_spec becomes one specification group, in the JSON iteration order. Each
	 * entry of spec_goods_price goes into ggPriceMap under its joined-id key.
	 */
	private void loadGuiGe()
	{
		httpRequest.goodsGG(goods.getGoods_id(), new HttpResultImpl()
		{
			@Override
			public void handleSuccess(JSONObject result)
			{
				LogUtils.e("" + result);
				//规格列表
				JSONObject filter_spec = result.optJSONObject("filter_spec");
				//规格分类数
				Iterator<String> names = filter_spec.keys();
				while (names.hasNext())
				{
					String name = names.next();
					JSONArray arr = filter_spec.optJSONArray(name);
					GuiGeFenleiData guiGeFenleiData = new GuiGeFenleiData(name, arr);
					guiGeFenleiDatas.add(guiGeFenleiData);
				}
				// The adapter is attached only after the groups have been added, so the list is
				// built with its full contents.
				listGuige.setAdapter(guiGeAdapter);
				//规格价格列表
				spec_goods_price = result.optJSONObject("spec_goods_price");
				ggPriceMap = new HashMap<>();
				Iterator<String> keys = spec_goods_price.keys();
				while (keys.hasNext())
				{
					String key = keys.next();
					SPGGPriceData spggPriceData = new SPGGPriceData(spec_goods_price.optJSONObject(key));
					ggPriceMap.put(key, spggPriceData);
				}
			}
		});
	}


	private void initView()
	{

		// Draws a line through the old price.
		tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
		banner.setImageLoader(new BannerImageLoader2());
	}

	/**
	 * Called by GuiGeAdapter when an item is tapped. A non-negative childPosition swaps the dialog
	 * image for that item's picture, and the price lookup runs only once every group has a
	 * selection.
	 */
	@Override
	public void oncilck(int parentPostion, int childPosition)
	{
		//点击
		if (childPosition >= 0)
			Glide.with(getActivity()).load("http://www.shop.example/" + ((GuiGeData) guiGeFenleiDatas.get(parentPostion).getData().get(childPosition)).getSrc()).error(R.drawable.picloaderr).into(ivPicDialog);

		String _keyForPricez = "";
		String keyForItem = "";
		for (GuiGeFenleiData g : guiGeFenleiDatas)
		{
			if (TextUtils.isEmpty(g.getSelItemID()))
			{
				// Stops at the first group with no selection, so the keys and price stay as they
				// were.
				return;
			}
			_keyForPricez = _keyForPricez + "_" + g.getSelItemID();
			keyForItem = keyForItem + " " + g.getSelName();
		}
		// Drops the leading "_": "_12_3" becomes "12_3".
		keyForPrice = _keyForPricez.substring(1);

		String[] str = keyForPrice.split("_");
		int[] xx = new int[str.length];
		for (int i = 0; i < str.length; i++)
		{
			// Item ids must be numeric, because they are parsed to sort them.
			int abc = Integer.parseInt(str[i]);
			xx[i] = abc;
		}

		// Sorting makes the key independent of group order: ids 12 and 3 give "3_12" whichever
		// group comes first.
		paixu(xx);
		keyForPrices = "";
		for (int i = 0; i < guige.length; i++)
		{
			keyForPrices = keyForPrices + guige[i] + "_";
		}
		// Removes the trailing "_" that the loop leaves, turning "3_12_" into "3_12".
		keyForPrices = new StringBuilder(keyForPrices).deleteCharAt(keyForPrices.length() - 1).toString();

		LogUtils.e(keyForPrices);
		tvHasSel.setText("已选：" + keyForItem);
		try
		{
			// getJSONObject throws when the combination has no entry. The catch only logs it, so
			// keyForPricez and price keep their previous values.
			String onePrice = spec_goods_price.getJSONObject(keyForPrices).getString("price");
			tvQuan.setText("商城券：" + spec_goods_price.getJSONObject(keyForPrices).getString("price1_scq"));
			tvYinbei1.setText("银贝：" + spec_goods_price.getJSONObject(keyForPrices).getString("price1_yb"));
			tvYinbei2.setText("银贝：" + spec_goods_price.getJSONObject(keyForPrices).getString("price2_yb"));
			tvYinbei3.setText("银贝：" + spec_goods_price.getJSONObject(keyForPrices).getString("price3_yb"));
			tvJinbei.setText("现金：" + spec_goods_price.getJSONObject(keyForPrices).getString("price2_xj"));
			keyForPricez = spec_goods_price.getJSONObject(keyForPrices).getString("key");
			LogUtils.e(keyForPricez);
			keyForPrices = "";
			LogUtils.e(onePrice);
			// The total is the unit price times the quantity shown in the dialog; for example "20"
			// with quantity "2" gives 40.0, stored as "40.0".
			double p = Double.parseDouble(onePrice) * Double.parseDouble(tvNum1.getText().toString());
			price = p + "";
			if (gtype == 1)
			{
				tvPriceDialog.setText("积分：" + price);
				tvPrice.setText("积分：" + price);
			}
			else
			{
				tvPriceDialog.setText("￥" + price);
				tvPrice.setText("￥" + price);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

	}

	private int[] guige;

	/**
	 * Sorts temp ascending in place and copies it into guige. For each i, every earlier element
	 * larger than temp[i] gets swapped, so the prefix up to i stays sorted: [3,2,1] becomes
	 * [2,3,1], then [1,2,3].
	 */
	private void paixu(int[] temp)
	{
		guige = new int[temp.length];
		for (int i = 1; i < temp.length; i++)
		{
			for (int j = 0; j < temp.length; j++)
			{
				if (temp[i] < temp[j])
				{
					int x = temp[i];
					temp[i] = temp[j];
					temp[j] = x;
				}
			}
		}

		for (int i = 0; i < temp.length; i++)
		{
			guige[i] = temp[i];
		}
	}

	@Override
	public void onDestroyView()
	{
		// Stops the banner and unbinds the ButterKnife views together with the view; goods is
		// cleared too.
		super.onDestroyView();
		goods = null;
		banner.releaseBanner();
		unbinder.unbind();
	}
}
