/*
 * Exercises train ticket booking against the test server: the station picker, the train search,
 * the order form with its seats, passenger types and documents, and the order list, payment,
 * refund and cancel screens. hub waits until the hub activity has written a file named data before
 * a test uses it. A station chosen in the picker reaches the hub only after the hub is paused and
 * resumed. Orders are either booked through the form and read back from ticket_orders, or seeded
 * by order. Its returned map sees the server's later changes, as the status and sta checks on it
 * show.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.phonecost.TicketingActivity;
import com.belvodex.entity.SortModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TicketJobsTest extends LifeTestCase {

    /**
     * Two overloads read a TextView's text, one under a view and one in an activity.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Row i of a list, bound by its adapter, once the list holds that many rows. */
    private static View row(final ListView list, final int i) throws Exception {
        // Waits until row i exists. getView with a null view binds a fresh copy, not the view on
        // screen, so typing into it does not reach the list.
        waitFor(() -> list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    /** Row i as the list shows it (the list's own views, which it binds again when redrawn). */
    private static View shown(final ListView list, final int i) throws Exception {
        // Children exist only once the list has laid them out. These are the views the list keeps
        // and binds again on redraw, so text typed into them is what the form reads.
        waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private static void click(ListView list, int i) throws Exception {
        // Clicks position i with a freshly bound row as the view and the position as the id.
        list.performItemClick(row(list, i), i, i);
    }

    /** Picks a station through the picker the hub opens, filtered by its pinyin. */
    private static void pickStation(ActivityController<TicketingActivity> hub, int field, String pinyin) throws Exception {
        // The picker is built from the intent the hub started. Typing the pinyin narrows the list
        // so that row 0 is the wanted station, and a pick finishes the picker.
        hub.get().findViewById(field).performClick();
        AddressSelectionActivity picker = next(hub.get(), AddressSelectionActivity.class);
        type(picker.findViewById(R.id.filter_edit), pinyin);
        click((ListView) picker.findViewById(R.id.country_lvcountry), 0);
        assertTrue(picker.isFinishing());
        // Pausing and resuming the hub lets it show the picked station, which the tv_qidian and
        // tv_zongdian checks rely on.
        hub.pause().resume();
    }

    private static ActivityController<TicketingActivity> hub() throws Exception {
        ActivityController<TicketingActivity> hub = Robolectric.buildActivity(TicketingActivity.class).setup();
        waitFor(() -> hub.get().getFileStreamPath("data").exists());
        return hub;
    }

    /**
     * Seeds an order for user 1 on G1 from Beijing to Shanghai, 300 in all, with one passenger per
     * name at 150 and sta 1, and ticket numbers of T- plus the name. Two names give 2 × 150 = 300,
     * matching the total.
     */
    private static Map<String, Object> order(String status, String... names) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", 1);
        o.put("checi", "G1");
        o.put("train_date", "2027-01-05");
        o.put("from_station_name", "北京");
        o.put("to_station_name", "上海");
        o.put("orderamount", "300");
        o.put("status", status);
        List<Map<String, Object>> ps = new ArrayList<>();
        for (String n : names) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("passengersename", n);
            p.put("ticket_no", "T-" + n);
            p.put("price", "150");
            p.put("sta", "1");
            ps.add(p);
        }
        o.put("passengers", ps);
        return server.add("ticket_orders", o);
    }

    @Test
    public void stationsAreSortedByPinyinAndFiltered() throws Exception {
        ActivityController<TicketingActivity> hub = hub();
        hub.get().findViewById(R.id.ticketing_originating).performClick();
        AddressSelectionActivity picker = next(hub.get(), AddressSelectionActivity.class);
        ListView list = picker.findViewById(R.id.country_lvcountry);
        // Stations are sorted by pinyin: bei, cheng, guang, shang. A filter of g leaves only
        // Guangzhou, even though the other three names contain a g too, so the filter matches the
        // start.
        assertEquals("[北京, 成都, 广州, 上海]", names(list));
        type(picker.findViewById(R.id.filter_edit), "g");
        assertEquals("[广州]", names(list));
    }

    /**
     * Waits for row 0, then lists the SortModel names in adapter order.
     */
    private static String names(ListView list) throws Exception {
        row(list, 0);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) l.add(((SortModel) list.getAdapter().getItem(i)).getName());
        return l.toString();
    }

    @Test
    public void searchTrains() throws Exception {
        logIn("13800000000");
        ActivityController<TicketingActivity> hub = hub();
        hub.get().findViewById(R.id.btn_inquire).performClick();
        // Searching before both stations are chosen stops with a toast.
        waitForToast("请选择出发地和目的地");
        pickStation(hub, R.id.ticketing_originating, "bei");
        pickStation(hub, R.id.ticketing_end, "sh");
        assertEquals("北京", text(hub.get(), R.id.tv_qidian));
        assertEquals("上海", text(hub.get(), R.id.tv_zongdian));
        // pickFirst takes the date picker's first choice, which the check shows is today,
        // formatted yyyy-MM-dd in the China locale.
        pickFirst(hub.get().findViewById(R.id.ticketing_choose_address));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), text(hub.get(), R.id.riqi));
        hub.get().findViewById(R.id.btn_inquire).performClick();
        DepartureFormActivity trains = next(hub.get(), DepartureFormActivity.class);
        ListView list = trains.findViewById(R.id.list_contenta);
        // Row 0 is G1, and row 1 shows 60 standing places.
        assertEquals("G1", text(row(list, 0), R.id.train_numbering));
        assertEquals("无座：60", text(row(list, 1), R.id.train_seat4));
    }

    /** The order form of the first train from Beijing to Shanghai on 2027-01-05. */
    private static FillOrderActivity fillOrder() throws Exception {
        return fillOrder(0);
    }

    /** The order form of train i from Beijing to Shanghai on 2027-01-05 (0 is G1, 1 is T109). */
    private static FillOrderActivity fillOrder(int i) throws Exception {
        // The date and the station codes BJP and SHH are the extras the train list is built from.
        // Clicking row i then starts the order form.
        Intent intent = new Intent().putExtra("train_date", "2027-01-05").putExtra("from_station", "BJP").putExtra("to_station", "SHH");
        DepartureFormActivity trains = Robolectric.buildActivity(DepartureFormActivity.class, intent).setup().get();
        click((ListView) trains.findViewById(R.id.list_contenta), i);
        return next(trains, FillOrderActivity.class);
    }

    /** The latest order booked on the first train, G1. */
    private static Map<String, Object> lastBooked() {
        return lastBooked("G1");
    }

    private static Map<String, Object> lastBooked(String checi) {
        // The last matching row is the newest booking, so each test reads its own order even
        // though other tests book on the same train.
        List<Map<String, Object>> orders = server.where("ticket_orders", "checi", checi);
        return orders.get(orders.size() - 1);
    }

    /** Types one passenger's name and document number, then submits the form until it opens the orders. */
    private static void submit(FillOrderActivity fill, View passenger, String name, String number) throws Exception {
        type(passenger.findViewById(R.id.item_rder_name), name);
        type(passenger.findViewById(R.id.rder_numbering_bianhao), number);
        fill.findViewById(R.id.fill_zhifu).performClick();
        // The wait ends once the form starts its next screen, which callers take as the booking
        // being placed.
        waitFor(() -> shadowOf(fill).peekNextStartedActivity() != null);
    }

    @Test
    public void bookTickets() throws Exception {
        logIn("13800000000");
        FillOrderActivity fill = fillOrder();
        fill.findViewById(R.id.fill_zhifu).performClick();
        // Submitting with no passenger is refused.
        waitForToast("请最少购买一个乘客");
        fill.findViewById(R.id.fill_tianjia_chengren).performClick();
        // Adding an adult asks for confirmation and names the seat class, second class unless
        // another was chosen.
        confirmDialog("确定添加成人票\n　二等座");
        ListView list = fill.findViewById(R.id.list_contenta);
        View passenger = shown(list, 0);
        type(passenger.findViewById(R.id.item_rder_name), "李四");
        type(passenger.findViewById(R.id.rder_numbering_bianhao), "11010119900101123");
        fill.findViewById(R.id.fill_zhifu).performClick();
        // A 17-digit number is refused, and the 18-digit one typed next is accepted.
        waitForToast("请输入正确的证件编号");
        type(passenger.findViewById(R.id.rder_numbering_bianhao), "110101199001011235");
        // a second passenger redraws the list: each keeps what was typed for it
        fill.findViewById(R.id.fill_tianjia_chengren).performClick();
        confirmDialog("确定添加成人票\n　二等座");
        // shown is used instead of row so that typing goes into the list's own views. After the
        // redraw each row must keep its own values.
        View second = shown(list, 1);
        type(second.findViewById(R.id.item_rder_name), "王五");
        type(second.findViewById(R.id.rder_numbering_bianhao), "110101199202022345");
        fill.findViewById(R.id.fill_zhifu).performClick();
        waitFor(() -> shadowOf(fill).peekNextStartedActivity() != null);
        next(fill, CpOrderActivity.class);
        Map<String, Object> booked = lastBooked();
        // 1106 for two adults in second class is 553 each.
        assertEquals("1106", booked.get("orderamount"));
        String passengers = String.valueOf(booked.get("passengers"));
        assertTrue(passengers, passengers.contains("李四") && passengers.contains("王五"));
    }

    @Test
    public void aSeatChosenAfterAddingAPassengerIsTheOneBooked() throws Exception {
        logIn("13800000000");
        FillOrderActivity fill = fillOrder();
        fill.findViewById(R.id.fill_tianjia_chengren).performClick();
        confirmDialog("确定添加成人票\n　二等座");
        // Choosing first class after the passenger is added must reprice that passenger: one
        // ticket at 933, which is also the order total.
        fill.findViewById(R.id.fill_zuo_2).performClick();
        submit(fill, shown((ListView) fill.findViewById(R.id.list_contenta), 0), "李四", "110101199001011235");
        Map<String, Object> booked = lastBooked();
        assertEquals("933", booked.get("orderamount"));
        String passengers = String.valueOf(booked.get("passengers"));
        // The passenger list is compared as its string form, so the check looks for key=value
        // pairs.
        assertTrue(passengers, passengers.contains("price=933") && passengers.contains("zwname=一等座"));
    }

    @Test
    public void aStandingTicketIsBookedUnderTheHardSeatCode() throws Exception {
        logIn("13800000000");
        FillOrderActivity fill = fillOrder(1);
        // Train 1 is T109. fill_zuo_4 selects standing, which the confirmation dialog then names.
        fill.findViewById(R.id.fill_zuo_4).performClick();
        fill.findViewById(R.id.fill_tianjia_chengren).performClick();
        confirmDialog("确定添加成人票\n　无座");
        submit(fill, shown((ListView) fill.findViewById(R.id.list_contenta), 0), "李四", "110101199001011235");
        String passengers = String.valueOf(lastBooked("T109").get("passengers"));
        // Standing is booked under seat code 1 but keeps its own seat name.
        assertTrue(passengers, passengers.contains("zwcode=1") && passengers.contains("zwname=无座"));
    }

    @Test
    public void anAdultMayTravelOnAPassport() throws Exception {
        logIn("13800000000");
        FillOrderActivity fill = fillOrder();
        fill.findViewById(R.id.fill_tianjia_chengren).performClick();
        confirmDialog("确定添加成人票\n　二等座");
        ListView list = fill.findViewById(R.id.list_contenta);
        shown(list, 0).findViewById(R.id.rder_ocument).performClick();
        // Choosing hz in the document dialog books the passenger with passport type B. E12345678
        // is then accepted although it is not an 18-digit ID number.
        ShadowDialog.getLatestDialog().findViewById(R.id.hz).performClick();
        submit(fill, shown(list, 0), "李四", "E12345678");
        String passengers = String.valueOf(lastBooked().get("passengers"));
        assertTrue(passengers, passengers.contains("passporttypeseid=B") && passengers.contains("passportseno=E12345678"));
    }

    @Test
    public void aChildTicketTakesABirthDate() throws Exception {
        logIn("13800000000");
        FillOrderActivity fill = fillOrder();
        fill.findViewById(R.id.fill_tianjia_ertong).performClick();
        confirmDialog("确定添加儿童票\n　二等座");
        // A child row takes a birth date instead of a document number. pickFirst chooses today,
        // which is booked as passportseno.
        View child = row((ListView) fill.findViewById(R.id.list_contenta), 0);
        type(child.findViewById(R.id.item_rder_name), "小明");
        pickFirst(child.findViewById(R.id.rder_numbering_bianhao_tv));
        fill.findViewById(R.id.fill_zhifu).performClick();
        waitFor(() -> shadowOf(fill).peekNextStartedActivity() != null);
        String passengers = String.valueOf(lastBooked().get("passengers"));
        assertTrue(passengers, passengers.contains("passportseno=" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
    }

    @Test
    public void viewAndPayATicketOrder() throws Exception {
        logInVerified();
        // The table is cleared so that row 0 of the order list is the order seeded next.
        server.table("ticket_orders").clear();
        Map<String, Object> o = order("2", "王五");
        // Balance is read before and after: paying the 300 total must lower kyye by exactly 300.
        double before = balance();
        CpOrderActivity orders = Robolectric.setupActivity(CpOrderActivity.class);
        View first = row((ListView) orders.findViewById(R.id.cp_list_contenta), 0);
        assertEquals("占座成功，等待支付", text(first, R.id.zhuangtai));
        first.findViewById(R.id.chakan).performClick();
        OrderDetailsActiviyi details = next(orders, OrderDetailsActiviyi.class);
        waitFor(() -> "300".equals(text(details, R.id.train_price)));
        details.findViewById(R.id.zhifu).performClick();
        PayCpActivity pay = next(details, PayCpActivity.class);
        ((RadioGroup) pay.findViewById(R.id.radioGroup)).check(R.id.btn_pay_way_3);
        pay.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("发送成功");
        type(pay.findViewById(R.id.et_auth_code), server.phoneCode("13800000000"));
        pay.findViewById(R.id.btn_submit).performClick();
        // Payment needs both the SMS code typed above and the pay password.
        payPassword("123456");
        confirmDialog("支付成功");
        // Status moves from 2, shown as seat held and awaiting payment, to 4.
        assertEquals("4", o.get("status"));
        assertEquals(before - 300, balance(), 0.001);
    }

    @Test
    public void refundOnePassenger() throws Exception {
        logInVerified();
        Map<String, Object> o = order("4", "王五", "赵六");
        double before = balance();
        Intent intent = new Intent().putExtra("orderid", String.valueOf(o.get("id")));
        OrderDetailsActiviyi details = Robolectric.buildActivity(OrderDetailsActiviyi.class, intent).setup().get();
        // Status 4 is shown as tickets issued. The detail text loads asynchronously, hence
        // waitForText.
        assertEquals("出票成功", waitForText(details, R.id.zhuangtai1));
        // Refunding row 1, the second passenger at 150, moves its sta from 1 to 3 and credits 150
        // to the balance.
        row((ListView) details.findViewById(R.id.list_contenta), 1).findViewById(R.id.tuipiao).performClick();
        confirmDialog("退票成功");
        assertEquals("[1, 3]", stas(o));
        assertEquals(before + 150, balance(), 0.001);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRowReusedForARefundedTicketRefundsNothing() throws Exception {
        logInVerified();
        Map<String, Object> o = order("4", "王五", "赵六");
        ((Map<String, Object>) ((List<Object>) o.get("passengers")).get(1)).put("sta", "3");
        Intent intent = new Intent().putExtra("orderid", String.valueOf(o.get("id")));
        OrderDetailsActiviyi details = Robolectric.buildActivity(OrderDetailsActiviyi.class, intent).setup().get();
        ListView list = details.findViewById(R.id.list_contenta);
        // Binding position 1 into row 0's view imitates the list reusing a view. The refund
        // control must show the refunded state and have no click listener, so performClick returns
        // false and sta stays [1, 3].
        View reused = list.getAdapter().getView(1, row(list, 0), list);
        assertEquals("退票成功", text(reused, R.id.tuipiao));
        assertFalse(reused.findViewById(R.id.tuipiao).performClick());
        assertEquals("[1, 3]", stas(o));
    }

    @Test
    public void cancelATicketOrder() throws Exception {
        logInVerified();
        Map<String, Object> o = order("2", "王五");
        // zhongjia carries the total as a string. Cancelling sets status 1 and returns to the
        // order list.
        Intent intent = new Intent().putExtra("orderid", String.valueOf(o.get("id"))).putExtra("zhongjia", "300");
        PayCpActivity pay = Robolectric.buildActivity(PayCpActivity.class, intent).setup().get();
        pay.findViewById(R.id.btn_submit_quxiao).performClick();
        confirmDialog("取消成功！");
        assertEquals("1", o.get("status"));
        next(pay, CpOrderActivity.class);
    }

    private static double balance() {
        // kyye is the account balance, converted through its string form so either a number or a
        // text value parses.
        return Double.parseDouble(String.valueOf(server.user("13800000000").get("kyye")));
    }

    private static String waitForText(final android.app.Activity a, final int id) throws Exception {
        // Waits until the text is non-empty, then returns it.
        waitFor(() -> !text(a, id).isEmpty());
        return text(a, id);
    }

    @SuppressWarnings("unchecked")
    private static String stas(Map<String, Object> o) {
        List<String> l = new ArrayList<>();
        for (Object p : (List<Object>) o.get("passengers")) l.add(String.valueOf(((Map<String, Object>) p).get("sta")));
        return l.toString();
    }
}
