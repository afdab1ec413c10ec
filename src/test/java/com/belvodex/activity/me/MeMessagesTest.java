/*
 * Checks the message centre and help centre lists. Each loads two rows from the server, and
 * tapping a row starts MessageInfoActivity. For a message, the test builds that screen and checks
 * the page its web view loads. For a help article, it stops at the started intent and checks the
 * article id extra.
 */
package com.belvodex.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.belvodex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeMessagesTest extends MeJobTestCase {

    @Test
    public void messageCentreListsMessagesAndOpensOne() throws Exception {
        logIn("13800000000");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_content);
        waitForRows(list, 2);
        assertEquals("系统升级通知", rowText(list, 0, R.id.tv_title));
        assertEquals("新用户注册协议", rowText(list, 1, R.id.tv_title));

        // Row 1 is the message with id 2, so the loaded URL must end in id=2.
        clickRow(list, 1);
        Intent intent = nextStarted(activity);
        assertEquals(MessageInfoActivity.class.getName(), intent.getComponent().getClassName());
        final WebView web = Robolectric.buildActivity(MessageInfoActivity.class, intent).setup().get()
                .findViewById(R.id.webview);
        // The URL arrives asynchronously, so the test waits for it before checking.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("id=2"));
    }

    @Test
    public void helpCentreOpensAnArticle() throws Exception {
        logIn("13800000000");
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_content);
        waitForRows(list, 2);
        assertEquals("如何添加银行卡", rowText(list, 1, R.id.tv_title));

        // Row 0 of the help list is article 3, and its id is passed as a string under the
        // arrtical_id key.
        clickRow(list, 0);
        Intent intent = nextStarted(activity);
        assertEquals(MessageInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("arrtical_id"));
    }
}
