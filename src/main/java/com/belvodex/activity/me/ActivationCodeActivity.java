/*
 * Shows a scrolling list of activation-code entries fetched from the server. onCreate binds the
 * layout, creates the HTTP helper and then calls initViews, which attaches an empty adapter before
 * starting the request. When the request succeeds, the "result" array in the response is converted
 * into ActivationCodeData objects and appended to that adapter.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.ActivationCodeAdapter;
import com.belvodex.databinding.ActivityActivationCodeBinding;
import com.belvodex.entity.ActivationCodeData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivationCodeActivity extends AppCompatActivity {

    private ActivityActivationCodeBinding bindingView = null;
    private HttpRequest httpRequest;
    private ActivationCodeAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding gives typed access to the layout's views, such as listContent.
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_activation_code);
        httpRequest = new HttpRequest(this);
        initViews();
    }

    private void initViews() {
        adapter = new ActivationCodeAdapter();
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(this));
        bindingView.listContent.setAdapter(adapter);

        // The load starts only after the adapter is attached, so the success callback always has a
        // non-null adapter to fill.
        loadMessageData();
    }

    private void loadMessageData() {
        httpRequest.coteList(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                LogUtils.e(result);
                try {
                    // The response is turned into a string and parsed again into a new JSONObject
                    // before the "result" array is read.
                    JSONObject object = new JSONObject(result + "");
                    JSONArray array = object.getJSONArray("result");
                    adapter.addAll(GsonUtil.parseJsonArrayWithGson(array.toString(), ActivationCodeData.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
