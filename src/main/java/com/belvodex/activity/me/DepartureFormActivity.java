/*
 * Lists trains for the date and stations passed in the intent. loadMessageData queries once at
 * start and parses result.list into DepartureFormData rows. Tapping a row opens FillOrderActivity
 * with the chosen row and date. Going back clears the shared Data.picked flag.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.DepartureFormAdapter;
import com.belvodex.databinding.ActivityDepartureFormBinding;
import com.belvodex.entity.DepartureFormData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.Data;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.LogUtil;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**出发车次列表
 */
public class DepartureFormActivity extends AppCompatActivity {
    private ActivityDepartureFormBinding bindingView = null;
    private HttpRequest httpRequest = null;

    private DepartureFormAdapter adapter;
    private String train_date;
    private String from_station;
    private String to_station;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_departure_form);

        Intent intent = getIntent();
        // Read before initData, because loadMessageData sends these three values.
        train_date = intent.getStringExtra("train_date");
        from_station  = intent.getStringExtra("from_station");
        to_station= intent.getStringExtra("to_station");

        initData();
        initEvent();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new DepartureFormAdapter();
        bindingView.listContenta.setAdapter(adapter);
        // The list is loaded once here; there is no refresh path.
        loadMessageData();
    }

    private void initEvent() {
        bindingView.listContenta.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DepartureFormActivity.this,FillOrderActivity.class);
                // The chosen row goes in as a Serializable extra under FillOrderActivity.FormData.
                intent.putExtra(FillOrderActivity.FormData, (Serializable)adapter.datas.get(position));
                intent.putExtra("shijian",train_date);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载列表数据
     */
    public void loadMessageData() {

        httpRequest.getIVote(train_date,from_station,to_station,new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {

                LogUtil.e("ciajhdfoaihfozSdg",result+"");
                // Status 1 parses the list; any other status shows the server message in a toast.
                if (result.optInt("status") == 1) {
                    try {
                        // "result" arrives as JSON text inside a string, so it is parsed again
                        // before "list" is read.
                        JSONObject la = new JSONObject(result.optString("result"));
                        JSONArray arr = la.optJSONArray("list");
                        // addAll appends, which suits the single load done at start.
                        adapter.addAll(GsonUtil.parseJsonArrayWithGson(arr.toString(), DepartureFormData.class));
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // If "result" is not valid JSON the error is only printed and the list
                        // stays empty.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(DepartureFormActivity.this,result.optString("msg"),Toast.LENGTH_LONG).show();
                }

            }
        });
    }
    @Override
    public void onBackPressed() {
        // After the parent's back handling, the static Data.picked flag is set to false.
        super.onBackPressed();
        finish();
        Data.picked = false;
    }
}
