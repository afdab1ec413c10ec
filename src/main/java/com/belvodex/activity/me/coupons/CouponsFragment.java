/*
 * Shows a paged list of money-detail records for one type, with the amount passed in and a caption
 * chosen by that type. Pull-to-refresh clears the list and asks for page 1, while load-more asks
 * for cPage. The page counter moves forward only when a request succeeds. The list fills itself
 * when the fragment first starts, because an automatic refresh runs after the listener is
 * attached.
 */
package com.belvodex.activity.me.coupons;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.MoneyInfoAdapter;
import com.belvodex.databinding.FragmentWalleInfoBinding;
import com.belvodex.entity.MoneyInfoData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

public class CouponsFragment extends Fragment {

    private FragmentWalleInfoBinding bindingView = null;
    private HttpRequest httpRequest = new HttpRequest();
    private MoneyInfoAdapter adapter = null;
    /**
     * Set from the arguments; 15, 16 or 17 chooses the caption and is sent with each request.
     */
    private int type = 0;
    /**
     * Next page to request; it starts at 1 and is reset to 1 on each refresh.
     */
    private int cPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_walle_info, container, false);
        return bindingView.getRoot();
    }

    /**
     * The type and amount go into the arguments Bundle, so they are kept when the framework
     * recreates the fragment.
     */
    public static CouponsFragment newInstance(int type, CharSequence amount) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putCharSequence("amount", amount);
        CouponsFragment fragment = new CouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults to 0 if missing; 0 matches no case in initViews, so the caption keeps its
        // layout text.
        type = getArguments().getInt("type", 0);
        LogUtils.e(type);
        bindingView.tvMoney.setText(getArguments().getCharSequence("amount"));
        adapter = new MoneyInfoAdapter();
        bindingView.listContent.setAdapter(adapter);
        initViews();
        initEvent();//进入自动刷新，初始化数据
        // autoRefresh triggers onRefresh through the listener that initEvent registers, so
        // initEvent must come first.
        bindingView.refresh.autoRefresh();
    }

    private void initViews() {
        switch (type) {
            case 15:
                bindingView.tvType.setText("累计可用");
                break;
            case 16:
                bindingView.tvType.setText("累计不可用");
                break;
            case 17:
                bindingView.tvType.setText("累计分红权");
                break;
        }
    }

    private void initEvent() {
        bindingView.refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMoneyInfo(cPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared before the request, so it stays empty if page 1 fails.
                adapter.datas.clear();
                // The assignment resets cPage and passes 1 in one step.
                loadMoneyInfo(cPage = 1);
            }
        });
    }

    private void loadMoneyInfo(int page) {
        httpRequest.getMoneyDetal(page, type, new HttpResultImpl(bindingView.refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                // The counter moves only on success, so a failed load-more asks for the same page
                // again. For example, a refresh loads page 1 and leaves cPage at 2, so the next
                // load-more asks for page 2.
                cPage++;
                // Records are parsed from the response and appended after those already loaded.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result, MoneyInfoData.class));
            }

            @Override
            public void handleFail(JSONObject result) {

            }
        });
    }

}
