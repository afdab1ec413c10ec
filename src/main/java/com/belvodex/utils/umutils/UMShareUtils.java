/*
 * Opens a share panel limited to the WEIXIN and WEIXIN_CIRCLE targets, for plain text, text with
 * an image, or a web link card. Each method hands the caller's UMShareListener to the share
 * action, so every outcome is reported there.
 */
package com.belvodex.utils.umutils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UMShareUtils {
    /**
     * 分享文本
     */
    public static void sharedText(Activity activity, UMShareListener umShareListener, String content) {
        // Text only; open shows the target panel and the listener receives the result.
        new ShareAction(activity).withText(content)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 分享文本、图片
     */
    public static void sharedImage(Activity activity, UMShareListener umShareListener, String content, UMImage image) {
        // Text and image are sent together in one share action.
        new ShareAction(activity).withText(content)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 分享链接
     */
    public static void sharedLink(Activity activity, String url, String title, String desc, UMImage image, UMShareListener umShareListener) {
        // The url is wrapped as a web card carrying a title, thumbnail and description, and is
        // shared as media with no separate text.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(desc);
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }
}
