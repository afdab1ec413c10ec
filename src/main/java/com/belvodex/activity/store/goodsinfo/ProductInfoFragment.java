/*
 * Tab fragment that loads a goods detail page into a WebView with JavaScript enabled. The goods id
 * travels in the arguments bundle set by newInstance, so it survives when the system recreates the
 * fragment.
 */
package com.belvodex.activity.store.goodsinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvodex.R;

/**
 * "详情" tab of the product screen: the goods' own detail page in a web view.
 */
public class ProductInfoFragment extends Fragment {

    private static final String GOODS_ID = "goods_id";

    /**
     * Use this factory rather than the bare constructor. onCreateView reads the id from
     * getArguments(), which has no bundle otherwise.
     */
    public static ProductInfoFragment newInstance(String goodsId) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle args = new Bundle();
        args.putString(GOODS_ID, goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_info, container, false);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The id is appended as the id query parameter without encoding. A null id becomes the
        // text "null".
        webView.loadUrl("http://www.shop.example/index.php/Mobile/Goods/goodsInfo?id=" + getArguments().getString(GOODS_ID));
        return view;
    }
}
