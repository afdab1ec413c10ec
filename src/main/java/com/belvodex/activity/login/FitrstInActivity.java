/*
 * First-launch guide screen: tapping enter stores the "firstin" flag as true, opens MainActivity
 * and finishes this screen, so back does not return here.
 */
package com.belvodex.activity.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.SPUtils;

/**
 * 首次启动引导页，进入后不再显示
 */
public class FitrstInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitrst_in);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_enter)
    public void onViewClicked() {
        // Written before navigation, so the flag is already stored when the main screen starts.
        SPUtils.share().put("firstin", true);
        IntentUtils.toActivity(this, MainActivity.class);
        finish();
    }
}
