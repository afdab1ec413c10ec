/*
 * Shows a shop's reviews in a load-more list filtered by four rating tabs, with each tab label
 * also showing that rating's count. A tab click stores the tab's index as lblx and reloads from
 * page 1. Load-more asks for the page after the one the server last reported, with the same shop
 * and filter.
 */
package com.belvodex.activity.near.shopinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.GoodsPJAdapter;
import com.belvodex.entity.PingJiaData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.json.JSONObject;

/**
 * "评价列表" tab of the merchant page: the shop's reviews under the same four rating tabs as the
 * goods reviews (0 all, 1 good, 2 medium, 3 bad).
 */
public class PingjiaShopFragment extends Fragment implements View.OnClickListener {

    /**
     * Tab ids in the same order as NAMES and as the lblx values 0 to 3 sent to the server.
     */
    private static final int[] TABS = {R.id.rbtn1, R.id.rbtn2, R.id.rbtn3, R.id.rbtn4};
    private static final String[] NAMES = {"全部", "好评", "中评", "差评"};

    private String shopId;
    private int lblx = 0;
    /**
     * Taken from the response's "page" field rather than from the requested page.
     */
    private int currentPage = 0;
    private GoodsPJAdapter adapter;
    private SmartRefreshLayout refrensh;
    private View root;

    public static PingjiaShopFragment newInstance(String shopId) {
        PingjiaShopFragment fragment = new PingjiaShopFragment();
        Bundle args = new Bundle();
        args.putString("shop_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_pingjia, container, false);
        // Requires arguments holding "shop_id", as newInstance supplies.
        shopId = getArguments().getString("shop_id");
        refrensh = (SmartRefreshLayout) root.findViewById(R.id.refrensh);
        adapter = new GoodsPJAdapter();
        ((ListView) root.findViewById(R.id.list_content)).setAdapter(adapter);
        for (int id : TABS) {
            root.findViewById(id).setOnClickListener(this);
        }
        refrensh.setEnableRefresh(false);
        refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData(currentPage + 1);
            }
        });
        // Clicking the first tab in code sets lblx to 0 and performs the initial page-1 load.
        root.findViewById(R.id.rbtn1).performClick();
        return root;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == view.getId()) {
                lblx = i;
            }
        }
        loadData(1);
    }

    private void loadData(int page) {
        // The list is emptied before the request, so old reviews disappear even if the new request
        // fails.
        if (page == 1) {
            adapter.datas.clear();
            adapter.notifyDataSetChanged();
        }
        new HttpRequest(getActivity()).sjpjlb(page, shopId, lblx, new HttpResultImpl(refrensh) {
            @Override
            public void handleSuccess(JSONObject result) {
                currentPage = result.optInt("page");
                // Labels use count1 to count4 in tab order; for example, count2 = 7 makes the
                // second tab read 好评(7).
                for (int i = 0; i < TABS.length; i++) {
                    ((RadioButton) root.findViewById(TABS[i])).setText(NAMES[i] + "(" + result.optInt("count" + (i + 1)) + ")");
                }
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result, PingJiaData.class));
            }

            @Override
            public void handleFail(JSONObject result) {
                // On failure the adapter is still notified, so the emptied page-1 list is drawn.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
