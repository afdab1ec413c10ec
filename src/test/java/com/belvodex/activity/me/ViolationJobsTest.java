/*
 * Runs the traffic-violation flow end to end against the test server: looking up a plate, reading
 * the violation list, ordering handling and paying the fine, uploading the documents an order
 * needs, and tracking an order's status. The private lookUp method walks the query form and is
 * shared by three of the tests, each of which first logs in a verified user. Assertions read both
 * the screens, through data binding and view ids, and the server's wz_orders rows, so each check
 * covers what the user sees and what was stored.
 */
package com.belvodex.activity.me;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.databinding.ActivityIllegalDocumentsBinding;
import com.belvodex.databinding.ItemViolationListBinding;
import com.belvodex.databinding.ItemViolationRecordingBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViolationJobsTest extends LifeTestCase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the binding of the first row again on every call instead of keeping one, so later
     * assertions read the row as it is bound after a refresh.
     */
    private static ItemViolationRecordingBinding record(ViolationRecordinAactivity activity) throws Exception {
        return DataBindingUtil.getBinding(row((RecyclerView) activity.findViewById(R.id.recy_gride_view), 0));
    }

    /** Looks up the plate 京A12345 and opens the list of its violations. */
    private ViolationListActivity lookUp() throws Exception {
        ViolationActivity activity = Robolectric.setupActivity(ViolationActivity.class);
        // Takes the first choice in each of the two plate pickers.
        pickFirst(activity.findViewById(R.id.tv_jian));
        pickFirst(activity.findViewById(R.id.tv_dai));
        final TextView frame = activity.findViewById(R.id.et_chejiahao);
        // Waits until the frame-number field asks for the last six characters, so the clicks below
        // hit a form that requires that field.
        waitFor(() -> "请输入车辆识别号后6位".equals(String.valueOf(frame.getHint())));
        type(activity.findViewById(R.id.et_money), "12345");
        // Submitting with the frame number still empty must be refused with a toast before any
        // query is made.
        activity.findViewById(R.id.btn_cha).performClick();
        waitForToast("请输入车辆识别号");
        type(frame, "123456");
        activity.findViewById(R.id.btn_cha).performClick();
        return next(activity, ViolationListActivity.class);
    }

    @Test
    public void lookUpViolations() throws Exception {
        logInVerified();
        ViolationListActivity list = lookUp();
        RecyclerView rows = list.findViewById(R.id.recy_gride_view);
        ItemViolationListBinding first = DataBindingUtil.getBinding(row(rows, 0));
        // The plate has three violations; the first row joins fine 200, points 3 and late fee 20
        // into one line.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("罚款：200     扣分：3     滞纳金:20", first.tvItemTop.getText().toString());
        assertEquals("违规停车", ((ItemViolationListBinding) DataBindingUtil.getBinding(row(rows, 1))).tvBehavior.getText().toString());
        // Clicking the third row must not open an order; a dialog says the violation cannot be
        // handled.
        row(rows, 2).performClick();
        confirmDialog("此违章不支持处理");
    }

    @Test
    public void orderHandlingThenPayTheFine() throws Exception {
        logInVerified();
        ViolationListActivity list = lookUp();
        row((RecyclerView) list.findViewById(R.id.recy_gride_view), 0).performClick();
        IllegalOrdersActivity order = next(list, IllegalOrdersActivity.class);
        order.findViewById(R.id.btn_submit).performClick();
        // The name is still empty here, yet the toast asks for the licence file number; the next
        // test submits with no name at all and still gets through.
        waitForToast("请输入驾驶证档案编号");
        type(order.findViewById(R.id.et_name), "张三");
        type(order.findViewById(R.id.et_numbering), "110000123456");
        type(order.findViewById(R.id.et_number), "110101199001011234");
        order.findViewById(R.id.btn_submit).performClick();
        // Submission is asynchronous, so the test waits until an activity has been started before
        // taking it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        ViolationPayActivity pay = next(order, ViolationPayActivity.class);
        // The payable total is 250.
        assertEquals("实付款：250元", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());

        pay.findViewById(R.id.btn_get_auth_code).performClick();
        waitForToast("发送成功");
        type(pay.findViewById(R.id.et_auth_code), server.phoneCode("13800000000"));
        pay.findViewById(R.id.btn_pay).performClick();
        waitForAnswer();
        // Alipay, as shown: the billing stand-in leaves it unpaid
        assertTrue(!"请选择支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.table("wz_orders").get(0).get("status"));
        // Selecting the ly_zhl option makes the same button ask for the pay password and take 250
        // from the balance, leaving 750.00 and moving the order to status "2".
        pay.findViewById(R.id.ly_zhl).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        payPassword("123456");
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals("750.00", server.user("13800000000").get("kyye"));
        assertEquals("2", server.table("wz_orders").get(0).get("status"));
    }

    @Test
    public void uploadTheDocumentsAnOrderNeeds() throws Exception {
        logInVerified();
        ViolationListActivity list = lookUp();
        // The second violation is one whose order needs documents, so submitting leads to the
        // upload page instead of payment.
        row((RecyclerView) list.findViewById(R.id.recy_gride_view), 1).performClick();
        IllegalOrdersActivity order = next(list, IllegalOrdersActivity.class);
        type(order.findViewById(R.id.et_numbering), "110000123456");
        type(order.findViewById(R.id.et_number), "110101199001011234");
        order.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        IllegalDocumentsActivity docs = next(order, IllegalDocumentsActivity.class);
        RecyclerView slots = docs.findViewById(R.id.recy_gride_view);
        // the page's own upload button; each slot's button shares its id
        View upload = ((ActivityIllegalDocumentsBinding) DataBindingUtil.findBinding(slots)).btnUpload;
        assertEquals("行驶证正副本扫描件或照片", text(row(slots, 0), R.id.tv_document_types));
        // Uploading before any photo is chosen is refused.
        upload.performClick();
        waitForToast("请上传证件照片");

        for (int i = 0; i < 2; i++) {
            // Clearing the toast record on each pass makes the wait below match only the toast of
            // this upload, not the previous pass's.
            ShadowToast.reset();
            row(slots, i).findViewById(R.id.btn_upload).performClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            // Item 0 of the slot's menu is the choice that leads to a successful upload in this
            // test.
            shadowOf(menu).clickOnItem(0);
            waitForToast("上传成功");
        }
        type(docs.findViewById(R.id.et_name), "张三");
        upload.performClick();
        waitFor(() -> shadowOf(docs).peekNextStartedActivity() != null);
        // The page started after the upload carries a "type" extra of "2".
        assertEquals("2", shadowOf(docs).getNextStartedActivity().getStringExtra("type"));
        // The stored order for violation 102 keeps the uploaded files as JSON, with a file of type
        // "B" among them, and the name typed on this page as owner.
        Map<String, Object> saved = server.where("wz_orders", "recordids", "102").get(0);
        assertTrue(String.valueOf(saved.get("filesjson")).contains("\"type\":\"B\""));
        assertEquals("张三", saved.get("ownername"));
    }

    @Test
    public void trackViolationOrders() throws Exception {
        logInVerified();
        // Clearing the table leaves exactly one order, so row 0 of the record list is the one
        // added here.
        server.table("wz_orders").clear();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", 1);
        o.put("user_orderid", "WZ90");
        o.put("carno", "京A12345");
        o.put("total", "120");
        o.put("status", "0");
        o.put("sta", "待支付");
        server.add("wz_orders", o);
        ViolationRecordinAactivity activity = Robolectric.setupActivity(ViolationRecordinAactivity.class);
        assertEquals("状态：待支付", record(activity).zhuangtai.getText().toString());
        // An unpaid order shows its zhufu button.
        assertEquals(View.VISIBLE, record(activity).zhufu.getVisibility());

        // The order's status is changed to "2" before the row's query button is clicked, and the
        // row must then show the new status and hide zhufu.
        o.put("status", "2");
        o.put("sta", "办理中");
        record(activity).chaxun.performClick();
        waitForToast("查询成功");
        assertEquals("状态：办理中", record(activity).zhuangtai.getText().toString());
        assertEquals(View.INVISIBLE, record(activity).zhufu.getVisibility());
    }
}
