/*
 * Lists the violations found for one vehicle and forwards a chosen one for handling. initData
 * reads the plate, frame, engine, province and city extras and binds the adapter to recyGrideView.
 * loadData sends them to querywz and fills the adapter from the reply's "result" array, while also
 * keeping that raw array. Tapping a row opens IllegalOrdersActivity only when the record says it
 * can be handled.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.belvodex.R;
import com.belvodex.activity.me.address.ViolationListAdapter;
import com.belvodex.databinding.ActivityViolationListBinding;
import com.belvodex.entity.ViolationListData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.baseadapter.OnItemClickListener;
import com.smile.zqdialog.ZQShowView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//违章记录列表
public class ViolationListActivity extends AppCompatActivity {

    private ActivityViolationListBinding bindingView = null;
    ViolationListAdapter adapter = null;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_violation_list);
        initData();
        initEvent();
        loadData();
    }

    private String carno;
    private String frameno;
    private String enginno;
    private String provinceId;
    private String cityId;

    private void initData() {
        // Missing extras come back as null and are sent to querywz as they are.
        carno = getIntent().getStringExtra("carno");
        frameno = getIntent().getStringExtra("frameno");
        enginno = getIntent().getStringExtra("enginno");
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        httpRequest = new HttpRequest(this);
        adapter = new ViolationListAdapter();
        bindingView.recyGrideView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyGrideView.setAdapter(adapter);

    }


    private void initEvent() {
        adapter.setOnItemClickListener(new OnItemClickListener<ViolationListData>() {
            @Override
            public void onClick(ViolationListData violationListData, int postion) {
                // The row is looked up again by position in the adapter's data, not through the
                // item passed to onClick.
                if (adapter.getData().get(postion).isCanHandle()) {
                    Intent intent = new Intent(ViolationListActivity.this, IllegalOrdersActivity.class);
                    intent.putExtra("carNo", adapter.getData().get(postion).getCarNo());
                    intent.putExtra("note", adapter.getData().get(postion).getNote());
                    // The record id is turned into a string so all four extras travel as strings.
                    intent.putExtra("id", adapter.getData().get(postion).getRecordId() + "");
                    // The raw JSON of the tapped record is sent as text. Its index matches the
                    // adapter row because both come from the same "result" array and loadData runs
                    // only once.
                    intent.putExtra("array", array.opt(postion) + "");
                    startActivity(intent);
                } else {
                    ZQShowView zqShowView = new ZQShowView(ViolationListActivity.this);
                    zqShowView.setText("此违章不支持处理").show();
                }

            }
        });


    }

    private JSONArray array;

    private void loadData() {
        httpRequest.querywz(1, carno, frameno, enginno, provinceId, cityId, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {

                try {
                    // array keeps the unparsed records for forwarding on tap. If "result" is
                    // missing, the exception is caught and the parsing below still runs.
                    array = result.getJSONArray("result");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same array is parsed a second time, from its text, into ViolationListData
                // objects for display.
                List<ViolationListData> data = GsonUtil.parseJsonArrayWithGson(result.optString("result"), ViolationListData.class);
                adapter.addAll(data);

            }

        });
    }

}
