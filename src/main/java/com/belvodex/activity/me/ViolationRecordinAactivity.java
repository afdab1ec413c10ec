/*
 * Lists the user's orders in a vertical RecyclerView: onCreate sets up the adapter, then loadData
 * requests page 1 of orderLists once and appends the parsed ViolationRecordinData items.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.ViolationRecordinAdapter;
import com.belvodex.databinding.ActivityViolationRecordingBinding;
import com.belvodex.entity.ViolationRecordinData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;

import org.json.JSONObject;

public class ViolationRecordinAactivity extends AppCompatActivity {
    private ActivityViolationRecordingBinding bindingView = null;
    ViolationRecordinAdapter adapter =null;
    private HttpRequest httpRequest = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_violation_recording);
        initData();
        initEvent();
        loadData();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter =new ViolationRecordinAdapter();
        bindingView.recyGrideView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyGrideView.setAdapter(adapter);
    }

    private void initEvent() {

    }
    private void loadData(){
        // Only page 1 is requested and the adapter is not cleared first, so each call appends; the
        // screen loads once per creation.
        httpRequest.orderLists(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The reply's "result" field is parsed as a JSON array string into
                // ViolationRecordinData objects before being appended.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), ViolationRecordinData.class));
            }
        });
    }
}
