/*
 * Tests of the friends-circle screens: the feed list, a post's detail page with comments and
 * replies, and the page for writing a post with photos. Each test logs in user 13800000000. It
 * compares what the ListViews render with the fake server's posts, post_likes and post_comments
 * tables. The tests wait for rows because the lists fill asynchronously. A new post is checked by
 * reading the row appended at the table's former size.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.friends.CircleOfFriendsActivity;
import com.belvodex.activity.me.friends.DynamicDetailsActivity;
import com.belvodex.activity.me.friends.MadeDynamicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class FriendsCircleTest extends MeJobTestCase {

    /**
     * Returns the feed list once it shows the given number of rows, so callers can read rows
     * without racing the load.
     */
    private static ListView feed(CircleOfFriendsActivity activity, int rows) throws Exception {
        ListView list = activity.findViewById(R.id.dongtai);
        waitForRows(list, rows);
        return list;
    }

    @Test
    public void feedShowsAllPostsOrMine() throws Exception {
        logIn("13800000000");
        CircleOfFriendsActivity activity = Robolectric.buildActivity(CircleOfFriendsActivity.class).setup().get();
        int all = server.table("posts").size();
        ListView list = feed(activity, all);
        // The last row, at index all - 1, is expected to hold this post with one like and this
        // comment.
        assertEquals("今天天气不错", rowText(list, all - 1, R.id.item_cf_text));
        assertEquals("有1人赞过", rowText(list, all - 1, R.id.item_cf_zanshuliang));
        assertEquals("确实不错", rowText(list, all - 1, R.id.item_details_text_1));

        activity.findViewById(R.id.cf_xiangguan).performClick();
        // The filter button narrows the feed to the posts with user_id 1, so the row count drops
        // to that number.
        feed(activity, server.where("posts", "user_id", 1).size());
        assertEquals("我的动态", ((TextView) activity.findViewById(R.id.dongtaitext)).getText().toString());
    }

    @Test
    public void likeAPostFromTheFeed() throws Exception {
        logIn("13800000000");
        CircleOfFriendsActivity activity = Robolectric.buildActivity(CircleOfFriendsActivity.class).setup().get();
        ListView list = feed(activity, server.table("posts").size());
        // Row count - 2 is built straight from the adapter. Its like button must record a
        // post_likes row with rid 2.
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 2, null, list);
        row.findViewById(R.id.item_cf_dianzan).performClick();
        waitFor(() -> server.where("post_likes", "rid", 2).size() == 1);
    }

    @Test
    public void commentOnAPostAndReplyToAComment() throws Exception {
        logIn("13800000000");
        DynamicDetailsActivity activity = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        ListView comments = activity.findViewById(R.id.details_pinglunl);
        waitForRows(comments, 1);
        assertEquals("今天天气不错", ((TextView) activity.findViewById(R.id.details_text)).getText().toString());

        activity.findViewById(R.id.details_huif).performClick();
        // A reply sent with the input still empty adds no comment, so the count stays at the
        // single seeded comment.
        assertEquals(1, server.where("post_comments", "rid", 1).size());

        type(activity.findViewById(R.id.details_pinglune), "我也觉得");
        activity.findViewById(R.id.details_huif).performClick();
        waitForRows(comments, 2);
        assertEquals("我也觉得", rowText(comments, 1, R.id.item_details_text));

        // Tapping comment 0 makes it the reply target. The next comment is then stored at level 2,
        // and the row's second name field shows 测试用户.
        clickRow(comments, 0);
        type(activity.findViewById(R.id.details_pinglune), "谢谢");
        activity.findViewById(R.id.details_huif).performClick();
        waitForRows(comments, 3);
        List<Map<String, Object>> all = server.where("post_comments", "rid", 1);
        assertEquals("2", all.get(2).get("level"));
        assertEquals("测试用户", rowText(comments, 2, R.id.item_details_name2));
    }

    @Test
    public void postADynamicWithPhotos() throws Exception {
        logIn("13800000000");
        CircleOfFriendsActivity feed = Robolectric.buildActivity(CircleOfFriendsActivity.class).setup().get();
        feed.findViewById(R.id.cf_dongtai).performClick();
        // Builds the next screen by hand from the intent that the feed's post button started.
        Intent intent = nextStarted(feed);
        MadeDynamicActivity activity = Robolectric.buildActivity(MadeDynamicActivity.class, intent).setup().get();
        activity.findViewById(R.id.dui).performClick();
        waitForToast("请编辑发布内容");

        activity.findViewById(R.id.xiangce).performClick();
        // The counts include the toast from the empty submit, so 2 and then 3 mean the gallery and
        // the camera each gave one toast.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        activity.findViewById(R.id.xiangji).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jiu0).getVisibility());
        type(activity.findViewById(R.id.wenben), "周末去爬山");
        int before = server.table("posts").size();
        activity.findViewById(R.id.dui).performClick();
        waitFor(activity::isFinishing);
        // New posts are appended, so the one just made sits at index before, which is the table's
        // size before the submit.
        Map<String, Object> post = server.table("posts").get(before);
        assertEquals("周末去爬山", post.get("content"));
        String imgs = (String) post.get("imgs");
        // imgs is passed as the failure message, so a failed check prints the stored list.
        assertTrue(imgs, imgs.contains("Public/upload/dtimg1/") && imgs.contains("Public/upload/dtimg2/"));
    }

    @Test
    public void clearingForgetsThePhotos() throws Exception {
        logIn("13800000000");
        MadeDynamicActivity activity = Robolectric.buildActivity(MadeDynamicActivity.class).setup().get();
        activity.findViewById(R.id.xiangce).performClick();
        waitForToast("上传成功");
        // The clear button must drop the uploaded photo, so the text-only post stores an empty
        // list.
        activity.findViewById(R.id.cuo).performClick();
        type(activity.findViewById(R.id.wenben), "只有文字");
        int before = server.table("posts").size();
        activity.findViewById(R.id.dui).performClick();
        waitFor(activity::isFinishing);
        assertEquals("[]", server.table("posts").get(before).get("imgs"));
    }
}
