/*
 * Splash screen that checks the permissions in Constant.PERMISSIONS through EasyPermissions and
 * moves on after a two-second delay. When all of them are granted it starts LocalService before
 * scheduling the move; when any is denied it only schedules the move. HttpUtils.loadWords runs on
 * every create, whatever the permission result. The delayed task sends users without the firstin
 * flag to FitrstInActivity and everyone else to MainActivity.
 */
package com.belvodex.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.belvodex.R;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.constant.Constant;
import com.belvodex.http.HttpUtils;
import com.belvodex.service.LocalService;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.SPUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends Activity implements EasyPermissions.PermissionCallbacks {
    private static final int MY_PERMISSION_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        methodRequiresTwoPermission();
        HttpUtils.loadWords();
    }

    private void toMainActivity(int deltime) {
        // A new Timer per call; its task runs on the Timer's background thread after deltime ms,
        // and this screen is finished only on the MainActivity branch.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // firstin defaults to false, so a missing flag counts as a first launch.
                if (!SPUtils.share().getBoolean("firstin", false)) {
                    IntentUtils.toActivity(WelcomeActivity.this, FitrstInActivity.class);
                } else {
                    IntentUtils.toActivity(WelcomeActivity.this, MainActivity.class);
                    finish();
                }
            }
        }, deltime);
    }

    /**
     * EasyPermissions calls this again once every permission for request code 2 is granted, and
     * the second call takes the first branch.
     */
    @AfterPermissionGranted(MY_PERMISSION_REQUEST_CODE)
    private void methodRequiresTwoPermission() {
        if (EasyPermissions.hasPermissions(this, Constant.PERMISSIONS)) {
            Intent startIntent = new Intent(this, LocalService.class);
            startService(startIntent);
            toMainActivity(2000);
        } else {
            EasyPermissions.requestPermissions(this, "获取位置权限",
                    MY_PERMISSION_REQUEST_CODE, Constant.PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Returning prevents a second LocalService start and a second timer.
        if (requestCode == MY_PERMISSION_REQUEST_CODE
                && EasyPermissions.hasPermissions(this, Constant.PERMISSIONS)) {
            // handled by methodRequiresTwoPermission via @AfterPermissionGranted
            return;
        }
        // Reached for any other request code, or when only some of the permissions are granted.
        Intent startIntent = new Intent(this, LocalService.class);
        startService(startIntent);
        toMainActivity(2000);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial still leaves the screen after two seconds, without starting LocalService.
        toMainActivity(2000);
    }
}
