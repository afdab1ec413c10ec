/*
 * Lists a shop's goods page by page with load-more only, starting at page 1 when the view is
 * created. A tap opens ProductActivity with the tapped goods item under ProductActivity.GOODS. The
 * shop id comes from the "shop_id" argument set by newInstance.
 */
package com.belvodex.activity.near.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.GoodsListAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.json.JSONObject;

/**
 * "相关产品" tab of the merchant page: the shop's goods, paged; a tap opens the goods.
 */
public class StoreAboutGoodsFragment extends Fragment {

    private String shopId;
    /**
     * Last page whose load succeeded; load-more requests the one after it.
     */
    private int currentPage = 1;
    private GoodsListAdapter adapter;
    private SmartRefreshLayout refresh;

    public static StoreAboutGoodsFragment newInstance(String shopId) {
        StoreAboutGoodsFragment fragment = new StoreAboutGoodsFragment();
        Bundle args = new Bundle();
        args.putString("shop_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_about_goods, container, false);
        shopId = getArguments().getString("shop_id");
        refresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        ListView listContent = (ListView) view.findViewById(R.id.list_content);
        adapter = new GoodsListAdapter();
        listContent.setAdapter(adapter);
        // Pull-to-refresh is off, so the list only grows; it restarts from page 1 only when the
        // view and adapter are created again.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadGoods(currentPage + 1);
            }
        });
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductActivity.class);
                // The tapped position indexes adapter.datas, the same list the rows are drawn
                // from.
                intent.putExtra(ProductActivity.GOODS, adapter.datas.get(position));
                startActivity(intent);
            }
        });
        loadGoods(1);
        return view;
    }

    private void loadGoods(final int page) {
        new HttpRequest(getActivity()).shopInfoGoods(page, shopId, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                // Advanced only on success, so a failed load-more retries the same page next time.
                currentPage = page;
                // The "result" value is read as a string and parsed as a JSON array of Goods, then
                // appended after the rows already shown; for example, after pages 1 and 2 both
                // sets appear in order.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), Goods.class));
            }
        });
    }
}
