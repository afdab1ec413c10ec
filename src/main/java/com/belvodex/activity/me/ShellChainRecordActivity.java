/*
 * Shows the exchange records in a vertical list. onCreate inflates the layout, initData attaches
 * the adapter with a LinearLayoutManager, and loadData asks once for page 1 and appends the parsed
 * rows. There is no refresh or paging, and initEvent adds no listeners.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.ShellChainRecordAdapter;
import com.belvodex.databinding.ActivityShellChainRecordBinding;
import com.belvodex.entity.ShellChainRecordData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.LogUtils;
import com.jph.takephoto.app.TakePhotoActivity;

import org.json.JSONObject;

//币链兑换记录
public class ShellChainRecordActivity extends TakePhotoActivity {
    private ActivityShellChainRecordBinding bindingView = null;
    ShellChainRecordAdapter adapter = null;
    private HttpRequest httpRequest = null;//请求网络

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_shell_chain_record);
        initData();
        initEvent();
        loadData();
    }

    private void initData() {
        httpRequest =new HttpRequest();
        adapter = new ShellChainRecordAdapter();
        bindingView.recyGrideView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyGrideView.setAdapter(adapter);
    }

    private void initEvent() {

    }

    private void loadData() {
        // Page 1 only; each success appends to whatever the adapter already holds.
        httpRequest.beitranslist(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                LogUtils.e(result);
                // The "result" field is read as a string and parsed as an array of
                // ShellChainRecordData.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), ShellChainRecordData.class));
            }
        });
    }

}
