/*
 * Builds a train ticket order from the DepartureFormData passed in the Intent: it shows the train
 * and its seat classes, lets the user pick one seat class, keeps a list of up to five passengers
 * in FillOrderAdapter, and submits them through HttpRequest.SubmitOrder. The selected seat lives
 * in the fields danjia, price, zwcode and zwname, which every seat tap rewrites and which tijao
 * sends for all passengers. jishuan recomputes the total shown in fillZonngjiage after each seat
 * change, add or delete. onCreate must run initData before initEvent, because initEvent registers
 * listeners on the adapter that initData creates.
 */
package com.belvodex.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.FillOrderAdapter;
import com.belvodex.databinding.ActivityFillOrderBinding;
import com.belvodex.entity.AddTicketData;
import com.belvodex.entity.DepartureFormData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.CustomDatePicker;
import com.belvodex.utils.GsonUtil;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FillOrderActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra key under which the caller passes the DepartureFormData read in onCreate.
     */
    public static String FormData = "formData";
    private ActivityFillOrderBinding bindingView = null;
    private HttpRequest httpRequest = null;
    /**
     * Travel date from the "shijian" extra. It is shown on screen and sent with the order, and
     * tijao refuses to submit while it is empty.
     */
    public String train_date = "";
    private DepartureFormData formData = null;
    /**
     * Ticket type of the most recently added passenger: "1" for an adult, "2" for a child. Each
     * new row copies it.
     */
    private String typesOf = "1";
    private FillOrderAdapter adapter = null;
    /**
     * Unit price of the selected seat, parsed from its price label. jishuan multiplies it by the
     * number of adult rows.
     */
    private int danjia = 0;
    /**
     * Adapter position of the passenger whose document type is being chosen in the dialog from
     * show(). The document-type cases in onClick read it.
     */
    private int i = 0;
    private CustomDatePicker customDatePicker;
    private Dialog dialog;
    /**
     * The selected seat's price, code and name as text. tijao writes these three into every
     * passenger object, whatever each row stored when it was added.
     */
    private String price = "";
    private String zwcode = "";
    private String zwname = "";
    /**
     * Rebuilt at the start of tijao. The JSON array and the per-passenger object are reused across
     * calls, not kept between submits.
     */
    private JSONArray array;
    private JSONObject object;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_fill_order);
        // Read before initData, which shows it in fillQiRiqi.
        train_date = getIntent().getStringExtra("shijian");
        formData = (DepartureFormData) getIntent().getSerializableExtra(FormData);
        // initData creates the adapter and picks the default seat, so it must come before
        // initEvent, which registers listeners on that adapter.
        initData();
        initEvent();
    }

    /**
     * Copies the train's stations, times, date and code into the header views, then attaches a new
     * adapter and an HttpRequest bound to this activity before chishihua fills in the seats.
     */
    private void initData() {
        bindingView.fillQiName.setText(formData.getFrom_station_name());//发车名称
        bindingView.fillQiTame.setText(formData.getStart_time());//开始时间
        bindingView.fillQiRiqi.setText(train_date);
        bindingView.fillBanchi.setText(formData.getTrain_code());
        bindingView.fillZiName.setText(formData.getTo_station_name());//到站名称
        bindingView.fillZiTame.setText(formData.getArrive_time());//到站时间

        adapter = new FillOrderAdapter();
        httpRequest = new HttpRequest(this);
        bindingView.listContenta.setAdapter(adapter);
        chishihua();
    }

    /**
     * Fills the seat grid for the train type and makes the first seat the default selection. Slots
     * 1 to 3 always get a class; slot 4 is used only for trains that offer 无座.
     */
    private void chishihua() {
        array = new JSONArray();
        // Parsing an empty JSONArray hands the adapter an empty passenger list, so the order
        // starts with no rows.
        adapter.addAll(GsonUtil.parseJsonArrayWithGson(array.toString(), AddTicketData.class));//添加客户
        // "D" trains show 二等座, 一等座 and 动卧 and hide the fourth slot. This branch also sets price,
        // zwname and zwcode early, and the shared code after the if-chain sets them again.
        if (formData.getTrain_type().equals("D")) {
            bindingView.fillZuoci1.setText("二等座");//座位
            bindingView.fillZuoci2.setText("一等座");//座位
            bindingView.fillZuoci3.setText("动卧");//座位
            bindingView.fillZuoci1Jia.setText("" + formData.getEdz_price());//座位价格
            bindingView.fillZuoci2Jia.setText("" + formData.getYdz_price());//座位价格
            bindingView.fillZuoci3Jia.setText("" + formData.getDwx_price());//座位价格
            bindingView.fillYupiao1.setText(formData.getEdz_num() + "张");//余票
            bindingView.fillYupiao2.setText(formData.getYdz_num() + "张");//余票
            bindingView.fillYupiao3.setText(formData.getDw_num() + "张");//余票
            bindingView.fillZuo4.setVisibility(View.GONE);
            price = bindingView.fillZuoci1Jia.getText().toString();
            zwname = bindingView.fillZuoci1.getText().toString();
            zwcodes(bindingView.fillZuoci1.getText().toString());
        } else if (formData.getTrain_type().equals("G") || formData.getTrain_type().equals("C")) {
            bindingView.fillZuoci1.setText("二等座");//座位
            bindingView.fillZuoci2.setText("一等座");//座位
            bindingView.fillZuoci3.setText("商务座");//座位
            bindingView.fillZuoci1Jia.setText("" + formData.getEdz_price());//座位价格
            bindingView.fillZuoci2Jia.setText("" + formData.getYdz_price());//座位价格
            bindingView.fillZuoci3Jia.setText("" + formData.getSwz_price());//座位价格
            bindingView.fillYupiao1.setText(formData.getEdz_num() + "张");//余票
            bindingView.fillYupiao2.setText(formData.getYdz_num() + "张");//余票
            bindingView.fillYupiao3.setText(formData.getSwz_num() + "张");//余票
            bindingView.fillZuo4.setVisibility(View.GONE);
        } else if (formData.getTrain_type().equals("T") || formData.getTrain_type().equals("K")) {
            bindingView.fillZuoci1.setText("硬座");//座位
            bindingView.fillZuoci2.setText("硬卧");//座位
            bindingView.fillZuoci3.setText("软卧");//座位
            bindingView.fillZuoci4.setText("无座");//座位
            bindingView.fillZuoci1Jia.setText("" + formData.getYz_price());//座位价格
            bindingView.fillZuoci2Jia.setText("" + formData.getYwx_price());//座位价格
            bindingView.fillZuoci3Jia.setText("" + formData.getRwx_price());//座位价格
            bindingView.fillZuoci4Jia.setText("" + formData.getWz_price());//座位价格
            bindingView.fillYupiao1.setText(formData.getYz_num() + "张");//余票
            bindingView.fillYupiao2.setText(formData.getYw_num() + "张");//余票
            bindingView.fillYupiao3.setText(formData.getRw_num() + "张");//余票
            bindingView.fillYupiao4.setText(formData.getWz_num() + "张");//余票
            bindingView.fillZuo4.setVisibility(View.VISIBLE);
        } else {
            bindingView.fillZuoci1.setText("硬座");//座位
            bindingView.fillZuoci2.setText("硬卧");//座位
            bindingView.fillZuoci3.setText("软卧");//座位
            bindingView.fillZuoci4.setText("无座");//座位
            bindingView.fillZuoci1Jia.setText("" + formData.getYz_price());//座位价格
            bindingView.fillZuoci2Jia.setText("" + formData.getYwx_price());//座位价格
            bindingView.fillZuoci3Jia.setText("" + formData.getRwx_price());//座位价格
            bindingView.fillZuoci4Jia.setText("" + formData.getWz_price());//座位价格
            bindingView.fillYupiao1.setText(formData.getYz_num() + "张");//余票
            bindingView.fillYupiao2.setText(formData.getYw_num() + "张");//余票
            bindingView.fillYupiao3.setText(formData.getRw_num() + "张");//余票
            bindingView.fillYupiao4.setText(formData.getWz_num() + "张");//余票
        }
        // Default selection is always slot 1. Its name and price go into the summary line, for
        // example "二等座￥100", and the unit price and seat code are set before jishuan totals the
        // still-empty list.
        bindingView.fillZiZuo.setText(bindingView.fillZuoci1.getText().toString() + "￥" + bindingView.fillZuoci1Jia.getText().toString());
        // The price label must hold a plain integer string such as "100", or parseInt throws here
        // and in the seat cases of onClick.
        danjia = Integer.parseInt(bindingView.fillZuoci1Jia.getText().toString());//价格
        zwcodes(bindingView.fillZuoci1.getText().toString());
        jishuan();
        price = bindingView.fillZuoci1Jia.getText().toString();
        zwname = bindingView.fillZuoci1.getText().toString();
    }


    /**
     * Routes the seat slots, the two add buttons and the pay button to onClick, then registers
     * three adapter callbacks. The adapter overloads setOnItemDeleteClickListener, and the
     * listener type chosen decides which row action each callback serves.
     */
    private void initEvent() {
        bindingView.fillZuo1.setOnClickListener(this);
        bindingView.fillZuo2.setOnClickListener(this);
        bindingView.fillZuo3.setOnClickListener(this);
        bindingView.fillZuo4.setOnClickListener(this);
        bindingView.fillTianjiaChengren.setOnClickListener(this);
        bindingView.fillTianjiaErtong.setOnClickListener(this);
        bindingView.fillZhifu.setOnClickListener(this);
        // Removing a row shifts the rows after it down by one, then refreshes the list and
        // recomputes the total.
        adapter.setOnItemDeleteClickListener(new FillOrderAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                adapter.datas.remove(i);
                adapter.notifyDataSetChanged();
                jishuan();
            }
        });
        //选择日期后写入证件编号
        adapter.setOnItemDeleteClickListener(new FillOrderAdapter.onItemDeleteListener2() {
            @Override
            public void onDeleteClick(final int position) {
                // The picker's range starts on January 1 of the year six years before the current
                // one and ends at the current moment. For example, if the current year is Y, the
                // earliest date offered is (Y−6)-01-01.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String now = sdf.format(new Date());
                String str = now.substring(0, 4);
                int nian = Integer.parseInt(str) - 6;
                // The chosen date string is written into the row's numbering, the same field that
                // holds an adult's ID number, so tijao checks and sends it as passportseno.
                customDatePicker = new CustomDatePicker(FillOrderActivity.this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        adapter.datas.get(position).setNumbering(time);
                        adapter.notifyDataSetChanged();
                    }
                }, nian + "-01-01 00:00", now);
                // Only the date part is offered, with no time, and the scroll columns wrap around.
                // The picker opens at the current moment.
                customDatePicker.showSpecificTime(false);
                customDatePicker.setIsLoop(true);
                customDatePicker.show(now);
            }
        });
        // Stores the row position in the field i before opening the document-type sheet, because
        // the sheet's buttons are handled in onClick, which has no other way to know the row.
        adapter.setOnItemDeleteClickListener(new FillOrderAdapter.onItemDeleteListener3() {
            @Override
            public void onDeleteClick(int position) {
                i = position;
                show();
            }
        });
    }


    /**
     * Builds a bottom sheet of document types whose six buttons, including cancel, all send their
     * clicks to this activity's onClick. A new Dialog replaces the field each time, so dismiss
     * always acts on the latest sheet.
     */
    private void show() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_zhengjian, null);
        //初始化控件
        inflate.findViewById(R.id.yidaishenfenzheng).setOnClickListener(this);
        inflate.findViewById(R.id.shenfenzheng).setOnClickListener(this);
        inflate.findViewById(R.id.gatxz).setOnClickListener(this);
        inflate.findViewById(R.id.twtxz).setOnClickListener(this);
        inflate.findViewById(R.id.hz).setOnClickListener(this);
        inflate.findViewById(R.id.quxiao).setOnClickListener(this);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        // The window is pinned to the bottom of the screen, lifted 20 pixels by lp.y. The dialog
        // is shown only when a window exists.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 20;
            dialogWindow.setAttributes(lp);
            dialog.show();
        }
    }

    /**
     * Handles seat selection, passenger adding, submission, and the document-type sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Every seat case clears all four highlights with beijing, highlights the tapped slot,
            // and then rewrites the summary, unit price, seat code, price and name from that
            // slot's labels.
            case R.id.fill_zuo_1:
                beijing();
                bindingView.fillZuo1.setBackgroundResource(R.drawable.xuanzomng_img);

                bindingView.fillZiZuo.setText(bindingView.fillZuoci1.getText().toString() + "￥" + bindingView.fillZuoci1Jia.getText().toString());
                // jishuan reads only danjia, so in the slot 3 and 4 cases it can run before price
                // and zwname are updated.
                danjia = Integer.parseInt(bindingView.fillZuoci1Jia.getText().toString());//价格
                zwcodes(bindingView.fillZuoci1.getText().toString());
                price = bindingView.fillZuoci1Jia.getText().toString();
                zwname = bindingView.fillZuoci1.getText().toString();
                jishuan();
                break;
            case R.id.fill_zuo_2:
                beijing();
                bindingView.fillZuo2.setBackgroundResource(R.drawable.xuanzomng_img);

                bindingView.fillZiZuo.setText(bindingView.fillZuoci2.getText().toString() + "￥" + bindingView.fillZuoci2Jia.getText().toString());
                danjia = Integer.parseInt(bindingView.fillZuoci2Jia.getText().toString());//价格
                zwcodes(bindingView.fillZuoci2.getText().toString());
                price = bindingView.fillZuoci2Jia.getText().toString();
                zwname = bindingView.fillZuoci2.getText().toString();
                jishuan();
                break;
            case R.id.fill_zuo_3:
                beijing();
                bindingView.fillZuo3.setBackgroundResource(R.drawable.xuanzomng_img);

                bindingView.fillZiZuo.setText(bindingView.fillZuoci3.getText().toString() + "￥" + bindingView.fillZuoci3Jia.getText().toString());
                danjia = Integer.parseInt(bindingView.fillZuoci3Jia.getText().toString());//价格
                zwcodes(bindingView.fillZuoci3.getText().toString());
                jishuan();
                price = bindingView.fillZuoci3Jia.getText().toString();
                zwname = bindingView.fillZuoci3.getText().toString();
                break;
            case R.id.fill_zuo_4://无座
                beijing();
                bindingView.fillZuo4.setBackgroundResource(R.drawable.xuanzomng_img);

                bindingView.fillZiZuo.setText(bindingView.fillZuoci4.getText().toString() + "￥" + bindingView.fillZuoci4Jia.getText().toString());
                danjia = Integer.parseInt(bindingView.fillZuoci4Jia.getText().toString());//价格
                zwcodes(bindingView.fillZuoci4.getText().toString());
                jishuan();
                price = bindingView.fillZuoci4Jia.getText().toString();
                zwname = bindingView.fillZuoci4.getText().toString();
                break;
            // The five-passenger limit is checked when the button is tapped, before the
            // confirmation dialog. The row is added only when the user confirms.
            case R.id.fill_tianjia_chengren://添加成人
                if (adapter.datas.size() >= 5) {
                    Toast.makeText(this, "最多购买五个乘客", Toast.LENGTH_LONG).show();
                } else {
                    new ZQShowView(this).setText("确定添加成人票" + "\n　" + zwname)
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    // Each new row copies the seat code, name and price selected
                                    // at that moment. Changing the seat later does not update rows
                                    // already in the list; the order is sent with the seat selected
                                    // at submit.
                                    typesOf = "1";
                                    // A new adult row defaults to document "1", labelled 二代身份证. It
                                    // carries the seat selected at that moment.
                                    AddTicketData data = new AddTicketData();
                                    data.setTypesOf(typesOf);
                                    data.setTypesOf2("成人票");
                                    data.setDocument("1");
                                    data.setDocument2("二代身份证");
                                    data.setZuoci(zwcode);
                                    data.setZuoci2(zwname);
                                    data.setPrice(price);
                                    adapter.datas.add(data);
                                    adapter.notifyDataSetChanged();
                                    jishuan();
                                }
                            }).show();

                }
                break;
            case R.id.fill_tianjia_ertong://添加儿童
                if (adapter.datas.size() >= 5) {
                    Toast.makeText(this, "最多购买五个乘客", Toast.LENGTH_LONG).show();
                } else {
                    new ZQShowView(this).setText("确定添加儿童票" + "\n　" + zwname)
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    // A child row has an empty document code and the label 出生日期.
                                    // Its numbering is filled from the date picker rather than
                                    // typed.
                                    typesOf = "2";
                                    AddTicketData data1 = new AddTicketData();
                                    data1.setTypesOf(typesOf);
                                    data1.setTypesOf2("儿童票");
                                    data1.setDocument("");
                                    data1.setDocument2("出生日期");
                                    data1.setZuoci(zwcode);
                                    data1.setZuoci2(zwname);
                                    data1.setPrice(price);
                                    adapter.datas.add(data1);
                                    adapter.notifyDataSetChanged();
                                    jishuan();
                                }
                            }).show();
                }
                break;
            case R.id.fill_zhifu:
                tijao();
                break;
            // The document-type cases write a code and a label into the row at position i. The
            // codes are "2", "1", "C", "G" and "B", and only "1" and "2" trigger the length check
            // in tijao.
            case R.id.yidaishenfenzheng:
                adapter.datas.get(i).setDocument2("一代身份证");
                adapter.datas.get(i).setDocument("2");
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            case R.id.shenfenzheng:
                adapter.datas.get(i).setDocument2("二代身份证");
                adapter.datas.get(i).setDocument("1");
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            case R.id.gatxz:
                adapter.datas.get(i).setDocument2("港澳通行证");
                adapter.datas.get(i).setDocument("C");
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                dialog.dismiss();
                break;
            case R.id.twtxz:
                adapter.datas.get(i).setDocument2("台湾通行证");
                adapter.datas.get(i).setDocument("G");
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            case R.id.hz:
                adapter.datas.get(i).setDocument2("护照");
                adapter.datas.get(i).setDocument("B");
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            case R.id.quxiao:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Checks every passenger row and turns each one into a JSON object. It stops at the first row
     * that fails, showing a toast, so no order is sent unless every row passes.
     */
    private void tijao() {
        array = new JSONArray();
        if (adapter.datas.size() == 0) {
            Toast.makeText(this, "请最少购买一个乘客", Toast.LENGTH_LONG).show();
            return;
        }
        // Price, zwcode, zwname and train_date are the same for every row, so they are rechecked
        // on each pass but can only fail on the first row.
        for (int i = 0; i < adapter.datas.size(); i++) {
            if (TextUtils.isEmpty(adapter.datas.get(i).getName())) {
                Toast.makeText(this, "请填写乘客名称", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(adapter.datas.get(i).getTypesOf())) {
                Toast.makeText(this, "请填写车票类型", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(adapter.datas.get(i).getTypesOf2())) {
                Toast.makeText(this, "请填写车票类型", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(price)) {
                Toast.makeText(this, "请选择座位", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(zwcode)) {
                Toast.makeText(this, "请选择座位", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(zwname)) {
                Toast.makeText(this, "请选择座位", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(train_date)) {
                Toast.makeText(this, "请选择乘车日期", Toast.LENGTH_LONG).show();
                return;
            }
            // Only adult rows must have a document code. Child rows start with "" and pass this
            // check.
            if (adapter.datas.get(i).getTypesOf().equals("1")) {//等于1是成人票
                if (TextUtils.isEmpty(adapter.datas.get(i).getDocument())) {
                    Toast.makeText(this, "请输入证件编号", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // Every row needs a value; an adult's ID card number must be 15 or 18 characters long,
            // a child's is its birth date.
            if (TextUtils.isEmpty(adapter.datas.get(i).getNumbering())) {
                Toast.makeText(this, "请输入证件编号", Toast.LENGTH_LONG).show();
                return;
            }
            // A row passes if it is a child, or if its document code is not "1" or "2", or if its
            // numbering is 15 or 18 characters long. For example, an adult with code "1" and a
            // 17-character number gets 请输入正确的证件编号, while code "B" with any length passes.
            if (adapter.datas.get(i).getTypesOf().equals("2") || !("1".equals(adapter.datas.get(i).getDocument()) || "2".equals(adapter.datas.get(i).getDocument())) || adapter.datas.get(i).getNumbering().length() == 15 || adapter.datas.get(i).getNumbering().length() == 18) {

            } else {
                Toast.makeText(this, "请输入正确的证件编号", Toast.LENGTH_LONG).show();
                return;
            }
            // A JSONException here is only printed, so the row is left out of the array but the
            // submit still goes ahead.
            object = new JSONObject();
            try {
                // passengerid is the 1-based position in the list, so deleting a row renumbers the
                // rows after it on the next submit.
                object.put("passengerid", (i + 1));
                object.put("passengersename", adapter.datas.get(i).getName());
                object.put("piaotype", adapter.datas.get(i).getTypesOf());
                object.put("piaotypename", adapter.datas.get(i).getTypesOf2());
                object.put("passporttypeseid", adapter.datas.get(i).getDocument());
                object.put("passporttypeseidname", adapter.datas.get(i).getDocument2());
                object.put("passportseno", adapter.datas.get(i).getNumbering());
                // The seat fields come from the current selection rather than the row's own zuoci
                // and price, so all passengers are ordered in one seat class.
                object.put("price", price);
                object.put("zwcode", zwcode);
                object.put("zwname", zwname);
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        Log.e("拼接的JSON", "" + array);
        Log.e("拼接的JSON", "" + array);
        // The order sends the date, both station codes and names, the train code, the passenger
        // array as a string, and the total exactly as shown in fillZonngjiage.
        httpRequest.SubmitOrder(train_date, formData.getFrom_station_code(), formData.getTo_station_code(), formData.getTrain_code(), array + "",
                formData.getFrom_station_name(), formData.getTo_station_name(),
                bindingView.fillZonngjiage.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        try {
                            // The object is built and then dropped. Its only role is to throw when
                            // the response has no "result" object, so that a failed order shows a
                            // toast instead of moving on to CpOrderActivity.
                            new JSONObject("" + result.getJSONObject("result"));
                            Intent intent = new Intent(FillOrderActivity.this, CpOrderActivity.class);
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(FillOrderActivity.this, "提交订单失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Total price = unit price × number of adult rows, written to fillZonngjiage. For example, a
     * unit price of 100 with two adults and one child shows "200".
     */
    private void jishuan() {
        int shuliag = 0;
        for (int i = 0; i < adapter.datas.size(); i++) {
            // Only type "1" rows are counted, so child rows add nothing to the shown total or to
            // the total sent by tijao.
            if (adapter.datas.get(i).getTypesOf().equals("1")) {
                shuliag++;
            }
        }
        bindingView.fillZonngjiage.setText("" + (danjia * shuliag));
    }

    /**
     * An empty name leaves zwcode unchanged. 无座 is booked under 硬座's code, the lowest class of
     * the trains that offer it. Any name not listed here sets zwcode to "", which makes tijao stop
     * with 请选择座位.
     */
    private void zwcodes(String s) {
        // An empty name returns early. The names handled here are the labels that chishihua puts
        // on the seat slots.
        if (!s.equals("")) {
            if (s.equals("一等座")) {
                zwcode = "M";
            } else if (s.equals("二等座")) {
                zwcode = "O";
            } else if (s.equals("动卧")) {
                zwcode = "F";
            } else if (s.equals("商务座")) {
                zwcode = "9";
            } else if (s.equals("硬座")) {
                zwcode = "1";
            } else if (s.equals("硬卧")) {
                zwcode = "3";
            } else if (s.equals("软卧")) {
                zwcode = "4";
            } else if (s.equals("无座")) {// 无座按该车次最低席别（硬座）的编码购买
                zwcode = "1";
            } else {
                zwcode = "";
            }
        }
    }

    /**
     * Resource 0 removes the background from all four seat slots, so that after a seat case
     * highlights one slot, only that slot is highlighted.
     */
    private void beijing() {
        bindingView.fillZuo1.setBackgroundResource(0);
        bindingView.fillZuo2.setBackgroundResource(0);
        bindingView.fillZuo3.setBackgroundResource(0);
        bindingView.fillZuo4.setBackgroundResource(0);
    }
}
