/*
 * Builds a store home screen from one data-bound layout: a banner, a sideways-scrolling category
 * grid, a scrolling message ticker, three featured product slots and a paged two-column product
 * grid. onActivityCreated runs in a fixed order: create the request helper, set up the views and
 * their backing lists, send the home-screen requests, then attach listeners. The requests need the
 * helper and the lists, and the listeners cast the adapters that setup installed. Each network
 * callback fills a field list and updates its view, and the click handlers read those same lists
 * when clicked. Pull-to-refresh reloads everything, and load-more fetches the next product page
 * counted in cPage.
 */
package com.belvodex.activity.store;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.home.FLGoodsListActivity;
import com.belvodex.activity.home.QRGetActivity;
import com.belvodex.activity.login.LoginActivity;
import com.belvodex.activity.me.FuelCardActivity;
import com.belvodex.activity.me.MessageActivity;
import com.belvodex.activity.me.MessageInfoActivity;
import com.belvodex.activity.me.game.GameActivity;
import com.belvodex.activity.me.phonecost.DiDiActivity;
import com.belvodex.activity.me.phonecost.PrepaidRefillActivity;
import com.belvodex.activity.me.phonecost.TicketingActivity;
import com.belvodex.activity.store.adapter.CNXHRecycleAdapter;
import com.belvodex.activity.store.adapter.GoodsCataAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.adapter.BannerImageLoader;
import com.belvodex.customeviews.LJScrollview;
import com.belvodex.databinding.FragmentStoreNewBinding;
import com.belvodex.entity.BannerData;
import com.belvodex.entity.Goods;
import com.belvodex.entity.GoodsCateData;
import com.belvodex.entity.MessageData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreNewFragment extends Fragment {
    /*-------------------------参数----------------------------*/
    private FragmentStoreNewBinding bindView = null;
    /*------------------------工具--------------------------*/
    private HttpRequest httpRequest = null;
    /*-------------------------数据----------------------------*/
    private List<GoodsCateData> goodsCateDatas = null;
    /**
     * Index-aligned with the ticker items built from it, which lets a ticker position pick the
     * article to open.
     */
    private List<MessageData> messageDatas = null;
    /**
     * Backing list of CNXHRecycleAdapter; product pages are appended to it, and only
     * pull-to-refresh empties it.
     */
    private List<Goods> cnxhData = null;
    /**
     * Replaced by a new list on each featured load; the slot click handlers read the field when
     * clicked, and its size decides which of the three slots are shown.
     */
    private List<Goods> zdGoodsList = null;//置顶商品列表
    /*-------------------------状态量----------------------------*/
    private int cPage = 1;


    /**
     * Read from shared preferences once per view creation, so the game branch of the category
     * click uses the login state as it was when the view was built.
     */
    private boolean isLogin = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_store_new, container, false);
        isLogin = SPUtils.share().getBoolean("isLogin",false);
        return bindView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before loadOnceData, which sends all of its requests through it.
        httpRequest = new HttpRequest();
        initViews();
        loadOnceData();
        initEvent();
    }

    private void initViews() {
        messageDatas = new ArrayList<>();
        //置顶推荐
        zdGoodsList = new ArrayList<>();
        // Keeps the page content in place while the refresh header is pulled down.
        bindView.refresh.setEnableHeaderTranslationContent(false);
        //banner
        bindView.banner.setImageLoader(new BannerImageLoader());
        //商品分类
        GridLayoutManager fm = new GridLayoutManager(getContext(), 2);
        // A horizontal layout with span count 2 lays categories out in two rows, filled column by
        // column, that scroll sideways.
        fm.setOrientation(GridLayoutManager.HORIZONTAL);
        bindView.recyGrideView.setLayoutManager(fm);
        goodsCateDatas = new ArrayList<>();
        GoodsCataAdapter goodsCataAdapter = new GoodsCataAdapter(goodsCateDatas);
        bindView.recyGrideView.setAdapter(goodsCataAdapter);
        //猜你喜欢
        bindView.listLove.setHasFixedSize(true);
        // Nested scrolling is turned off for the product grid, so it does not pass its scroll
        // gestures on as nested scrolls.
        bindView.listLove.setNestedScrollingEnabled(false);
        cnxhData = new ArrayList<>();
        bindView.listLove.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        CNXHRecycleAdapter cnxhAdapter = new CNXHRecycleAdapter(cnxhData);
        bindView.listLove.setAdapter(cnxhAdapter);
    }

    //加入事件
    private void initEvent() {
        //前
        bindView.lyZd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each slot checks the list size first, since the featured list may hold fewer
                // than three goods, or none before its load returns.
                if (zdGoodsList.size() >= 1) {
                    toGoodsInfoActivity(zdGoodsList.get(0));
                }
            }
        });
        //中
        bindView.lyZd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zdGoodsList.size() >= 2) {
                    toGoodsInfoActivity(zdGoodsList.get(1));
                }
            }
        });
        //后
        bindView.lyZd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zdGoodsList.size() >= 3) {
                    toGoodsInfoActivity(zdGoodsList.get(2));
                }
            }
        });
        //消息的点击
        bindView.tvKuaibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = bindView.tvKuaibao.getCurrentPosition();
                // The ticker position indexes items built from messageDatas. The bounds check
                // covers an emptied list, because an empty response clears messageDatas without
                // replacing the ticker items.
                if (position < 0 || position >= messageDatas.size()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MessageInfoActivity.class);
                intent.putExtra("arrtical_id", messageDatas.get(position).getArticle_id());
                startActivity(intent);
            }
        });
        //更多的点击
        bindView.btnMoreKuaibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(getActivity(), MessageActivity.class);
            }
        });
        //商品的点击事件
        ((CNXHRecycleAdapter) bindView.listLove.getAdapter()).setOnItemClickListener(new CNXHRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position maps straight into cnxhData because the adapter renders that list.
                toGoodsInfoActivity(cnxhData.get(position));
            }
        });
        //商品分类的点击事件
        ((GoodsCataAdapter) bindView.recyGrideView.getAdapter()).setOnItemClickListener(new GoodsCataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                // Nothing happens while the category list is empty. Otherwise the category id
                // picks the screen: five fixed ids open their own screens, and any other id opens
                // a goods list filtered by that id.
                if (goodsCateDatas.size() != 0) {
                    //话费充值
                    if (goodsCateDatas.get(position).getId().equals("2018030620501")) {
                        IntentUtils.toActivity(getActivity(), PrepaidRefillActivity.class);
                        //加油卡
                    } else if (goodsCateDatas.get(position).getId().equals("2018030620502")) {
                        IntentUtils.toActivity(getActivity(), FuelCardActivity.class);
                        //机票充值
                    } else if (goodsCateDatas.get(position).getId().equals("2018030620503")) {
                        IntentUtils.toActivity(getActivity(), TicketingActivity.class);
                        //滴滴打车
                    } else if (goodsCateDatas.get(position).getId().equals("2018030620504")) {
                        IntentUtils.toActivity(getContext(), DiDiActivity.class);
                        //游戏充值
                    } else if (goodsCateDatas.get(position).getId().equals("2018030620505")) {
                        // Only this branch checks login; a user who is not logged in goes to the
                        // login screen instead of the game screen.
                        if (!isLogin) {
                            Tools.toActivity(getActivity(), LoginActivity.class);
                        } else {
                            IntentUtils.toActivity(getActivity(), GameActivity.class);
                        }
                    } else {
                        //传参方式
                        GoodsCateData industry = goodsCateDatas.get(position);
                        String industyID = industry.getId();
                        intent = new Intent(getActivity(), FLGoodsListActivity.class);
                        intent.putExtra("id", industyID);
                        if (intent != null) startActivity(intent);
                    }
                }
            }
        });
        //刷新和加载更多数据
        bindView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for cPage, which already points one past the last page that loaded.
                loadLoveData(cPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Products are cleared here rather than in loadOnceData, so load-more keeps
                // appending; the grid is redrawn when the first page request finishes.
                cnxhData.clear();
                loadOnceData();
            }
        });
        //精品展示的更多商品
        bindView.tvMoreJp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(getActivity(), ZPRMActivity.class);
            }
        });
        bindView.scrollView.setScrollViewListener(new LJScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                //滑动的时候如果搜索框处于开启状态，则关闭
                if (bindView.etSearch.isFocused()) {
                    bindView.etSearch.clearFocus();
                    // The keyboard service is fetched from the activity and checked for null
                    // before it is used to hide the keyboard from this window.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
                    }
                }
            }
        });
        //搜索的点击
        bindView.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchListActivity();
            }
        });
        //扫码
        bindView.ivSaoMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    IntentUtils.toActivity(getActivity(), QRGetActivity.class);


            }
        });
    }

    //查看商品信息的点击
    private void toGoodsInfoActivity(Goods goods) {
        // Passes the whole Goods object as an extra under ProductActivity.GOODS, so Goods must be
        // storable in an Intent.
        Intent intent = new Intent(getActivity(), ProductActivity.class);
        intent.putExtra(ProductActivity.GOODS, goods);
        startActivity(intent);
    }

    //加载首页数据
    private void loadOnceData() {
        //banner图
        httpRequest.shopLBT(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                LogUtils.e("查看图片" + result);
                // Banner entries are parsed from the whole response object and handed straight to
                // the banner view.
                bindView.banner.update(GsonUtil.parseJsonArrayWithGson(result, BannerData.class));
            }
        });
        //加载商品分类
        httpRequest.goodsCate(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                goodsCateDatas.clear();
                // Cleared and refilled in place, because GoodsCataAdapter holds this same list
                // instance.
                goodsCateDatas.addAll(GsonUtil.parseJsonArrayWithGson(result, GoodsCateData.class));
                bindView.recyGrideView.getAdapter().notifyDataSetChanged();
            }
        });
        //精品推荐
        httpRequest.loadZPRMLIst(1, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                zdGoodsList.clear();
                zdGoodsList = GsonUtil.parseJsonArrayWithGson(result, Goods.class);
                //显示数据
                if (zdGoodsList.size() >= 1) {
                    Glide.with(getContext()).load(zdGoodsList.get(0).getOriginal_img()).error(R.drawable.picloaderr).into(bindView.ivZd1);
                    bindView.tvZdName1.setText(zdGoodsList.get(0).getGoods_name());
                    bindView.tvZdPrice1.setText("");
                    bindView.tvZdBack.setText("赠送：" + zdGoodsList.get(0).getGive_integral() + "银贝");
                    bindView.lyZd1.setVisibility(View.VISIBLE);
                } else {
                    bindView.lyZd1.setVisibility(View.GONE);
                }
                if (zdGoodsList.size() >= 2) {
                    Glide.with(getContext()).load(zdGoodsList.get(1).getOriginal_img()).error(R.drawable.picloaderr).into(bindView.ivZd2);
                    bindView.tvZdName2.setText(zdGoodsList.get(1).getGoods_name());
                    bindView.tvZdPrice2.setText("");
                    bindView.tvZdBack2.setText("赠送：" + zdGoodsList.get(1).getGive_integral() + "银贝");
                    bindView.lyZd2.setVisibility(View.VISIBLE);
                } else {
                    bindView.lyZd2.setVisibility(View.GONE);
                }
                if (zdGoodsList.size() >= 3) {
                    Glide.with(getContext()).load(zdGoodsList.get(2).getOriginal_img()).error(R.drawable.picloaderr).into(bindView.ivZd3);
                    bindView.tvZdName3.setText(zdGoodsList.get(2).getGoods_name());
                    bindView.tvZdPrice3.setText("");
                    bindView.tvZdBack3.setText("赠送：" + zdGoodsList.get(2).getGive_integral() + "银贝");
                    bindView.lyZd3.setVisibility(View.VISIBLE);
                } else {
                    bindView.lyZd3.setVisibility(View.GONE);
                }
            }
        });
        //消息
        httpRequest.xiaoxi(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                messageDatas.clear();
                // Unlike the other loads, messages are parsed from the string under the response's
                // "result" key.
                messageDatas.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), MessageData.class));
                // With no messages the ticker is left unchanged.
                if (messageDatas.size() > 0) {
                    String[] items = new String[messageDatas.size()];
                    for (int i = 0; i < messageDatas.size(); i++) {
                        items[i] = messageDatas.get(i).getTitle();
                    }
                    bindView.tvKuaibao.setItems(items);
                    bindView.tvKuaibao.startScroll();
                }
            }
        });
        //猜喜欢
        cPage = 1;
        loadLoveData(1);
    }

    //加载猜你喜欢的商品
    private void loadLoveData(int page) {
        httpRequest.loadCNXHData(page, 1, new HttpResultImpl(bindView.refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                cPage++;
                // New goods are appended, which is why refresh clears cnxhData first.
                cnxhData.addAll(GsonUtil.parseJsonArrayWithGson(result, Goods.class));
            }

            @Override
            public void onFinished(int requestCode) {
                super.onFinished(requestCode);
                // The grid is redrawn here rather than in handleSuccess, so the clearing done on
                // refresh shows up together with the reloaded first page.
                bindView.listLove.getAdapter().notifyDataSetChanged();
            }
        });
    }

    //查询
    private void toSearchListActivity() {
        // An empty search box does nothing; otherwise the typed text is passed as the goods-type
        // name to GoodsListActivity.
        if (!TextUtils.isEmpty(bindView.etSearch.getText())) {
            Intent intent = new Intent(getActivity(), GoodsListActivity.class);
            intent.putExtra("good_type_name", bindView.etSearch.getText().toString());
            startActivity(intent);
        }
    }
}
