/*
 * Hosts a three-tab shopping cart in which each tab is a ShopCarFragment built for category 0, 1
 * or 2, and a TabLayout is tied to the ViewPager that shows them. onCreate must call initData
 * before initViews, because the pager adapter is built from the title and fragment lists that
 * initData fills.
 */
package com.belvodex.activity.store.shopcar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.belvodex.R;
import com.belvodex.adapter.MyFragmentPagerAdapter;
import com.belvodex.databinding.ActivityShopCar2Binding;

import java.util.ArrayList;

/**
 * 购物车2
 */
public class ShopCar2Activity extends AppCompatActivity {

    private ActivityShopCar2Binding bindingView = null;
    /**
     * Titles and fragments are paired by index, so title i labels fragment i and both lists must
     * stay the same length.
     */
    private ArrayList<String> mTitleList = new ArrayList<>(3);
    private ArrayList<Fragment> mFragments = new ArrayList<>(3);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this,R.layout.activity_shop_car2);
        initData();
        initViews();


    }

    private void initData() {
        mTitleList.add("平台商品");
        mTitleList.add("积分商品");
        mTitleList.add("商家商品");

        mFragments.add(ShopCarFragment.newInstance(0));
        mFragments.add(ShopCarFragment.newInstance(1));
        mFragments.add(ShopCarFragment.newInstance(2));

    }

    private void initViews() {

        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),mFragments,mTitleList);
        bindingView.vpContent.setAdapter(myAdapter);
        // A limit of 3 with only three pages keeps every fragment alive, so each tab keeps its
        // loaded cart and selections when the user switches tabs.
        bindingView.vpContent.setOffscreenPageLimit(3);
        myAdapter.notifyDataSetChanged();


        bindingView.tabTitle.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the pager adapter's page titles and keeps the
        // tab selection and the page in step.
        bindingView.tabTitle.setupWithViewPager(bindingView.vpContent);

    }

}
