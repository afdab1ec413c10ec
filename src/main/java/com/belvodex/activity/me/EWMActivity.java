/*
 * Shows the user's profile photo, VIP mark and nickname next to a QR code built from a URL, and
 * lets the user share that code as an image. The URL is read from SPUtils under "qcode_url". When
 * it is empty, httpRequest.qrcode fetches it and stores it back before it is encoded. Encoding
 * runs in an AsyncTask whose result fills codeBitmap and the image view. The share button and a
 * long press both read codeBitmap, so sharing does nothing until encoding has produced a bitmap.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.umutils.UMShareUtils;
import com.belvodex.utils.umutils.ZQUMShareListener;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

public class EWMActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;

    /**
     * Holds the last bitmap returned by createQRCodeWithLogo. It stays null until the background
     * task returns a non-null bitmap, and both share paths check for that.
     */
    private Bitmap codeBitmap = null;
    /**
     * Created in init(), which onCreate runs before initData, because initData may call qrcode on
     * it.
     */
    private HttpRequest httpRequest = null;

    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;

    @BindView(R.id.iv_vip)
    ImageView ivVip;

    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.ly_me_info)
    LinearLayout lyMeInfo;

    @BindView(R.id.iv_erweima)
    ImageView ivErweima;

    @BindView(R.id.erweima_layout)
    RelativeLayout erweimaLayout;

    private String imageUrl = "";
    /**
     * Once connected, this connection scans the file at imageUrl as a PNG, and it disconnects when
     * that scan completes.
     */
    final MediaScannerConnection msc = new MediaScannerConnection(
            EWMActivity.this,
            new MediaScannerConnection.MediaScannerConnectionClient() {
                public void onMediaScannerConnected() {
                    msc.scanFile(imageUrl, "image/png");
                }
                public void onScanCompleted(String path, Uri uri) {
                    /** 扫描完毕后断开连接  */
                    msc.disconnect();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_ewm_2);
        ButterKnife.bind(this);
        // The order matters: init must come before initData, or the qrcode request would run on a
        // null httpRequest.
        init();
        initViews();
        initData();
    }

    private void init() {
        httpRequest = new HttpRequest(this);
    }

    private void initViews() {
        ivErweima.setOnLongClickListener(new OnLongClickListenerImpl());
    }

    private void initData() {
        // The stored head_pic path is appended to a fixed host. If the load fails, the default
        // head drawable is shown instead.
        Glide.with(this)
                .load("http://www.app-host.example/" + SPUtils.share().getString("head_pic"))
                .error(R.drawable.bg_head_pic_man)
                .into(civPhoto);

        if (HttpUtils.isVip()) ivVip.setSelected(true);
        else ivVip.setSelected(false);

        String nickname = SPUtils.share().getString("nickname", "");
        tvId.setText("ID：" + nickname);

        // A cached URL skips the network request on later visits. Only a non-empty value counts as
        // cached.
        final String myUrl = SPUtils.share().getString("qcode_url", "");
        if(!TextUtils.isEmpty(myUrl)) {
            createQRCodeWithLogo(myUrl);
        } else {
            httpRequest.qrcode(1, new HttpResultImpl() {
                @Override
                public void handleSuccess(JSONObject result) {
                    // optString returns "" when "result" is missing. That empty value is stored,
                    // so the next visit takes the request branch again.
                    String myUrl = result.optString("result");
                    SPUtils.share().put("qcode_url", myUrl);
                    createQRCodeWithLogo(myUrl);
                }
            });
        }
    }

    @OnClick({ R.id.btn_share })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                if (codeBitmap != null) {
                    // Sharing sends a new copy of the code with a white background. codeBitmap
                    // itself is not changed.
                    UMImage umImage = new UMImage(this, drawBg4Bitmap( Color.WHITE, codeBitmap) );
                    UMShareUtils.sharedImage(this, new ZQUMShareListener(), "我的二维码", umImage);
                }
                break;
        }
    }

    //长按二维码分享
    private class OnLongClickListenerImpl implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            if (codeBitmap != null) {
                UMImage umImage = new UMImage(EWMActivity.this, drawBg4Bitmap( Color.WHITE, codeBitmap) );
                UMShareUtils.sharedImage(EWMActivity.this, new ZQUMShareListener(), "我的二维码", umImage);
            }
            // Returning true marks the long press as consumed by this listener.
            return true;
        }
    }

    /**
     * 为一个Bitmap图片添加背景色（创建新的Bitmap，原图不变）
     * @param bgColor 要添加的背景色
     * @param orginBitmap 要添加背景的原图Bitmap
     * @return 返回添加背景后的新图片Bitmap，图片透明区域添加上相应的背景色
     */
    public Bitmap drawBg4Bitmap(int bgColor, Bitmap orginBitmap) {
        // Builds a bitmap with the same width, height and config as the source, fills it with
        // bgColor, and then draws the source on top. For example, a 390×390 source gives a 390×390
        // result.
        Paint paint = new Paint();
        paint.setColor(bgColor);
        //创建一个空的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(orginBitmap.getWidth(), orginBitmap.getHeight(),
                orginBitmap.getConfig());
        //在这个空的bitmap中画上背景色
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, orginBitmap.getWidth(), orginBitmap.getHeight(), paint);
        // The source must be drawn after the rectangle, so the background shows only through
        // transparent or partly transparent pixels. Reversing the order would cover the code with
        // the fill colour.
        canvas.drawBitmap(orginBitmap, 0, 0, paint);
        return bitmap;
    }

    private void createQRCodeWithLogo(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // Decoding and encoding both run off the main thread. The launcher icon is passed
                // to the encoder as the logo.
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // 130dp is converted to pixels for the screen density: at density 3.0 that is
                // about 390 px. The code is drawn in black on white.
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(EWMActivity.this, 130), Color.BLACK, Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result means encoding failed. A toast is shown and codeBitmap keeps its
                // previous value, which is null on the first attempt.
                if (bitmap != null) {
                    codeBitmap = bitmap;
                    ivErweima.setImageBitmap(bitmap);
                } else {
                    ToastUtils.showShortSafe("生成带logo的英文二维码失败");
                }
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
