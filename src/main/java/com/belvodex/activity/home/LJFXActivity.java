/*
 * Reuses the LJJLActivity screen for returned points by overriding its three hooks: a different
 * title string, SJYFJFAdapter rows and the yfjfList request. Paging, refresh and parsing stay in
 * the parent.
 */
package com.belvodex.activity.home;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.SJYFJFAdapter;
import com.belvodex.entity.BusinessJFData;
import com.belvodex.http.HttpResult;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * 已返积分，会员的 yfjfList 列表：累计奖励的同一屏，换请求和列表
 */
public class LJFXActivity extends LJJLActivity {

    @Override
    protected int titleText() {
        return R.string.yi_fan_ji_fen;
    }

    @Override
    protected MyBaseAdapter<BusinessJFData> newAdapter() {
        return new SJYFJFAdapter();
    }

    @Override
    protected void request(int page, HttpResult httpResult) {
        // Only the endpoint changes; the extra arguments match those the parent passes to ljjl.
        httpRequest.yfjfList(page, 1, 1, httpResult);
    }
}
