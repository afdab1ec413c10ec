/*
 * Lists the user's delivery addresses and lets them add, edit or delete one. The list is cleared
 * and fetched again on every onResume, so changes made on the add or edit screens appear on
 * return. Tapping a row opens a bottom menu. Edit passes the address id to EditAddressActivity.
 * Delete sends the id to the server, then clears and reloads the list.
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
import com.belvodex.utils.mutils.LogUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class AddressActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;

    /**
     * Created in initData, which onCreate runs before onResume uses it.
     */
    private AddressAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first matters because loadAddressList appends with addAll; without it each
        // resume would add the addresses again.
        adapter.datas.clear();
        loadAddressList();
    }

    private void initData() {
        titleView.setTitleText("收货地址");

        adapter = new AddressAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(AddressActivity.this, AddAddressActivity.class);
            }
        });

        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                popSelAction(position);
            }
        });
    }

    /**
     * The menu index picks the action: 0 edits and 1 deletes. The row is chosen by the position
     * captured when the row was tapped.
     */
    private void popSelAction(final int position) {
        String[] items = new String[]{"编辑", "删除"};
        new ZQAlertBottomView<String>(this)
                .setItemsText(items).setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (i == 0) {
                    addressEdit(position);
                }
                if (i == 1) {
                    addressDel(adapter.datas.get(position).getAddress_id());
                }
            }
        }).show();


    }

    private void loadAddressList() {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.addressList(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                LogUtils.e(result);
                // The result field is parsed as a JSON array of AddressData and appended to what
                // the adapter already holds.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"), AddressData.class));
            }
        });
    }

    private void addressDel(String addressId) {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.addressDel(addressId, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                new ZQShowView(AddressActivity.this).setText("删除成功！").show();
                // The list is rebuilt from the server after a delete, not by removing the row
                // locally.
                adapter.datas.clear();
                loadAddressList();
            }

            @Override
            public void handleFail(JSONObject result) {
                // Shows the server's msg, or an empty text when the reply has none.
                new ZQShowView(AddressActivity.this).setText(result.optString("msg", "") + "").show();
            }
        });

    }

    /**
     * Only the address id is passed; EditAddressActivity gets it from the address_id extra.
     */
    private void addressEdit(int position) {
        LogUtils.e(adapter.datas.get(position).getAddress_id());
        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra("address_id", adapter.datas.get(position).getAddress_id());
        startActivity(intent);
    }
}
