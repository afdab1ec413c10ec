/*
 * Shows a paged list of money records of one type, with the balance given by the caller shown
 * above it. newInstance stores the type and amount as fragment arguments, and onActivityCreated
 * reads them back after onCreateView has inflated the binding. Pull-to-refresh clears the adapter
 * and restarts at page 1, while load-more asks for the page held in cPage. cPage is shared by the
 * refresh listener and the success callback, and each successful response moves it on by one. Two
 * buttons open other screens, and one of them passes the shown amount along.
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
import com.belvodex.databinding.FragmentShellChainsBinding;
import com.belvodex.entity.MoneyInfoData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

public class ShellChainFragment extends Fragment {
    private FragmentShellChainsBinding bindingView = null;
    private HttpRequest httpRequest = new HttpRequest();
    private MoneyInfoAdapter adapter = null;

    /**
     * Record category sent with every request; initViews only changes the label for 1, 2 and 5, so
     * any other value keeps the layout's own text.
     */
    private int type = 0;

    /**
     * Next page to request. It is reset to 1 on refresh and raised only on success, so a failed
     * load-more asks for the same page again.
     */
    private int cPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_shell_chains, container, false);
        return bindingView.getRoot();
    }

    /**
     * Builds the fragment with its arguments; onActivityCreated fails if getArguments() is absent,
     * so create it through this method.
     */
    public static ShellChainFragment newInstance(int type, CharSequence amount) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putCharSequence("amount", amount);
        ShellChainFragment fragment = new ShellChainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so bindingView is already set here.
        bindingView.linearLayout4.setVisibility(View.VISIBLE);
        type = getArguments().getInt("type", 0);
        bindingView.tvMoney.setText(getArguments().getCharSequence("amount"));
        adapter = new MoneyInfoAdapter();
        bindingView.listContent.setAdapter(adapter);
        initViews();
        initEvent();
        // The first load happens through this call: autoRefresh fires onRefresh, which requests
        // page 1.
        bindingView.refresh.autoRefresh();
    }

    private void initViews() {
        switch (type) {
            case 1:
                bindingView.tvType.setText("累计");
                break;
            case 2:
                bindingView.tvType.setText("累计");
                break;
            case 5:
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
                // The assignment resets cPage and passes 1 in one step, after the old rows are
                // dropped.
                adapter.datas.clear();
                loadMoneyInfo(cPage = 1);
            }
        });
        bindingView.tvUbaChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(getActivity(), CertificateActivity.class);
            }
        });
        bindingView.tvTibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ChongZhiActivity.class);
                // Passes the displayed text as it stands, not a parsed number.
                intent.putExtra("amount", bindingView.tvMoney.getText().toString());
                startActivity(intent);
            }
        });
    }

    //获取积分提币和提现记录
    private void loadMoneyInfo(int page) {
        // The refresh layout is handed to the result handler together with the page and type.
        httpRequest.getMoneyDetal(page, type
                , new HttpResultImpl(bindingView.refresh) {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        // Example: refresh loads page 1 and cPage becomes 2, so the next load-more
                        // asks for page 2 and then moves cPage to 3.
                        cPage++;
                        adapter.addAll(GsonUtil.parseJsonArrayWithGson(result, MoneyInfoData.class));
                    }

                    // A failure leaves both the list and cPage unchanged.
                    @Override
                    public void handleFail(JSONObject result) {

                    }

                });
    }
}
