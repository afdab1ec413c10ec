/*
 * Glide banner loader for GoodInfoData items that uses each item's image URL as is, with no server
 * prefix added.
 */
package com.belvodex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvodex.R;
import com.belvodex.entity.GoodInfoData;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader2 extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // For any item that is not a GoodInfoData, imagePath stays null and that null is passed to
        // Glide unchanged.
        String imagePath = null;

        if (path instanceof GoodInfoData){
            GoodInfoData data = (GoodInfoData) path;
            imagePath = data.getImage_url();
        }

        Glide.with(context).load(imagePath)
                .centerCrop()
                .crossFade()
                .error(R.drawable.picloaderr)
                .placeholder(R.drawable.picloaderr)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
