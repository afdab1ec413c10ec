package com.belvodex.activity.home;

import android.support.v4.app.Fragment;

/**
 * 首页：MainActivity 只声明并隐藏它，不创建
 */
public class HomeFragment extends Fragment {
}
