/*
 * Hosts the order list as five swipeable tabs, each an OrderFragment built from its tab index,
 * with the tab strip driven by the pager. The "page" extra chooses the starting tab and falls back
 * to 0, the first tab, when it is absent.
 */
package com.belvodex.activity.me.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;

/**
 * 我的订单: one OrderFragment per status tab (0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review);
 * extra "page" picks the tab shown first.
 */
public class OrderActivity extends AppCompatActivity {

    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Tab labels in pager order; the array length fixes the page count, and each index is also the
     * value handed to OrderFragment.newInstance.
     */
    private final String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return OrderFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        tabTitle.setupWithViewPager(vpContent);
        // Runs after setupWithViewPager so the tab strip follows this selection; for example, page
        // 3 opens the fourth tab.
        vpContent.setCurrentItem(getIntent().getIntExtra("page", 0));
    }
}
