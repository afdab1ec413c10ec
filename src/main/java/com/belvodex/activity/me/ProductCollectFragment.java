/*
 * Shows the user's favorite goods in a two-column grid and opens ProductActivity for a tapped
 * item. init builds the adapter over the goodses list, then requests favoriteGoods once. On
 * success the "result" array is parsed into Goods, appended to that list, and the adapter is
 * notified. A failed request leaves the grid empty, and the ButterKnife binding made in
 * onCreateView is released in onDestroyView.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.GoodsCollectAdapter;
import com.belvodex.activity.me.adapter.OnItemClickListener;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 个人中心-收藏-产品收藏
 */
public class ProductCollectFragment extends Fragment {


    private Unbinder unbinder = null;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    private ArrayList<Goods> goodses = null;
    private GoodsCollectAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_collect, container, false);
        unbinder = ButterKnife.bind(this, view);
        // init uses listContent, so it can only run after ButterKnife.bind.
        init();
        return view;
    }

    private void init() {
        // A fresh list is made each time the view is created, so a recreated view reloads the
        // favorites from empty.
        goodses = new ArrayList<>();
        adapter = new GoodsCollectAdapter(goodses);
        listContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        listContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ProductActivity.class);
                // The position indexes goodses, so the tapped Goods is the one parsed at that
                // place in the reply.
                intent.putExtra(ProductActivity.GOODS, goodses.get(position));
                startActivity(intent);
            }
        });
        loadGoodsList();
    }

    private void loadGoodsList() {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.favoriteGoods(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Items are appended rather than replaced. This happens once per init, so the list
                // always starts empty.
                goodses.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), Goods.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleFail(JSONObject msg) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
