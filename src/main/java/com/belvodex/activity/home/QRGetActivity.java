/*
 * Scans QR codes with the camera and accepts only those whose JSON carries a "token" equal to the
 * MD5 hex of the app's token string resource. onCreate binds views, fetches the scanner view,
 * registers a result delegate and starts recognition. onResume starts the camera and asks for
 * camera and storage permissions, and the granted callback starts the camera again. A matching
 * scan is forwarded whole as the "info" extra to FuKuanActivity; anything else shows an
 * invalid-code dialog whose OK button closes the screen. The scanner view is released from both
 * finish and onDestroy.
 */
package com.belvodex.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.belvodex.R;
import com.belvodex.utils.ResourceUtils;
import com.belvodex.utils.mutils.LogUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class QRGetActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    /**
     * Not bound by ButterKnife; it is assigned in initData, so it stays null until onCreate has
     * run that method.
     */
    QRCodeView zxView;

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrget);
        ButterKnife.bind(this);
        initData();
        // initEvent uses zxView, so initData must run first.
        initEvent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        zxView.startCamera();
        zxView.showScanRect();
        // The camera is started before the permission check; when permission is missing the
        // request is made here, and onPermissionsGranted starts the camera once the user grants
        // it.
        requestCodeQRCodePermissions();
    }

    private void initData() {
        zxView = (QRCodeView) findViewById(R.id.zx_view);

    }

    private void initEvent() {
        zxView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                LogUtils.e(result);
                vibrate();

                JSONObject jsonObject = null;
                try {
                    // Text that is not JSON throws JSONException, which lands in the catch block
                    // and shows the same invalid-code dialog.
                    jsonObject = new JSONObject(result);
                    // optString gives "" for a missing key. ScanCodeActivity.setQRContent writes
                    // its token with the same md5 of the same resource, so codes generated there
                    // pass this check.
                    if (jsonObject.optString("token").equals(md5(ResourceUtils.getString(R.string.token)))) {
                        // Passes on the raw scanned text, not the parsed object.
                        scanSuccess(result);
                    } else if (TextUtils.isEmpty("" + jsonObject.optString("token"))) {
                        new ZQShowView(QRGetActivity.this).setText("不是有效的二维码").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                QRGetActivity.this.finish();
                            }
                        }).show();

                    }else {
                        new ZQShowView(QRGetActivity.this).setText("不是有效的二维码").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                QRGetActivity.this.finish();
                            }
                        }).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    new ZQShowView(QRGetActivity.this).setText("不是有效的二维码").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            QRGetActivity.this.finish();
                        }
                    }).show();
                }
            }

            @Override
            public void onScanQRCodeOpenCameraError() {

            }
        });
        // Starts recognition; decoded results arrive through the delegate registered above.
        zxView.startSpot();
    }

    private void scanSuccess(String result) {

        LogUtils.e(result);
        Intent intent = new Intent(this, FuKuanActivity.class);
        intent.putExtra("info", result);
        startActivity(intent);
        // Finishing here means going back from the payment screen does not return to the scanner.
        finish();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    /**
     * EasyPermissions calls this method again once every permission under request code 1 has been
     * granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    protected void onDestroy() {
        zxView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        zxView.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to EasyPermissions is what dispatches onPermissionsGranted,
        // onPermissionsDenied and the annotated request method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        zxView.startCamera();
        zxView.showScanRect();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Returns the lower-case hex MD5 of the string's bytes in the platform default charset. It
     * returns "" for null or empty input, or if MD5 is unavailable. Each byte is masked with 0xff
     * to 0..255 and padded to two digits. For example, byte 0x0f gives "f", which becomes "0f",
     * and byte -1 gives 255, which becomes "ff". A 16-byte digest therefore yields 32 characters.
     * The output must match ScanCodeActivity.md5 for the token check to succeed.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return  "";
    }
}
