/*
 * Loads banner images with Glide for the banner library. An item may be a BannerData, whose ad
 * code is used as the path, or a plain String. A path that contains neither "http:" nor "https:"
 * is prefixed with the shop server's base address, so "img/a.jpg" becomes that base followed by
 * "img/a.jpg".
 */
package com.belvodex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvodex.R;
import com.belvodex.entity.BannerData;
import com.youth.banner.loader.ImageLoader;

/**
 * 自定义轮播图加载器
 */
public class BannerImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String imagePath = "";
        // Any item that is not a BannerData is cast to String, so items of other types throw
        // ClassCastException.
        if (path instanceof BannerData) {
            BannerData data = (BannerData) path;
            imagePath = data.getAd_code();
        } else {
            imagePath = (String) path;
        }

        // 相对路径补全为服务器地址
        if (!imagePath.contains("http:") && !imagePath.contains("https:"))
            imagePath = "http://www.shop.example/" + imagePath;

        // The same drawable serves as placeholder and error image, and DiskCacheStrategy.ALL
        // caches both the source image and the resized result.
        Glide.with(context).load(imagePath)
                .centerCrop()
                .crossFade()
                .error(R.drawable.picloaderr)
                .placeholder(R.drawable.picloaderr)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
