/*
 * Fragment showing one account's amount and its paged history. newInstance stores a type and an
 * amount in the arguments, and onActivityCreated reads them, sets the header and triggers
 * autoRefresh. A refresh clears the adapter and reloads from page 1, while load-more requests
 * cPage, which advances on each successful reply. Type 2 also shows a withdrawal row.
 */
package com.belvodex.activity.me;

import android.content.Intent;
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
import com.belvodex.utils.PerfectClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

public class WalleInfoFragment extends Fragment {

    private FragmentWalleInfoBinding bindingView = null;
    private HttpRequest httpRequest = new HttpRequest();
    private MoneyInfoAdapter adapter = null;
    private int type = 0;
    /**
     * The next page to request; it starts at 1 and only a successful reply increments it, so a
     * failed load-more asks for the same page again.
     */
    private int cPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_walle_info, container, false);
        return bindingView.getRoot();
    }

    public static WalleInfoFragment newInstance(int type,CharSequence amount) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putCharSequence("amount", amount);
        WalleInfoFragment fragment = new WalleInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read here, after onCreateView has built bindingView; a missing type
        // defaults to 0, which matches no case in initViews.
        type = getArguments().getInt("type", 0);
        bindingView.tvMoney.setText(getArguments().getCharSequence("amount"));
        adapter = new MoneyInfoAdapter();
        bindingView.listContent.setAdapter(adapter);
        initViews();
        initEvent();
        bindingView.refresh.autoRefresh();
    }
    private void initViews() {
        // Types 1 and 3 only set the label; type 2 also shows linearLayout4, hides tvUbaChongzhi
        // and relabels tvTibi.
        switch (type){
            case 1:
                bindingView.tvType.setText("累计");
                break;
            case 2:
                bindingView.tvType.setText("累计");
                bindingView.linearLayout4.setVisibility(View.VISIBLE);
                bindingView.tvUbaChongzhi.setVisibility(View.GONE);
                bindingView.tvTibi.setText("提 现");
                break;
            case 3:
                bindingView.tvType.setText("累计");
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
                // Clearing before the request leaves the list empty until the first page arrives.
                adapter.datas.clear();
                cPage = 1;
                loadMoneyInfo(cPage);
            }
        });
    }

    private void loadMoneyInfo(int page) {
        // type goes to the server so each tab's fragment gets its own history, and
        // bindingView.refresh is passed to HttpResultImpl along with it.
        httpRequest.getMoneyDetal(page, type, new HttpResultImpl(bindingView.refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                cPage++;
                // Here the whole reply object is handed to the parser, not its "result" field as
                // on the other screens.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result, MoneyInfoData.class));
            }

            @Override
            public void handleFail(JSONObject result) {

            }
        });
        // The withdrawal listener is attached again on every page load; each new one replaces the
        // last, and the intent always carries uType 1 whatever this fragment's type is.
        bindingView.tvTibi.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), BalanceWithdrawalActivity.class);
                intent.putExtra("uType", 1);
                startActivity(intent);
            }
        });
    }
}
