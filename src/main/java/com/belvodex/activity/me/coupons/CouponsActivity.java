/*
 * Shows three coupon tabs, "可用", "不可用" and "分红权", in a ViewPager linked to a TabLayout. Each tab
 * is a CouponsFragment with type 15, 16 or 17 and an amount taken from the intent extras "key",
 * "bkey" and "fhq". initData must run before initViews, because the pager adapter is built from
 * the lists it fills.
 */
package com.belvodex.activity.me.coupons;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.belvodex.R;
import com.belvodex.adapter.MyFragmentPagerAdapter;
import com.belvodex.databinding.ActivityWalletBinding;

import java.util.ArrayList;

/**
 * 我的优惠券界面
 */
public class CouponsActivity extends AppCompatActivity {

    private ActivityWalletBinding bindingView = null;
    /**
     * Titles and fragments are matched by index, so both lists must be filled in the same order.
     */
    private ArrayList<String> mTitleList = new ArrayList<>(3);//页卡标题集合
    private ArrayList<Fragment> mFragments = new ArrayList<>(3);//页卡视图集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        initData();
        initViews();
    }

    private void initData() {
        mTitleList.add("可用");
        mTitleList.add("不可用");
        mTitleList.add("分红权");
        // Requires the launching intent to carry extras; each amount is passed through unchanged
        // for its fragment to display.
        mFragments.add(CouponsFragment.newInstance(15,getIntent().getExtras().getCharSequence("key")));
        mFragments.add(CouponsFragment.newInstance(16,getIntent().getExtras().getCharSequence("bkey")));
        mFragments.add(CouponsFragment.newInstance(17,getIntent().getExtras().getCharSequence("fhq")));
    }

    private void initViews(){
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        bindingView.vpContent.setAdapter(myAdapter);
        // A limit of 1 keeps one page on each side of the current one alive, so with three tabs
        // the middle page keeps both of the others.
        bindingView.vpContent.setOffscreenPageLimit(1);//量表滑动缓存 , 可以缓存2个页面, 预加载的效果 , 拉动页面跟拉风箱一样, 会拉住跟他相连的左右页面, 既滑既有的页面, 又有2个辅助页面
        myAdapter.notifyDataSetChanged();
        bindingView.tabTitle.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式
        // setupWithViewPager builds the tabs from the adapter's page titles, so it runs after
        // setAdapter.
        bindingView.tabTitle.setupWithViewPager(bindingView.vpContent);//将TabLayout和ViewPager关联起来。
    }
}
