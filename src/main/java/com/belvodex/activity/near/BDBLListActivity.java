/*
 * Lists the declaration ratios fetched by the bdbl request and returns the tapped one to the
 * caller as RESULT_OK, carrying the whole BDBLData under "BDBLData" and its bd_id under "id".
 */
package com.belvodex.activity.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.entity.BDBLData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.smile.titlebar.ZQTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Effect   选择报单比例，返回 BDBLData 和 id
 */
public class BDBLListActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;

    /**
     * Replaced by the parsed list on response; row positions in the adapter match indexes here
     * because both are filled in the same order from an empty start.
     */
    private List<BDBLData> bdblDatas = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdbl_list);
        ButterKnife.bind(this);
        titleView.setTitleText("选择报单比例");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listContent.setAdapter(adapter);
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("BDBLData", bdblDatas.get(position));
                intent.putExtra("id", bdblDatas.get(position).getBd_id());
                // Backing out without a tap instead leaves the result at RESULT_CANCELED with no
                // data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The request fires once per creation; until it answers, the list is empty and there is
        // nothing to tap.
        new HttpRequest(this).bdbl(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                bdblDatas = GsonUtil.parseJsonArrayWithGson(result, BDBLData.class);
                for (BDBLData bdblData : bdblDatas) {
                    // Row text joins the ratio and rebate values; for example, bdbl 10 and flbl 5
                    // give "10% （可得返利积分5%）".
                    adapter.add(bdblData.getBdbl() + "% （可得返利积分" + bdblData.getFlbl() + "%）");
                }
            }
        });
    }
}
