/*
 * Shows a scrolling list of ValueAddedAreaData entries fetched from the server. onCreate inflates
 * the layout, then initViews builds the HttpRequest and the adapter, attaches the adapter to
 * listContent and starts loadData. The getIncrements callback parses the response and hands the
 * entries to that same adapter.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.ValueAddedAreaAdapter;
import com.belvodex.databinding.ActivityValueAddedAreaBinding;
import com.belvodex.entity.ValueAddedAreaData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//增值服务专区
public class ValueAddedAreaActivity extends AppCompatActivity {

    ActivityValueAddedAreaBinding bindingView = null;
    private HttpRequest httpRequest;
    private ValueAddedAreaAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_value_added_area);
        initViews();
        initData();
        initEvent();
    }

    private void initViews() {
        httpRequest = new HttpRequest(this);
        adapter = new ValueAddedAreaAdapter();
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(this));
        bindingView.listContent.setAdapter(adapter);
        // loadData comes last because its callback writes into adapter, which must already exist
        // and be attached to listContent for the rows to appear.
        loadData();
    }

    private void initData() {

    }


    private void initEvent() {
    }

    private void loadData() {
        httpRequest.getIncrements(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                LogUtils.e(result + "");
                JSONObject json = null;
                try {
                    // The response is rebuilt from its string form. getJSONArray then throws if
                    // "result" is missing or is not an array, which lands in the catch and leaves
                    // the list as it was.
                    json = new JSONObject(result + "");
                    JSONArray jsonArray = null;
                    jsonArray = json.getJSONArray("result");

                    // GsonUtil turns the array's JSON text into ValueAddedAreaData objects, and
                    // they are all handed to the adapter in one call.
                    List<ValueAddedAreaData> jsonLists = GsonUtil.parseJsonArrayWithGson(jsonArray.toString(), ValueAddedAreaData.class);

                    adapter.addAll(jsonLists);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

}
