// Stand-in for the photo picker (camera and gallery are devices): both hand back one image file, cropped and compressed.
// Reads system property stub.takephoto.image (path of the picked/captured image; else a placeholder PNG in the cache dir).
package com.jph.takephoto.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TakePhoto {
    private static final String TAG = "TakePhoto";

    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    // No progress dialog is shown while compressing.
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    /**
     * Neither the camera nor the gallery opens: both calls post straight to the main looper and
     * deliver the same image, whereas the library starts the camera or gallery app and waits for
     * its result.
     */
    private void pick(final Uri outPutUri, final CropOptions options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    File cropped = new File(outPutUri.getPath());
                    write(crop(loadImage(), options), cropped);
                    String path = cropped.getPath();
                    if (compressConfig != null) {
                        path = compress(cropped).getPath();
                    }
                    activity.takeSuccess(new TResult(new TImage(path)));
                } catch (IOException e) {
                    Log.w(TAG, "No image delivered", e);
                    activity.takeFail(null, e.getMessage());
                }
            }
        });
    }

    private Bitmap loadImage() throws IOException {
        String path = System.getProperty("stub.takephoto.image");
        if (path == null) {
            File placeholder = new File(activity.getCacheDir(), "takephoto_placeholder.png");
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.LTGRAY);
            try (OutputStream out = new FileOutputStream(placeholder)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            path = placeholder.getPath();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        return bitmap;
    }

    // Keeps the largest centred region of the asked aspect, then scales to the asked output size.
    private static Bitmap crop(Bitmap source, CropOptions options) {
        Bitmap result = source;
        int ax = options.getAspectX();
        int ay = options.getAspectY();
        if (ax > 0 && ay > 0) {
            int width = result.getWidth();
            int height = result.getHeight();
            // No crop screen appears, unlike the library's, where the user places the frame: a
            // 400x300 image at aspect 1:1 gives 400*1 > 300*1, so width becomes 300 and the cut
            // starts at x (400-300)/2 = 50.
            if (width * ay > height * ax) {
                width = Math.max(1, height * ax / ay);
            } else {
                height = Math.max(1, width * ay / ax);
            }
            result = Bitmap.createBitmap(result, (result.getWidth() - width) / 2, (result.getHeight() - height) / 2,
                    width, height);
        }
        if (options.getOutputX() > 0 && options.getOutputY() > 0) {
            result = Bitmap.createScaledBitmap(result, options.getOutputX(), options.getOutputY(), true);
        }
        return result;
    }

    // Scales the longest side down to maxPixel, then lowers JPEG quality until the file fits maxSize.
    private File compress(File source) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        int maxPixel = compressConfig.getMaxPixel();
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longest > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * maxPixel / longest),
                    Math.max(1, bitmap.getHeight() * maxPixel / longest), true);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (compressConfig.getMaxSize() > 0 && bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = new File(activity.getCacheDir(), "compress_" + source.getName());
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        return target;
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
