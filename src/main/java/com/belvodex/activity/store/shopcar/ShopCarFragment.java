/*
 * Shows one cart category chosen by the "type" argument, loads that category's items over HTTP
 * into a ShopCarAdapter, keeps a running total of the selected items, and starts checkout.
 * onActivityCreated reads the type, then builds the adapter, attaches listeners and loads data, in
 * that order, because the adapter needs the type and both the listeners and the load use the
 * adapter. Adapter changes, the select-all button and a finished load all lead to calculation.
 * Checkout sends the selected ids and quantities, then opens ConfirmOrder2Activity with the
 * server's response.
 */
package com.belvodex.activity.store.shopcar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvodex.R;
import com.belvodex.activity.store.ConfirmOrder2Activity;
import com.belvodex.activity.store.adapter.ShopCarAdapter;
import com.belvodex.databinding.FragmentShopCarBinding;
import com.belvodex.entity.ShopCarData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopCarFragment extends Fragment {

    private FragmentShopCarBinding bindingView = null;
    private HttpRequest httpRequest = null;
    private ShopCarAdapter adapter = null;
    /**
     * Category index passed through newInstance; a value of 1 makes the total display in points
     * (积分) instead of yuan (元).
     */
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the container passed in adds the returned root itself.
        bindingView = (FragmentShopCarBinding) DataBindingUtil
                .inflate(getActivity().getLayoutInflater(),R.layout.fragment_shop_car,container,false);
        return bindingView.getRoot();
    }

    /**
     * The type is stored in the arguments Bundle rather than a field, so it is still available
     * when the system re-creates the fragment.
     */
    public static ShopCarFragment newInstance(int type){
        Bundle arg = new Bundle();
        arg.putInt("type",type);

        ShopCarFragment fragment = new ShopCarFragment();
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before initViews because the adapter is constructed with this type.
        type = getArguments().getInt("type");

        initViews();
        initEvent();
        loadShopCarData(type);
    }

    /**
     * 初始化视图
     */
    private void initViews(){
        adapter = new ShopCarAdapter(type);
        bindingView.listContent.setAdapter(adapter);
        // The select-all button starts selected, and selectAll toggles from that state, so the
        // first tap clears every item.
        bindingView.ibtnChooseAll.setSelected(true);
    }

    /**
     * 初始化事件
     */
    private void initEvent(){
        adapter.setOnDataChangeListener(new ShopCarAdapter.OnDataChangeListener() {
            @Override
            public void onChange() {
                calculation();
            }
        });

        bindingView.btnJiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiesuan();
            }
        });

        bindingView.ibtnChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });
    }

    private void loadShopCarData(int type){
        // jiesuan reuses this instance, so it depends on this method having run first, which
        // onActivityCreated ensures before any click can arrive.
        httpRequest = new HttpRequest(this);
        httpRequest.loadCarListData2(type, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {

                // The "result" field holds a JSON array string that is parsed into ShopCarData
                // items and appended to the adapter; the total is then recomputed to include the
                // new items.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"),ShopCarData.class));
                calculation();
            }
        });
    }

    private void selectAll(){
        // Toggles the button first and then copies its new state to every item, so the items end
        // up all selected or all cleared even if they were mixed before.
        bindingView.ibtnChooseAll.setSelected(!bindingView.ibtnChooseAll.isSelected());
        for (ShopCarData s : adapter.datas) {
            s.setChoosed(bindingView.ibtnChooseAll.isSelected());
        }
        adapter.notifyDataSetChanged();
        calculation();
    }

    /**
     * 合计
     */
    private void calculation(){

        // Sums price × quantity over the chosen items; both values are stored as strings and
        // parsed on every pass, e.g. price "12.5" and quantity "2" add 25.0. A non-numeric string
        // throws NumberFormatException.
        double toatal = 0;
        for (ShopCarData s : adapter.datas) {
            if (s.isChoosed()){
                toatal += Double.parseDouble(s.getGoods_price()) * Double.parseDouble(s.getGoods_num());
            }
        }

        // Formats the total to two decimals, e.g. 25.0 shows as "总计: 25.00积分" for type 1 and as
        // "总计: 25.00元" otherwise.
        if (type == 1)
            bindingView.tvPriveAll.setText(new StringBuffer("总计: ").append(String.format("%.2f",toatal)).append("积分"));
        else
            bindingView.tvPriveAll.setText(new StringBuffer("总计: ").append(String.format("%.2f",toatal)).append("元"));
    }

    /**
     * 结算
     */
    private void jiesuan(){

        // An empty cart and a cart with nothing selected show different toasts.
        if (adapter.datas.isEmpty()){
            ToastUtils.showShortSafe("购物车为空");
        }else{

            ArrayList<ShopCarData> temps = new ArrayList<>();
            JSONArray data = new JSONArray();

            for (ShopCarData s : adapter.datas) {

                if (s.isChoosed()){
                    temps.add(s);

                    // The array is flat, with id and quantity alternating, e.g. [id1, num1, id2,
                    // num2], rather than holding nested pairs.
                    data.put(s.getId());
                    data.put(s.getGoods_num());
                }
            }

            if (temps.isEmpty()){
                ToastUtils.showShortSafe("请选择商品");
            }else{

                httpRequest.jiesuan(2, data.toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        Intent intent = new Intent(getActivity(),ConfirmOrder2Activity.class);
                        // The whole response JSON is passed as a string extra, and the category is
                        // passed as "gtype".
                        intent.putExtra("goods_list",result.toString());
                        intent.putExtra("gtype",getArguments().getInt("type"));
                        startActivity(intent);
                    }
                });
            }

        }
    }
}
