/*
 * Builds a two-column category browser: the left column lists GoodsType entries from goods_type,
 * and the right column lists the Goods of the selected category from search_cate. Loading starts
 * in initData with the left list, and its success automatically loads the goods of the first
 * category, matching selectedItem's initial 0. A tap on a left row moves selectedItem, repaints
 * the highlight and reloads the right column. rightRequestSeq ties each right-column response to
 * the request that made it, so only the latest one is shown. Tapping a right row opens
 * ProductActivity with that Goods.
 */
package com.belvodex.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.entity.GoodsType;
import com.belvodex.utils.ViewHolder;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.NetworkUtils;
import com.belvodex.utils.mutils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 商品分类
 */
public class SPFLActivity extends AppCompatActivity {
    @BindView(R.id.list_left)
    ListView listLeft;
    @BindView(R.id.list_right)
    ListView listRight;

    /**
     * Index into leftListDatas of the highlighted category; it starts at 0 because the first
     * category's goods are loaded automatically.
     */
    private int selectedItem = 0;
    private LeftAdapter leftAdapter = null;
    private ArrayList<GoodsType> leftListDatas = null;

    private RightAdapter rightAdapter = null;
    private ArrayList<Goods> rightListDatas = null;
    /**
     * Bumped on every loadRightList call and captured by that call's callbacks. Example: tap
     * category A (seq 1), then B (seq 2); if A's reply arrives last, 1 != 2 and it is dropped, so
     * the B goods stay on screen.
     */
    private int rightRequestSeq = 0;


    private boolean isScrool = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spfl);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        leftListDatas = new ArrayList<>();
        rightListDatas = new ArrayList<>();
        leftAdapter = new LeftAdapter();
        rightAdapter = new RightAdapter();
        listLeft.setAdapter(leftAdapter);
        listRight.setAdapter(rightAdapter);
        loadLeftList();
    }

    private void initEvent() {
        listLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (leftAdapter != null) {
                    // selectedItem must change before notifyDataSetChanged, because getView reads
                    // it to choose each row's highlight.
                    selectedItem = i;
                    leftAdapter.notifyDataSetChanged();
                    loadRightList(leftListDatas.get(i).getId());
                }
            }
        });


        listRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SPFLActivity.this, ProductActivity.class);
                // getItem returns null in RightAdapter, so the Goods is read straight from
                // rightListDatas by position.
                intent.putExtra(ProductActivity.GOODS, (Serializable) rightListDatas.get(position));
                startActivity(intent);
            }
        });
    }


    /**
     * Renders the category names; getItem and getItemId return placeholders, so click handlers
     * index leftListDatas themselves.
     */
    private class LeftAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return leftListDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View contentView, ViewGroup viewGroup) {
            // Recycled rows are reused and only a new row is inflated.
            if (contentView == null) {
                contentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_spfl_left, viewGroup, false);
            }
            TextView tvContent = ViewHolder.get(contentView, R.id.tv_content);
            ImageView ivContent = ViewHolder.get(contentView, R.id.iv_content);
            GoodsType goodsType = leftListDatas.get(i);
            tvContent.setText(goodsType.getMobile_name());
            // Both branches set the background and the icon visibility because a recycled row may
            // still show the previous row's highlight.
            if (selectedItem == i) {
                tvContent.setBackgroundResource(R.color.StoreBgColor);
                ivContent.setVisibility(View.VISIBLE);
            } else {
                tvContent.setBackgroundResource(R.color.WhiteColor);
                ivContent.setVisibility(View.INVISIBLE);
            }
            return contentView;
        }
    }


    /**
     * Renders each Goods of the selected category with image, name and price from rightListDatas.
     */
    private class RightAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rightListDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View contentView, ViewGroup viewGroup) {
            if (contentView == null) {
                contentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_spfi_left_zi, viewGroup, false);
            }
            TextView tvContent = ViewHolder.get(contentView, R.id.tv_goods_name);
            TextView tvjiage = ViewHolder.get(contentView, R.id.tv_goods_jiage);
            ImageView ivContent = ViewHolder.get(contentView, R.id.iv_goods_img);
            Goods goodsType = rightListDatas.get(i);
            // The image path from the item is appended to a fixed host; a failed load shows the
            // fallback drawable, and the request is sized to 120 by 120 pixels.
            Glide.with(contentView.getContext())
                    .load("http://www.shop.example/" + goodsType.getOriginal_img())
                    .error(R.drawable.bg_head_pic_man)
                    .override(120, 120)
                    .into(ivContent);

            tvContent.setText(goodsType.getGoods_name());
            // The price is shown as the raw getShop_price value after a yuan sign, with no
            // formatting.
            tvjiage.setText("￥" + goodsType.getShop_price());
            return contentView;
        }
    }


    private void loadLeftList() {
        // When offline only a toast appears and no request is sent, so both columns stay empty
        // until the screen is opened again.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLongSafe("请检查网络链接");
        } else {
            RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/Index/goods_type");
            x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    try {
                        // Only status 1 fills the list. Any other status or a JSONException
                        // leaves the column empty with no message to the user.
                        if (result.getInt("status") == 1) {
                            JSONArray data = result.getJSONArray("result");

                            // Categories are appended, not replaced; this works because
                            // loadLeftList runs only once, from initData.
                            for (int i = 0; i < data.length(); i++) {
                                GoodsType goodsType = new GoodsType(data.getJSONObject(i));
                                leftListDatas.add(goodsType);
                            }
                            leftAdapter.notifyDataSetChanged();
                            // Only when at least one category arrived does the first one's goods
                            // load; an empty result leaves the right column empty.
                            if (leftListDatas.size() > 0) {
                                loadRightList(leftListDatas.get(0).getId());
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A transport failure shows a toast, unlike a bad status, which shows nothing.
                    ToastUtils.showLongSafe("加载失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    private void loadRightList(String id) {
        LogUtils.e(id);
        // The counter is bumped before the network check, so even an offline tap makes any earlier
        // request's reply stale.
        final int seq = ++rightRequestSeq;
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLongSafe("请检查网络链接");
        } else {
            // The old category's goods are cleared at once so they are not shown under the newly
            // selected category while the reply is pending.
            rightListDatas.clear();
            rightAdapter.notifyDataSetChanged();
            RequestParams requestParams = new RequestParams("http://www.shop.example/index.php/Api/User1/search_cate");
            requestParams.addBodyParameter("id", id);
            // Page and type are fixed, so only the first page of each category is ever shown.
            requestParams.addBodyParameter("page", "1");
            requestParams.addBodyParameter("type", "1");
            x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    LogUtils.e(result);
                    // Replies from superseded requests are ignored before touching rightListDatas.
                    if (seq != rightRequestSeq) {
                        return;
                    }
                    try {
                        if (result.getInt("status") == 1) {
                            JSONArray data = result.getJSONArray("result");
                            for (int i = 0; i < data.length(); i++) {
                                Goods goodsType = new Goods(data.getJSONObject(i));
                                rightListDatas.add(goodsType);
                            }
                            rightAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A failure of an outdated request stays silent; only the latest request's
                    // failure shows a toast.
                    if (seq == rightRequestSeq) {
                        ToastUtils.showLongSafe("加载失败");
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}
