/*
 * Reviews order 5, the one order on the to-review tab. It adds photos up to the limit, fills three
 * ratings, text and the anonymous box, submits, and checks the fields the server stored.
 */
package com.belvodex.activity.me.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.belvodex.R;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class OrderReviewTest extends OrderTestCase {

    @Test
    public void reviewsAnOrder() throws Exception {
        ListView toReview = open(4, 1);
        row(toReview, 0).findViewById(R.id.btn_b_btn4).performClick();
        final PingJiaGoodsActivity review = Robolectric.buildActivity(PingJiaGoodsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        File photo = File.createTempFile("photo", ".jpg");
        for (int i = 1; i <= 3; i++) {
            review.takeSuccess(new TResult(new TImage(photo.getPath())));
            final int n = i;
            // Each photo adds one item to the upload list, so n photos give n + 1 items; for
            // example, 3 photos give 4.
            waitFor(() -> review.listUpload.getAdapter().getItemCount() == n + 1);
        }
        review.ibtnUpload.performClick();
        // After three photos, the upload button is refused with this toast.
        waitForToast("最多上传3张图片");
        review.ratingbarMsxf.setProgress(5);
        review.ratingbarFwtd.setProgress(4);
        review.ratingbarWuliu.setProgress(3);
        type(review.etPjContent, "很好用");
        review.cbNiming.performClick();
        review.btnSubmit.performClick();
        confirmDialog("评价成功");
        java.util.Map<String, Object> order = server.find("orders", 5);
        // Reviewing moves the status to 5, and ratings set as progress 5, 4 and 3 come back as
        // strings.
        assertEquals(5, order.get("status"));
        assertEquals("5", order.get("goods_rank"));
        assertEquals("4", order.get("service_rank"));
        assertEquals("3", order.get("deliver_rank"));
        assertEquals("很好用", order.get("content"));
        // One click on the anonymous checkbox is stored as noname "1".
        assertEquals("1", order.get("noname"));
        assertTrue(String.valueOf(order.get("img3")).startsWith("Public/upload/pl/"));
        assertTrue(review.isFinishing());
    }
}
