/*
 * Shows a paged list of reviews for one goods item, filtered by one of four radio tabs, and keeps
 * each tab's label showing the count the server returns for it. The goods id arrives through
 * fragment arguments. View setup binds the views, creates the request helper and adapter, then
 * clicks the first tab, which runs the first load. Every load goes through loadData: page 1
 * empties the adapter's list before the request, and later pages add to it. Pull-to-refresh is
 * off, so only load-more asks for further pages, reusing the filter in lblx and the page the
 * server last reported.
 */
package com.belvodex.activity.store.goodsinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

public class PingjiaGoodsFragment extends Fragment {

    /**
     * Argument key shared by newInstance and onCreate; both must use it for the id to arrive.
     */
    private static final String GOODS_ID = "goods_id";

    @BindView(R.id.rbtn1)
    RadioButton rbtn1;
    @BindView(R.id.rbtn2)
    RadioButton rbtn2;
    @BindView(R.id.rbtn3)
    RadioButton rbtn3;
    @BindView(R.id.rbtn4)
    RadioButton rbtn4;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    Unbinder unbinder;

    private String goods_id;
    private GoodsPJAdapter adapter = null;

    private int count1 = 0;
    private int count2 = 0;
    private int count3 = 0;
    private int count4 = 0;
    /**
     * Filter sent with each request, 0 to 3. It is set by whichever tab was last clicked and
     * reused by load-more.
     */
    private int lblx = 0;
    /**
     * Page number from the last successful response; load-more asks for the one after it, so a
     * reply with page 2 makes the next load request page 3.
     */
    private int currentPage = 0;
    private HttpRequest httpRequest = null;

    public static PingjiaGoodsFragment newInstance(String goods_id) {
        PingjiaGoodsFragment fragment = new PingjiaGoodsFragment();
        Bundle args = new Bundle();
        args.putString(GOODS_ID, goods_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goods_id = getArguments().getString(GOODS_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pingjia, container, false);
        unbinder = ButterKnife.bind(this, view);

        initData();
        initEvent();

        return view;
    }

    /**
     * Runs after binding, since it uses the bound list and tab. The helper and adapter must exist
     * before the click at the end, because that click calls loadData.
     */
    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new GoodsPJAdapter();
        listContent.setAdapter(adapter);

        //查看全部
        rbtn1.performClick();
    }

    private void initEvent() {

        //不允许刷新
        refrensh.setEnableRefresh(false);
        refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData(currentPage + 1, lblx);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each tab sets lblx to its index (0 to 3) and restarts at page 1, so switching tabs replaces
     * the list instead of appending to it.
     */
    @OnClick({R.id.rbtn1, R.id.rbtn2, R.id.rbtn3, R.id.rbtn4})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rbtn1:
                lblx = 0;
                loadData(1, lblx);
                break;
            case R.id.rbtn2:
                lblx = 1;
                loadData(1, lblx);
                break;
            case R.id.rbtn3:
                lblx = 2;
                loadData(1, lblx);
                break;
            case R.id.rbtn4:
                lblx = 3;
                loadData(1, lblx);
                break;
        }
    }

    private void loadData(int page, int lblx) {

        // Emptying only on page 1 lets load-more pages accumulate behind the first.
        if (page == 1) {
            adapter.datas.clear();
        }

        httpRequest.sppjlb(page, goods_id, lblx, new HttpResultImpl(refrensh) {
            @Override
            public void handleSuccess(JSONObject result) {

                Log.e("TGA", result.toString());

                count1 = result.optInt("count1");
                count2 = result.optInt("count2");
                count3 = result.optInt("count3");
                count4 = result.optInt("count4");
                // optInt gives 0 for a missing key, so a reply without page sets currentPage to 0
                // and the next load-more asks for page 1.
                currentPage = result.optInt("page");

                // Labels become, for example, 全部(12) when count1 is 12.
                rbtn1.setText("全部(" + count1 + ")");
                rbtn2.setText("好评(" + count2 + ")");
                rbtn3.setText("中评(" + count3 + ")");
                rbtn4.setText("差评(" + count4 + ")");

                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result, PingJiaData.class));
            }

            @Override
            public void handleFail(JSONObject result) {
                // Refreshes the list even on failure, so it reflects the clearing done for page 1.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
