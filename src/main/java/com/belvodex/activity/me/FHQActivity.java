/*
 * Shows summary totals for one utype plus a list of entries, and tapping an entry opens its detail
 * screen. utype is read from the intent (default 1), and then two independent requests are sent.
 * fhq fills the total, the two labelled amounts and a progress bar showing the share already
 * returned. fhq_list fills fhAdapter through HttpResultArrayImpl. Tapping a row passes utype and
 * that row's fhq_id to FHQXQActivity.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.FHAdapter;
import com.belvodex.customeviews.DHTextView;
import com.belvodex.customeviews.ProgressBarView;
import com.belvodex.entity.FHQData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.belvodex.http.HttpResultImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

public class FHQActivity extends AppCompatActivity {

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
     * The default used when the launching intent carries no UTYPE extra.
     */
    private int utype   = 1;

    private HttpRequest httpRequest = null;
    private FHAdapter fhAdapter     = null;
    /**
     * The intent extra key that initData reads.
     */
    public static final String UTYPE = "utype";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fhq);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        utype = getIntent().getIntExtra(FHQActivity.UTYPE, 1);
        titleView.setTitleText("综合券");
        httpRequest = new HttpRequest(this);

        // With refresh and load-more both off, the layout only scrolls and never triggers reloads.
        refresh.setEnablePureScrollMode(true);
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadmore(false);

        // The adapter must be attached before fhq_list runs, because that request's handler is
        // built around fhAdapter.
        fhAdapter = new FHAdapter();
        listContent.setAdapter(fhAdapter);

        // The two requests do not depend on each other, so their responses may arrive in either
        // order.
        fhq();
        fhq_list();
    }

    private void initEvent() {
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FHQActivity.this, FHQXQActivity.class);
                intent.putExtra(FHQXQActivity.UTYPE, utype);
                // The row is cast to FHQData, the same class handed to HttpResultArrayImpl in
                // fhq_list.
                intent.putExtra(FHQXQActivity.ID, ((FHQData) fhAdapter.datas.get(position)).getFhq_id());
                startActivity(intent);
            }
        });
    }

    private void fhq() {
        httpRequest.fhq(utype, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                String fhqz = result.optString("fhqz");
                String kyfhqz = result.optString("kyfhqz");
                String yffhqz = result.optString("yffhqz");
                tvFenhong.setText(fhqz);
                // getText returns a CharSequence. Joining it with a String makes a plain string,
                // so any styling in the resource is dropped.
                tvYizhuan.setText(getResources().getText(R.string.yi_fan_ji_fen_sj) + yffhqz);
                tvWeizhuan.setText(getResources().getText(R.string.dai_fan_ji_fen_sj) + kyfhqz);

                // The percentage already returned, rounded with rint. For example, yffhqz "30" and
                // fhqz "120" give 0.25 × 100 = 25, shown as "25%". rint rounds halves to even, so
                // 12.5 becomes 12.
                int p = (int)Math.rint((Float.parseFloat(yffhqz) / Float.parseFloat(fhqz)) * 100);
                pbv.setProgress(p);
                tvPercent.setText(p + "%");
            }
            // On failure nothing is updated, and the views keep their layout values.
            @Override
            public void handleFail(JSONObject result) {

            }
        });
    }

    private void fhq_list() {
        // The handler is built with fhAdapter and FHQData.class, which is why the click handler
        // can cast rows to FHQData.
        httpRequest.fhq_list(utype, 2, new HttpResultArrayImpl(fhAdapter, FHQData.class));
    }
}
