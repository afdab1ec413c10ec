/*
 * Opens DiDiWebActivity as-is; onCreate only calls the parent and adds nothing.
 */
package com.belvodex.activity.me;

import android.os.Bundle;

import com.sdu.didi.openapi.DiDiWebActivity;

public class DidiActivity extends DiDiWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



}
