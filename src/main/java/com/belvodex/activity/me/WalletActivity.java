/*
 * Hosts three tabs in a ViewPager: two WalleInfoFragment pages (types 1 and 2) and one
 * ShellChainFragment (type 5), each given an amount from the launching intent's extras. TabLayout
 * is bound to the pager, and an intent type of "2" opens on the third tab.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.belvodex.R;
import com.belvodex.adapter.MyFragmentPagerAdapter;
import com.belvodex.databinding.ActivityWalletBinding;

import java.util.ArrayList;

public class WalletActivity extends AppCompatActivity  {
    private ActivityWalletBinding bindingView = null;
    /**
     * Titles and fragments are parallel lists in which index i of one labels index i of the other,
     * so both must be filled in the same order.
     */
    private ArrayList<String> mTitleList = new ArrayList<>(3);//页卡标题集合
    private ArrayList<Fragment> mFragments = new ArrayList<>(3);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        initData();
        initViews();
    }

    private void initData() {
        mTitleList.add("消费积分");
        mTitleList.add("余额");
        mTitleList.add("中和链");

        mFragments.add(WalleInfoFragment.newInstance(1,getIntent().getExtras().getCharSequence("yin")));
        mFragments.add(WalleInfoFragment.newInstance(2,getIntent().getExtras().getCharSequence("jin")));
        mFragments.add(ShellChainFragment.newInstance(5,getIntent().getExtras().getCharSequence("lj")));

    }

    private void initViews() {
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(),
                mFragments, mTitleList);

        bindingView.vpContent.setAdapter(myAdapter);
        // Keeps one page on each side alive, so with the middle tab showing all three pages stay
        // loaded.
        bindingView.vpContent.setOffscreenPageLimit(1);
        myAdapter.notifyDataSetChanged();
        //将TabLayout和ViewPager进行关联，让TabLayout和ViewPager联动
        bindingView.tabTitle.setTabMode(TabLayout.MODE_FIXED);// 设置tab模式，当前为系统默认模式
        bindingView.tabTitle.setupWithViewPager(bindingView.vpContent);// 给Tabs设置关联的Viewpager
        // The type extra must be present: getCharSequence gives null for a missing key, and
        // calling equals on it would then throw.
        if (getIntent().getExtras().getCharSequence("type").equals("2")){
            bindingView.tabTitle.getTabAt(2).select();
        }
    }
}
