/*
 * Covers the paid screen for shop 7 and the shop review it leads to. The first test follows the
 * review button to PingJiaShopActivity, adds one photo, rates, writes text, and checks the newest
 * comment for shop 7 on the server. The second checks that the finish button only closes the paid
 * screen.
 */
package com.belvodex.activity.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.belvodex.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NearRateShopTest extends WalletJobCase {

    @Test
    public void afterPayingRateTheShopWithAPhoto() throws Exception {
        logIn("13800000000");
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra(PaySuccessActivity.SHOP_ID, "7");
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, paid).setup().get();
        success.findViewById(R.id.btn_pingjia).performClick();
        Intent rate = shadowOf(success).getNextStartedActivity();
        // Starting the review also finishes the paid screen.
        assertTrue(success.isFinishing());

        PingJiaShopActivity activity = Robolectric.buildActivity(PingJiaShopActivity.class, rate).setup().get();
        pickItem(activity.findViewById(R.id.ibtn_upload), 0);
        RecyclerView photos = activity.findViewById(R.id.list_upload);
        // The adapter may still be null right after setup; one photo makes the count 2.
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2);
        ((RatingBar) activity.findViewById(R.id.ratingbar_msxf)).setRating(5);
        ((RatingBar) activity.findViewById(R.id.ratingbar_fwtd)).setRating(4);
        type(activity.findViewById(R.id.et_pj_content), "味道不错");
        activity.findViewById(R.id.btn_submit).performClick();
        confirmDialog("评价成功");
        List<Map<String, Object>> comments = server.where("comments", "shop_id", "7");
        // The last comment row for shop 7 is taken as the one just posted.
        Map<String, Object> mine = comments.get(comments.size() - 1);
        assertEquals("味道不错", mine.get("content"));
        assertTrue(String.valueOf(mine.get("img1")).length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishedClosesThePaidScreen() {
        // Built without SHOP_ID, the screen can still be closed, and it starts no other activity.
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        success.findViewById(R.id.btn_finished).performClick();
        assertTrue(success.isFinishing());
        assertEquals(null, shadowOf(success).getNextStartedActivity());
    }
}
