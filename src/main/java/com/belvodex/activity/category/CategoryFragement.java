/*
 * Shows goods types in a plain one-line list and opens the goods list for the type that is tapped.
 * The view is inflated, the adapter is bound and the click listener is set before the request
 * starts. Rows therefore appear as soon as the response is parsed into GoodsType objects.
 */
package com.belvodex.activity.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.activity.store.SPFLListActivity;
import com.belvodex.entity.GoodsType;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;

import org.json.JSONObject;

/**
 * 分类：商品类型列表，点击进入该类型的商品列表
 */
public class CategoryFragement extends Fragment {

    /**
     * Created in onCreateView and read by both the click listener and the response callback, so it
     * must be set before either of them can run.
     */
    private ArrayAdapter<GoodsType> adapter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ListView listContent = (ListView) view.findViewById(R.id.list_content);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listContent.setAdapter(adapter);
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), SPFLListActivity.class);
                // The whole GoodsType at the tapped position goes as the extra under
                // SPFLListActivity's key. GoodsType must be Serializable or Parcelable for
                // putExtra to accept it.
                intent.putExtra(SPFLListActivity.GOOD_TYPE_NAME, adapter.getItem(position));
                startActivity(intent);
            }
        });
        new HttpRequest().getGoodsType(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // addAll appends to what the adapter already holds and notifies the list view.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result, GoodsType.class));
            }
        });
        return view;
    }
}
