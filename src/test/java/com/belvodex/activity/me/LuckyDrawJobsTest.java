/*
 * Tests of the paid lucky-draw wheel in GameActivity against the fake server's luck_games,
 * luck_entries and luck_wins tables. open clears luck_entries, so every test starts unpaid and
 * must pass through payToEnter's three dialogs. spin adds a tap on the start button and waits for
 * the server to record the next win. It then moves the main clock 6 s on so the wheel stops. The
 * tests cover the entry charge, a closed draw, claiming a prize with an address, a second tap
 * mid-spin, leaving the page mid-spin, and the cell the third prize lands on.
 */
package com.belvodex.activity.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.address.ChooseAddressActivity;
import com.belvodex.activity.me.game.GameActivity;
import com.belvodex.entity.AddressData;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LuckyDrawJobsTest extends LifeTestCase {

    private static GameActivity open() throws Exception {
        server.table("luck_entries").clear();
        return Robolectric.setupActivity(GameActivity.class);
    }

    private static void payToEnter() throws Exception {
        confirmDialog("您还没有付款，确定付款抽奖吗？");
        // Clicks the takePhoto view in the dialog the confirm opened, which picks how to pay.
        ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto).performClick();
        confirmDialog("付款成功快去抽奖吧");
    }

    /** Pays, spins once the server has drawn the next win, and lets the wheel stop (5 s). */
    private static GameActivity spin() throws Exception {
        GameActivity game = open();
        payToEnter();
        int wins = server.table("luck_wins").size();
        game.findViewById(R.id.iv_start).performClick();
        waitFor(() -> server.table("luck_wins").size() == wins + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return game;
    }

    @Test
    public void openTheDrawAndPayToEnter() throws Exception {
        logInVerified();
        GameActivity game = open();
        TextView rules = game.findViewById(R.id.tv_ruler);
        waitFor(() -> rules.getText().toString().startsWith("每次付款可抽奖一次"));
        double before = Double.parseDouble(String.valueOf(server.user("13800000000").get("kyye")));
        payToEnter();
        // One paid entry costs 10 of the kyye balance. The 0.001 tolerance absorbs floating-point
        // error from parsing the text.
        assertEquals(before - 10, Double.parseDouble(String.valueOf(server.user("13800000000").get("kyye"))), 0.001);
        assertEquals(1, server.table("luck_entries").size());
    }

    @Test
    public void aClosedDrawSaysSo() throws Exception {
        logInVerified();
        Map<String, Object> g = server.table("luck_games").get(0);
        g.put("status", "0");
        // The table is shared by all tests, so finally sets the status back to open even if the
        // toast never appears.
        try {
            open();
            waitForToast("抽奖活动未开启");
        } finally {
            g.put("status", "1");
        }
    }

    @Test
    public void spinThenClaimThePrize() throws Exception {
        logInVerified();
        server.table("luck_wins").clear();
        GameActivity game = spin();
        confirmDialog("恭喜您获得一等奖请选择地址");
        Intent pick = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(ChooseAddressActivity.class.getName(), pick.getComponent().getClassName());
        AddressData address = new AddressData(new JSONObject().put("address_id", "5"));
        // Hands the game the result for its recorded address request, as the address screen would
        // after a pick.
        shadowOf(game).receiveResult(pick, 65537, new Intent().putExtra("choosed_address", address));
        waitForToast("地址提交成功");
        assertEquals("5", server.table("luck_wins").get(0).get("addid"));
    }

    @Test
    public void aTapWhileTheWheelTurnsDrawsNothingMore() throws Exception {
        logInVerified();
        GameActivity game = open();
        payToEnter();
        int wins = server.table("luck_wins").size();
        game.findViewById(R.id.iv_start).performClick();
        ShadowChoreographer.setPaused(true); // the wheel turns only as the clock is moved on
        // field reads the game's animator. Once it is set, the wheel is turning.
        waitFor(() -> field(game, "gameAnimitor") != null);
        server.table("luck_entries").get(0).put("spun", "0"); // a second draw would now be granted
        game.findViewById(R.id.iv_start).performClick();
        // The sleep gives any request from the second tap time to reach the server, and idle then
        // runs what it posted back. Still only one new win may exist.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wins + 1, server.table("luck_wins").size());
    }

    @Test
    public void leavingDuringTheSpinShowsNoPrizeOnTheClosedPage() throws Exception {
        logInVerified();
        server.table("luck_wins").clear();
        server.table("luck_entries").clear();
        ActivityController<GameActivity> screen = Robolectric.buildActivity(GameActivity.class).setup();
        payToEnter();
        // Remembers the payment-success alert. A prize dialog opened after the page closed would
        // replace it as the latest alert.
        AlertDialog paid = ShadowAlertDialog.getLatestAlertDialog();
        screen.get().findViewById(R.id.iv_start).performClick();
        ShadowChoreographer.setPaused(true); // the wheel is still turning when the page is left
        waitFor(() -> field(screen.get(), "gameAnimitor") != null);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertSame(paid, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theThirdPrizeStopsOnItsOwnCell() throws Exception {
        logInVerified();
        server.table("luck_wins").clear();
        // Two earlier wins under the same serial number make the spin's win the third. The test
        // expects that win to be the third prize, on cell iv_item_7.
        for (int i = 0; i < 2; i++) server.add("luck_wins", new HashMap<>(Collections.singletonMap("serialnum", "2026121701")));
        GameActivity game = spin();
        waitForToast("恭喜您获得三等奖");
        assertTrue(game.findViewById(R.id.iv_item_7).isSelected());
    }
}
