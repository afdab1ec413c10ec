/*
 * Shows one shop's detail screen: it reads the shop id from the launching intent, sets up an image
 * carousel and a three-tab pager, then asks the server for carousel images. onCreate binds the
 * views before initData runs, because initData uses every bound view. The pager adapter creates
 * each tab's fragment the first time it is asked for and gives each one the same shop id. The
 * banner starts only inside the request callback, once bannerData has been filled from the
 * response.
 */
package com.belvodex.activity.near.shopinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.adapter.BannerImageLoader;
import com.belvodex.customeviews.PagerSlidingTabStrip;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.smile.titlebar.ZQTitleView;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商家详情
 */
public class StoreInfoActivity extends AppCompatActivity {

    /**
     * Intent extra key that callers must fill with the shop id; initData reads it once, and
     * getStringExtra yields null when the extra is absent.
     */
    public static final String SHOP_ID = "shop_id";

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.store_info_psts)
    PagerSlidingTabStrip pstsTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String shopID = "";
    /**
     * Created in initData before loadLbt runs, so the response callback always has a list to
     * append to.
     */
    private ArrayList<String> bannerData = null;

    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Must run before initData, which uses titleView, banner, pstsTab and viewPager.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        shopID = getIntent().getStringExtra(SHOP_ID);
        titleView.setTitleText("商家");
        bannerData = new ArrayList<>();

        // The image loader has to be in place before banner.start is called from loadLbt's
        // callback.
        banner.setImageLoader(new BannerImageLoader());
        httpRequest = new HttpRequest(this);
        // The adapter is set before the tab strip is attached, since the strip takes its tab count
        // and titles from the pager's adapter.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        setTabStrip();
        pstsTab.setViewPager(viewPager);

        loadLbt();
    }

    private void setTabStrip() {
        //设置Tab是均分的,PagerSlidingTabStrip默认是不均分的
        pstsTab.setShouldExpand(true);
        //设置底部线的高度
        pstsTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        //设置Tab底部线的颜色
        pstsTab.setIndicatorColor(getResources().getColor(R.color.ThemeColor));
        //设置Tab标题文字的颜色
        pstsTab.setTextColor(getResources().getColor(R.color.textColor1));
        //设tab当前页的文字颜色
        pstsTab.setTextColorHot(getResources().getColor(R.color.ThemeColor));
        //设置Tab 分割线的颜色
        pstsTab.setDividerColor(Color.TRANSPARENT);
        //设置Tab标题文字的大小
        pstsTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    private void loadLbt() {
        httpRequest.shopInfoLbt(shopID, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Each element of the "result" array contributes its image_url appended to a fixed
                // base address, giving one absolute URL per carousel slide.
                JSONArray data = result.optJSONArray("result");
                for (int i = 0; i < data.length(); i++) {
                    bannerData.add("http://www.mall.example/" + data.optJSONObject(i).optString("image_url"));
                }
                // Images are handed over and the banner started only after the loop, so the
                // carousel begins with the full list.
                banner.setImages(bannerData);
                banner.start();
            }
        });
    }

    /**
     * Tab count and titles both come from TITLES, so adding a tab needs a new title and a matching
     * case in getItem.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"商家简介", "相关产品", "评价列表"};
        /**
         * Cached per adapter instance, so repeated getItem calls for one position return the same
         * fragment object.
         */
        private ShopIntroduceFragment shopIntroduceFragment;
        private StoreAboutGoodsFragment shopProductFragment;
        private PingjiaShopFragment pingjiaGoodsFragment;

        public MyPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            // Only the first tab uses this bundle; the other two receive shopID through their
            // newInstance factories.
            bundle.putString("shop_id", shopID);
            switch (position) {
                case 0:
                    if (shopIntroduceFragment == null) {
                        shopIntroduceFragment = new ShopIntroduceFragment();
                        shopIntroduceFragment.setArguments(bundle);
                    }
                    fragment = shopIntroduceFragment;
                    break;
                case 1:
                    if (shopProductFragment == null) {
                        shopProductFragment = StoreAboutGoodsFragment.newInstance(shopID);
                    }
                    fragment = shopProductFragment;
                    break;
                case 2:
                    if (pingjiaGoodsFragment == null) {
                        pingjiaGoodsFragment = PingjiaShopFragment.newInstance(shopID);
                    }
                    fragment = pingjiaGoodsFragment;
                    break;
            }
            return fragment;
        }
    }
}
