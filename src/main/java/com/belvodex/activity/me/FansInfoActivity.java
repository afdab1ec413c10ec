/*
 * Shows one fan's profile. It reads a user id and fan type from the launching Intent, asks the
 * server for that fan's details with request code 1, and fills the bound views when the reply's
 * status is 1. ButterKnife binds the views in onCreate before init starts the request, because
 * onSuccess writes straight into them.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.utils.DateUtils;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class FansInfoActivity extends AppCompatActivity implements HttpResult {

    /**
     * Intent extra keys. FansListFragment puts the tapped item's user id under UID and its own
     * fans level under TYPE.
     */
    public static final String UID = "uid";
    public static final String TYPE = "type";
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_fensi_type)
    TextView tvFensiType;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_xfje)
    TextView tvXfje;

    /**
     * Both stay null if the extras are absent, and are then passed to fansInfo as null.
     */
    private String uid = null, type = null;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_info);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        uid = getIntent().getStringExtra(UID);
        type = getIntent().getStringExtra(TYPE);
        httpRequest = new HttpRequest(this);
        // Request code 1 is the only code onSuccess acts on. The activity itself is the callback.
        httpRequest.fansInfo(uid,type,1,this);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject result) {
        // Replies carrying any other request code, or a status other than 1, leave the views
        // unchanged.
        if (requestCode==1) {
            if (result.optInt("status")==1) {
                JSONObject bm = result.optJSONObject("result");
                String mobile = bm.optString("mobile");
                String reg_time = bm.optString("reg_time");
                String xfje = bm.optString("xfje");
                // This local shadows the field that holds the extra, so the view shows the
                // server's type rather than the one passed in.
                String type = bm.optString("type");
                String head_pic = bm.optString("head_pic");
                String user_type1 = bm.optString("user_type1");
                tvPhone.setText(mobile);
                tvXfje.setText(xfje);
                tvFensiType.setText(type);
                // reg_time is passed to DateUtils.stampToStr as a string and shown in
                // year-month-day form.
                tvDate.setText(DateUtils.stampToStr(reg_time,"yyyy-MM-dd"));
                // The nickname view also shows the mobile number.
                tvNickname.setText(mobile);
                // head_pic is appended to a fixed host as a relative path. If loading fails, Glide
                // shows the default head drawable.
                Glide.with(this)
                        .load("http://www.fanshop.example/"+head_pic)
                        .error(R.drawable.bg_head_pic_man)
                        .into(civPhoto);
                // Only the exact string "1" marks a VIP. A missing field gives "" from optString
                // and falls to the non-member branch, so ivVip's selected state and the label
                // always agree.
                if ("1".equals(user_type1)) {
                    ivVip.setSelected(true);
                    tvVip.setText("VIP会员");
                }
                else {
                    ivVip.setSelected(false);
                    tvVip.setText("非会员");
                }
            }
        }
    }

    @Override
    public void onError(int requestCode, Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(int requestCode, Callback.CancelledException cex) {

    }

    @Override
    public void onFinished(int requestCode) {

    }
}
