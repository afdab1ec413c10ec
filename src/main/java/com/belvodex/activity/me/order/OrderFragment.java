/*
 * Shows the list of orders for one status, which newInstance stores in the arguments bundle.
 * onCreateView binds the views, builds the request helper and adapter, hooks the adapter's refresh
 * callback, then loads the list. onResume loads it again when another screen has set the static
 * needRefrensh flag, then clears the flag.
 */
package com.belvodex.activity.me.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.OrderListAdapter;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;

public class OrderFragment extends Fragment {

    @BindView(R.id.list_content)
    ListView listContent;
    Unbinder unbinder;
    /**
     * Bundle key under which newInstance stores the status and initData reads it back.
     */
    public static String ORDER_STAUT = "order_status";
    private int orderStatus = 0;

    private HttpRequest httpRequest = null;

    private OrderListAdapter adapter = null;

    /**
     * Shared by every instance of this fragment. Other activities set it to true after a
     * successful submit, and the next fragment to resume reloads its list and resets it.
     */
    public static boolean needRefrensh = false;

    public static OrderFragment newInstance(int stauts) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_STAUT, stauts);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initEvent();
        loadOrderList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefrensh) {
            loadOrderList();
            needRefrensh = false;
        }
    }

    /**
     * Must run after ButterKnife.bind, because it sets the adapter on the bound listContent.
     * getArguments() is only filled when the fragment was built through newInstance.
     */
    private void initData() {
        httpRequest = new HttpRequest(this);
        orderStatus = getArguments().getInt(ORDER_STAUT);
        adapter = new OrderListAdapter(getActivity());
        listContent.setAdapter(adapter);
    }

    /**
     * Runs after initData, because the adapter must already exist before the listener can be
     * attached.
     */
    private void initEvent() {
        adapter.setNeedRefrenshListener(new OrderListAdapter.NeedRefrenshListener() {
            @Override
            public void refresh() {
                loadOrderList();
            }
        });
    }

    /**
     * 获取订单列表
     */
    private void loadOrderList() {
        // Empties the adapter and redraws before the request, so the old rows are gone while it
        // runs. The adapter and OrderData.class are then handed to HttpResultArrayImpl for the
        // reply.
        adapter.datas.clear();
        adapter.notifyDataSetChanged();
        httpRequest.orderList(orderStatus, new HttpResultArrayImpl(adapter, OrderData.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
