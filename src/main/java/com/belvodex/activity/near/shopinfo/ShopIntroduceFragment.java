/*
 * Fetches one shop's details by the "shop_id" argument and fills the name, phone, address and
 * business text views from the reply's "result" object.
 */
package com.belvodex.activity.near.shopinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;

import org.json.JSONObject;

/**
 * "商家简介" tab of the merchant page: name, phone, address and business of the shop.
 */
public class ShopIntroduceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_introduce, container, false);
        // Views are looked up before the request so the callback can fill them through these final
        // locals.
        final TextView tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
        final TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        final TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
        final TextView tvBusiness = (TextView) view.findViewById(R.id.tv_business);
        // There is no newInstance here, so whoever creates this fragment must put "shop_id" in its
        // arguments.
        new HttpRequest(getActivity()).shopInfo(getArguments().getString("shop_id"), 0, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                JSONObject data = result.optJSONObject("result");
                // optString gives a default for missing keys instead of throwing, so an absent
                // field raises no exception.
                tvShopName.setText(data.optString("shop_name"));
                tvPhone.setText(data.optString("phone"));
                tvAddress.setText(data.optString("address"));
                tvBusiness.setText(data.optString("business"));
            }
        });
        return view;
    }
}
