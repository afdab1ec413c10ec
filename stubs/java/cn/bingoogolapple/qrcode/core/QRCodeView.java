// Stand-in for the QR scanner view (a camera device): the "camera" sees the image file named by a system property.
// Reads system property stub.qrcode.image (path of the QR image the camera sees).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public abstract class QRCodeView extends View {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint rectPaint = new Paint();
    private Delegate delegate;
    // The frame the camera sees; null while the camera is closed.
    private Bitmap frame;
    private boolean spotting;
    private boolean scanRectShown;

    private final Runnable spot = new Runnable() {
        @Override
        public void run() {
            if (frame == null || !spotting) {
                return;
            }
            // One result per startSpot().
            spotting = false;
            String result = decode(frame);
            if (delegate == null) {
                return;
            }
            if (result != null) {
                delegate.onScanQRCodeSuccess(result);
            } else {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    };

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStrokeWidth(BGAQRCodeUtil.dp2px(context, 2));
    }

    /** Returns the text of the QR code in the frame, or null when there is none. */
    protected abstract String decode(Bitmap frame);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (frame != null) {
            return;
        }
        String path = System.getProperty("stub.qrcode.image");
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        frame = bitmap;
        spotIfReady();
    }

    public void startSpot() {
        spotting = true;
        spotIfReady();
    }

    public void showScanRect() {
        scanRectShown = true;
        invalidate();
    }

    public void onDestroy() {
        handler.removeCallbacks(spot);
        frame = null;
        spotting = false;
        delegate = null;
    }

    private void spotIfReady() {
        if (frame != null && spotting) {
            handler.removeCallbacks(spot);
            handler.post(spot);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scanRectShown) {
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, rectPaint);
        }
    }
}
