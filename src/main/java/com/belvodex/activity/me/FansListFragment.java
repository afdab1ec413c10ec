/*
 * Lists the fans of one level and opens the detail screen for a tapped entry. newInstance stores
 * the level in the arguments and onCreate reads it back. onCreateView binds the views, sets up the
 * adapter and refresh layout, requests the list, and installs the click handler. The request's
 * result handler gets the adapter and FansData.class, and the click handler later reads
 * adapter.datas by position.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.FansListAdapter;
import com.belvodex.entity.FansData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansListFragment extends Fragment {

    /**
     * Argument key shared by newInstance, which writes the level, and onCreate, which reads it.
     */
    private static final String FANS_LEVEL = "FANS_LEVEL";
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;

    private String fansLevel = null;
    private HttpRequest httpRequest = null;
    private FansListAdapter adapter = null;

    /**
     * Kept empty because the system recreates fragments through it. The level travels in the
     * arguments via newInstance and survives that recreation.
     */
    public FansListFragment() {
    }

    public static FansListFragment newInstance(String fansLevel) {
        FansListFragment fragment = new FansListFragment();
        Bundle args = new Bundle();
        args.putString(FANS_LEVEL, fansLevel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fansLevel stays null and is sent to fansList as null.
        if (getArguments() != null) {
            fansLevel = getArguments().getString(FANS_LEVEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initEvent();
        return view;
    }

    private void initData() {
        // initData runs from onCreateView, so a new request object and adapter are made each time
        // the view is created.
        httpRequest = new HttpRequest(this);
        adapter = new FansListAdapter();
        listContent.setAdapter(adapter);
        // Pure scroll mode with refresh and load-more off leaves only overscroll. The list is
        // fetched once here, with no paging.
        refresh.setEnablePureScrollMode(true);
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadmore(false);
        loadFansList();
    }

    private void initEvent() {
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FansInfoActivity.class);
                // position indexes adapter.datas directly. No header views are added to this
                // ListView, so positions line up with the data.
                intent.putExtra(FansInfoActivity.UID,adapter.datas.get(position).getUser_id());
                // The detail screen receives this fragment's level as its type, not a value taken
                // from the item.
                intent.putExtra(FansInfoActivity.TYPE,fansLevel);
                startActivity(intent);
            }
        });
    }

    private void loadFansList() {
        // Request code 1. HttpResultArrayImpl receives the adapter and FansData.class to handle
        // the array reply.
        httpRequest.fansList(fansLevel,1, new HttpResultArrayImpl(adapter,FansData.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the fields no longer point at
        // the destroyed view.
        unbinder.unbind();
    }
}
