/*
 * Shows the value returned by the subformShop request in the tv_yfjf view, above an expandable
 * list that initData sets up.
 */
package com.belvodex.activity.dailishang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.dailishang.adapter.SJBDAdapter;
import com.belvodex.activity.shangjia.adapter.BDSJAdapter;
import com.belvodex.entity.DealGroupData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class SJBDActivity extends AppCompatActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list_content)
    ExpandableListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_yfjf)
    TextView tvYfjf;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;


    /**
     * Group list handed to BDSJAdapter; the adapter and this field hold the same list instance.
     */
    private ArrayList<DealGroupData> dealGroupDatas = null;
    private BDSJAdapter bdsjAdapter = null;
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjbd);
        ButterKnife.bind(this);

        initData();
        initEvent();
        getsjbdInfo();
    }

    private void initData() {
        // A null group indicator hides the default expand arrow on group rows.
        listContent.setGroupIndicator(null);
        dealGroupDatas = new ArrayList<>();
        bdsjAdapter = new BDSJAdapter(dealGroupDatas);
        listContent.setAdapter(bdsjAdapter);
        listContent.setGroupIndicator(null);
        // Each setAdapter call replaces the previous adapter, so from here on the list shows this
        // SJBDAdapter.
        SJBDAdapter adapter = new SJBDAdapter();
        listContent.setAdapter(adapter);

    }

    private void initEvent() {
    }

    //加载提交商家信息

    private void getsjbdInfo() {
        // The HttpRequest is local because this is the screen's only request.
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.subformShop(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The result field is shown as plain text, or as an empty string if the field is
                // missing.
                tvYfjf.setText(result.optString("result"));
            }
        });
    }

}
