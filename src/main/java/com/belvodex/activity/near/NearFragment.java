/*
 * Lists nearby merchants in a paged, pull-to-refresh list and lets the user narrow it by merchant
 * name or by industry. The mode and keyword fields decide which request loadData sends. The same
 * mode and keyword stay in force for every later refresh and load-more until another search or
 * industry pick changes them. The industry choices arrive inside list responses, and tapping a
 * merchant offers its details screen or its payment screen.
 */
package com.belvodex.activity.near;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.databinding.ItemListNearStoreBinding;
import com.belvodex.entity.GoodsType;
import com.belvodex.entity.NearStoreData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.ZQAlertBottomView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Effect   附近：附近商家，按名称或行业搜索；商家进详情或买单
 */
public class NearFragment extends Fragment {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_sel_industry)
    Button btnSelIndustry;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    ListView listContent;

    private HttpRequest httpRequest = null;
    private final List<NearStoreData> shops = new ArrayList<>();
    /**
     * Filled from the "industry" key of a list response; empty until one arrives.
     */
    private List<GoodsType> industries = new ArrayList<>();
    private StoreAdapter adapter = null;
    /**
     * Last page loaded successfully; load-more requests the next one.
     */
    private int currentPage = 1;
    // 0 附近, 1 按名称, 2 按行业
    private int mode = 0;
    /**
     * Merchant name in mode 1, industry id in mode 2, unused in mode 0.
     */
    private String keyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        httpRequest = new HttpRequest(getActivity());
        adapter = new StoreAdapter();
        listContent.setAdapter(adapter);
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selShop(shops.get(position));
            }
        });
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData(currentPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(1);
            }
        });
        // Starts the first load through the refresh listener, that is loadData(1) in mode 0.
        refresh.autoRefresh();
    }

    @OnClick({R.id.btn_search, R.id.btn_sel_industry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Blank or whitespace-only input is rejected without changing mode, so the current
                // listing stays.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.showShortSafe("请输入商家名称");
                    return;
                }
                mode = 1;
                keyword = etSearch.getText().toString().trim();
                // A new search restarts from page 1, which clears the earlier results on success.
                loadData(1);
                break;
            case R.id.btn_sel_industry:
                selIndustry();
                break;
        }
    }

    private void selIndustry() {
        // Returns quietly when no response has supplied industries yet.
        if (industries.isEmpty()) {
            return;
        }
        new ZQAlertBottomView<>(getActivity()).setItemsText(industries.toArray(new GoodsType[0]))
                .setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        btnSelIndustry.setText(industries.get(i).getName());
                        mode = 2;
                        // The industry id, not its shown name, becomes the keyword sent with
                        // searchShopByIndustry.
                        keyword = industries.get(i).getId();
                        loadData(1);
                    }
                }).show();
    }

    private void selShop(final NearStoreData shop) {
        new ZQAlertBottomView<>(getActivity()).setItemsText(new String[]{"商家详情", "买单"})
                .setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        Intent intent;
                        // Option 0 opens the merchant details with "shop_id"; option 1 opens the
                        // payment screen under NearPayActivity.BUSINESS_ID; both pass the same
                        // shop id.
                        if (i == 0) {
                            intent = new Intent(getActivity(), StoreInfoActivity.class);
                            intent.putExtra("shop_id", shop.getShop_id());
                        } else {
                            intent = new Intent(getActivity(), NearPayActivity.class);
                            intent.putExtra(NearPayActivity.BUSINESS_ID, shop.getShop_id());
                        }
                        startActivity(intent);
                    }
                }).show();
    }

    private void loadData(final int page) {
        // Read on every call, so a changed saved city is picked up on the next load.
        String city = SPUtils.share().getString("location_city");
        HttpResultImpl result = new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                // Page and list change only on success, so after a failed load-more the next
                // attempt asks for the same page again.
                currentPage = page;
                // Page 1 replaces the list and later pages append; for example, loading pages 1
                // then 2 shows both sets in order.
                if (page == 1) {
                    shops.clear();
                }
                // Industries are replaced only when the key is present, so responses without it
                // keep the earlier choices.
                if (result.has("industry")) {
                    industries = GsonUtil.parseJsonArrayWithGson(result, "industry", GoodsType.class);
                }
                shops.addAll(GsonUtil.parseJsonArrayWithGson(result, NearStoreData.class));
                adapter.notifyDataSetChanged();
            }
        };
        // Mode decides the request: name search and industry search page by number; in mode 0,
        // page 1 asks by city alone and later pages also send the saved latitude and longitude.
        if (mode == 1) {
            httpRequest.searchShopByName(page, keyword, 0, result);
        } else if (mode == 2) {
            httpRequest.searchShopByIndustry(page, keyword, 0, result);
        } else if (page == 1) {
            httpRequest.shopNearInfo(city, 0, result);
        } else {
            httpRequest.nearShopLoadMore(page, city, SPUtils.share().getString("location_latitude"),
                    SPUtils.share().getString("location_logitude"), 0, result);
        }
    }

    /**
     * Reads the fragment's shops list directly, so notifyDataSetChanged after changing shops is
     * what refreshes the rows.
     */
    class StoreAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shops.size();
        }

        @Override
        public NearStoreData getItem(int position) {
            return shops.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the binding stored on the view, so each row inflates its layout
            // once.
            ItemListNearStoreBinding binding = convertView == null
                    ? ItemListNearStoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : (ItemListNearStoreBinding) DataBindingUtil.getBinding(convertView);
            NearStoreData shop = shops.get(position);
            binding.tvStoreName.setText(shop.getShop_name());
            binding.tvAddress.setText(shop.getAddress());
            // Distance text is the raw value plus "km"; for example, a distance of 1.2 shows as
            // 1.2km.
            binding.nearDistanceTv.setText(shop.getDistance() + "km");
            binding.nearCommentTv.setText("评价" + shop.getComment());
            // Glide loads the men_img image on each bind, replacing whatever the recycled row
            // showed.
            Glide.with(parent.getContext()).load(shop.getMen_img()).into(binding.ivPic);
            return binding.getRoot();
        }
    }
}
