/*
 * Lets a calling screen pick one delivery address from the user's saved list. The list is cleared
 * and fetched again on each onResume, so an address added through the title bar button appears on
 * return. Tapping a row puts that AddressData into the result under CHOOSED_ADDRESS with result
 * code CHOOSE_RET and closes the screen.
 */
package com.belvodex.activity.me.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.AddressAdapter;
import com.belvodex.entity.AddressData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;

import java.io.Serializable;

import org.json.JSONObject;

public class ChooseAddressActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;

    private AddressAdapter adapter = null;
    /**
     * Extra key under which the chosen AddressData is returned to the caller.
     */
    public static final String CHOOSED_ADDRESS = "choosed_address";
    /**
     * The custom result code the caller must check instead of RESULT_OK.
     */
    public static final int CHOOSE_RET = 0x00010001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        adapter = new AddressAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(ChooseAddressActivity.this, AddAddressActivity.class);
            }
        });

        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选则地址
                Intent intent = new Intent();
                // The cast requires AddressData to be Serializable; otherwise it throws at
                // runtime.
                intent.putExtra(CHOOSED_ADDRESS, (Serializable) adapter.datas.get(position));
                setResult(CHOOSE_RET, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before reloading because loadAddressList appends rather than replaces.
        adapter.datas.clear();
        loadAddressList();
    }

    /**
     * Fills the adapter from the result array of the address list reply, parsed as AddressData.
     */
    private void loadAddressList() {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.addressList(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), AddressData.class));
            }
        });
    }
}
