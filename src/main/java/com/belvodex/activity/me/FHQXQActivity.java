/*
 * Detail screen for one entry, reusing the activity_fhq layout. It reads the entry id and utype
 * from the intent and sends a single fhq_info request. The handler subclasses HttpResultArrayImpl:
 * its super call handles the "fhq_list" rows for the adapter. After that, the "result" object
 * fills the title, the total, the two labelled amounts and the progress percentage.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.FHAXQdapter;
import com.belvodex.customeviews.DHTextView;
import com.belvodex.customeviews.ProgressBarView;
import com.belvodex.entity.FhqxxData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

public class FHQXQActivity extends AppCompatActivity {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.iv_progress_view)
    ImageView ivProgressView;

    @BindView(R.id.list_content)
    ListView listContent;

    @BindView(R.id.pbv)
    ProgressBarView pbv;

    @BindView(R.id.tv_fenhong)
    TextView tvFenhong;

    @BindView(R.id.tv_yizhuan)
    DHTextView tvYizhuan;

    @BindView(R.id.tv_weizhuan)
    DHTextView tvWeizhuan;

    @BindView(R.id.titleView)
    ZQTitleView titleView;

    @BindView(R.id.tv_percent)
    TextView tvPercent;

    /**
     * Comes from the intent. getStringExtra yields null when the extra is absent.
     */
    private String id;
    private int utype;

    private FHAXQdapter adapter = null;
    private HttpRequest httpRequest = null;

    public static final String UTYPE = "utype";
    public static final String ID    = "id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fhq);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        id = getIntent().getStringExtra(ID);
        utype = getIntent().getIntExtra(UTYPE, 1);
        // This title is shown until the response replaces it with "ID-" plus the returned fhq_id.
        titleView.setTitleText("ID-1");

        httpRequest = new HttpRequest(this);
        // Unlike FHQActivity, pure scroll mode is not enabled here. Only refresh and load-more are
        // turned off.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadmore(false);

        adapter = new FHAXQdapter();
        listContent.setAdapter(adapter);

        fhq_info();
    }

    private void initEvent() {
    }

    private void fhq_info() {
        httpRequest.fhq_info(utype, id, 1,
            new HttpResultArrayImpl(adapter, "fhq_list", FhqxxData.class) {
                @Override
                public void handleSuccess(JSONObject result) {
                    // super runs first, so the "fhq_list" rows are handed to the adapter before
                    // the summary fields are read.
                    super.handleSuccess(result);
                    JSONObject bm = result.optJSONObject("result");

                    bm.optString("id");
                    String fhqz = bm.optString("fhqz");
                    String kyfhqz = bm.optString("kyfhqz");
                    String yffhqz = bm.optString("yffhqz");
                    String fhqId = bm.optString("fhq_id");

                    titleView.setTitleText("ID-" + fhqId);
                    tvFenhong.setText(fhqz);
                    // These use the yi_fan_ji_fen and dai_fan_ji_fen strings, not the _sj variants
                    // that FHQActivity uses.
                    tvYizhuan.setText(getResources().getText(R.string.yi_fan_ji_fen) + yffhqz);
                    tvWeizhuan.setText(getResources().getText(R.string.dai_fan_ji_fen) + kyfhqz);

                    // Same rounding as the list screen. For example, yffhqz "1" and fhqz "3" give
                    // 0.333 × 100 = 33.3, which rint turns into 33, shown as "33%".
                    int p = (int)Math.rint((Float.parseFloat(yffhqz) / Float.parseFloat(fhqz)) * 100);
                    pbv.setProgress(p);
                    tvPercent.setText(p + "%");
                }
            });
    }
}
