/*
 * Drives the agent centre and the screens it opens against the server, logged in as the seeded
 * phone number before each test. Robolectric only records the intents a click starts, so each test
 * takes the intent a button started and builds the next screen from it by hand. waitFor then idles
 * the main looper until the server's answers have been drawn. The three tests cover the region
 * shop list with its search and income detail, giving income to another user, and the monthly
 * rebate and sales report totals.
 */
package com.belvodex.activity.dailishang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.JobTestCase;
import com.belvodex.R;
import com.belvodex.entity.DLQYData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AgentCentreTest extends JobTestCase {

    @Before
    public void setUp() {
        logIn("13800000000");
    }

    /**
     * Reads a TextView's current text by id; an id naming any other kind of view throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts rows in the screen's list_content list; a null adapter would throw inside the
     * callable and fail the test rather than make waitFor retry.
     */
    private static int rows(Activity a) {
        return ((ListView) a.findViewById(R.id.list_content)).getAdapter().getCount();
    }

    /**
     * Clicks a button and returns the intent it started, or null if the click started nothing;
     * unlike nextStarted it does not wait, so it only suits clicks that start a screen at once.
     */
    private Intent open(Activity from, int button) {
        from.findViewById(button).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void regionShopsAreListedSearchedAndOpened() throws Exception {
        final DLSChenterActivity centre = Robolectric.buildActivity(DLSChenterActivity.class).setup().get();
        // The region name and balance both come from the server; waiting for both before pressing
        // the shops button lets the click carry the loaded region data, whose id must be 110101.
        waitFor(() -> "东城区".equals(text(centre, R.id.tv_quyu)) && "800.00".equals(text(centre, R.id.tv_money)));
        Intent intent = open(centre, R.id.btn_qxsj);
        assertEquals("110101", ((DLQYData) intent.getSerializableExtra("dlqy")).getDlqyid());

        final QXSJActivity shops = Robolectric.buildActivity(QXSJActivity.class, intent).setup().get();
        // Both the row count and the header nickname are awaited, since either can still be empty
        // right after setup.
        waitFor(() -> rows(shops) == 2 && "测试代理".equals(text(shops, R.id.tv_nickname)));
        // The first search goes out with the box empty and must be refused with a toast.
        shops.findViewById(R.id.btn_search).performClick();
        waitForToast("请输入手机号或关键词");
        type(shops.findViewById(R.id.et_search), "李四");
        shops.findViewById(R.id.btn_search).performClick();
        // Searching by a name narrows the two rows to the one matching shop.
        waitFor(() -> rows(shops) == 1);

        ListView list = shops.findViewById(R.id.list_content);
        // A null view still reaches the list's item listener at position 0, which is now the
        // searched shop.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(shops).getNextStartedActivity();
        // The searched shop belongs to user 2 in the server data, and its id is passed on to the
        // income detail screen.
        assertEquals("2", detail.getStringExtra("user_id"));
        final DPSYXQActivity income = Robolectric.buildActivity(DPSYXQActivity.class, detail).setup().get();
        // The total and the single record row must both have arrived before the shop name is read.
        waitFor(() -> "66.00".equals(text(income, R.id.tv_total)) && rows(income) == 1);
        assertEquals("李四超市", text(income, R.id.tv_shop_name));
    }

    @Test
    public void incomeIsGivenToAUser() throws Exception {
        DLSChenterActivity centre = Robolectric.buildActivity(DLSChenterActivity.class).setup().get();
        final IncomeTransferActivity give = Robolectric.buildActivity(IncomeTransferActivity.class,
                open(centre, R.id.btn_zhuanzeng)).setup().get();
        // Typing the recipient's phone starts a name look-up for that user.
        type(give.findViewById(R.id.et_jinbi), "13900000402");
        // the name look-up answers first (it belongs to another area's routes)
        waitFor(() -> ShadowToast.shownToastCount() > 0 || text(give, R.id.tv_ktzh).length() > 0);
        type(give.findViewById(R.id.et_money), "900");
        give.findViewById(R.id.btn_qrzz).performClick();
        // 900 exceeds the agent's 800.00, so the transfer is refused with a toast.
        waitForToast("可转赠收益不足");

        type(give.findViewById(R.id.et_money), "100");
        // Lets just over one second pass before the second click, so a one-second double-click
        // guard on the confirm button does not swallow it.
        SystemClock.sleep(1100);
        give.findViewById(R.id.btn_qrzz).performClick();
        waitForToast("转赠成功");
        // The recipient's usable balance becomes 100.00, and the agent's money falls from 800.00
        // to 700.00.
        assertEquals("100.00", server.user("13900000402").get("kyye"));
        assertEquals("700.00", server.table("agents").get(0).get("money"));
    }

    @Test
    public void monthRebateAndSalesReportTotals() throws Exception {
        DLSChenterActivity centre = Robolectric.buildActivity(DLSChenterActivity.class).setup().get();
        final MonthRebateActivity month = Robolectric.buildActivity(MonthRebateActivity.class,
                open(centre, R.id.btn_month_rebate)).setup().get();
        // Two month rows and the rebate total must both be shown.
        waitFor(() -> rows(month) == 2 && "20.00".equals(text(month, R.id.jrsy_money_tv)));

        final SJBDActivity totals = Robolectric.buildActivity(SJBDActivity.class, open(centre, R.id.btn_sjbd)).setup().get();
        // The sales report screen is opened from the same centre; its total comes from the seeded
        // agent data.
        waitFor(() -> "1500.00".equals(text(totals, R.id.tv_yfjf)));
    }
}
