/*
 * A single-button screen whose button opens com.belvodex.activity.me.DidiActivity, a separate
 * class whose name differs from this one only in letter case. Nothing is passed along and no
 * result is read back.
 */
package com.belvodex.activity.me.phonecost;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belvodex.R;
import com.belvodex.activity.me.DidiActivity;

/**
 * Ride hailing: opens the ride service's page.
 */
public class DiDiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_didi);
        findViewById(R.id.btn_didi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DiDiActivity.this, DidiActivity.class));
            }
        });
    }
}
