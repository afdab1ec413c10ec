/*
 * Collects a departure station, an arrival station and a travel date, then passes their codes and
 * the date to DepartureFormActivity. Station choices come back through the static fields in Data:
 * onClick records which side is being picked and starts AddressSelectionActivity, and onResume
 * applies Data.code and Data.name to that side when Data.picked is set. On creation, the station
 * list from OrdeStatus is saved to the private file "data". The date picker is limited to now
 * through 29 days ahead.
 */
package com.belvodex.activity.me.phonecost;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.belvodex.R;
import com.belvodex.activity.me.AddressSelectionActivity;
import com.belvodex.activity.me.CpOrderActivity;
import com.belvodex.activity.me.DepartureFormActivity;
import com.belvodex.databinding.ActivityTicketingBinding;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.CustomDatePicker;
import com.belvodex.utils.Data;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Train tickets: pick the two stations and the date, then search; the title button lists ticket orders.
 */
public class TicketingActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityTicketingBinding bindingView;
    /**
     * Station codes, empty until picked; the search button checks these, not the displayed names.
     */
    private String fromCode = "";
    private String toCode = "";
    /**
     * yyyy-MM-dd text from the date picker; empty means no date has been chosen yet.
     */
    private String date = "";
    // 1: picking the departure station, 2: the arrival station
    private int picking = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_ticketing);
        bindingView.ticketingOriginating.setOnClickListener(this);
        bindingView.ticketingEnd.setOnClickListener(this);
        bindingView.ticketingSwap.setOnClickListener(this);
        bindingView.ticketingChooseAddress.setOnClickListener(this);
        bindingView.btnInquire.setOnClickListener(this);
        bindingView.ZQTitleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TicketingActivity.this, CpOrderActivity.class));
            }
        });
        // the station picker reads the full station list from the file "data"
        new HttpRequest(this).OrdeStatus(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // MODE_PRIVATE overwrites any earlier copy, so each visit stores the latest list;
                // try-with-resources closes the stream even when the write fails.
                try (FileOutputStream out = openFileOutput("data", Context.MODE_PRIVATE)) {
                    out.write(result.optJSONArray("result").toString().getBytes("UTF-8"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag first makes each pick apply once, so a later resume without a new pick
        // leaves both stations as they are.
        if (Data.picked) {
            Data.picked = false;
            // picking keeps its last value after use; while it is still 0, before any station
            // button was tapped, a pick is consumed but applied to neither side.
            if (picking == 1) {
                fromCode = Data.code;
                bindingView.tvQidian.setText(Data.name);
            } else if (picking == 2) {
                toCode = Data.code;
                bindingView.tvZongdian.setText(Data.name);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ticketing_originating:
            case R.id.ticketing_end:
                // Records the side before leaving, since the result is read back in onResume.
                picking = v.getId() == R.id.ticketing_originating ? 1 : 2;
                startActivity(new Intent(this, AddressSelectionActivity.class));
                break;
            case R.id.ticketing_swap:
                // Codes and shown names swap together so each label stays paired with its code.
                String code = fromCode;
                fromCode = toCode;
                toCode = code;
                CharSequence name = bindingView.tvQidian.getText();
                bindingView.tvQidian.setText(bindingView.tvZongdian.getText());
                bindingView.tvZongdian.setText(name);
                break;
            case R.id.ticketing_choose_address:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Calendar c = Calendar.getInstance();
                String now = sdf.format(c.getTime());
                // The upper bound is 29 days after now, so a picker opened today offers today plus
                // the next 29 days.
                c.add(Calendar.DAY_OF_MONTH, 29);
                CustomDatePicker picker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Keeps the first ten characters, which in the yyyy-MM-dd HH:mm pattern
                        // given to the picker are the date alone.
                        date = time.substring(0, 10);
                        bindingView.riqi.setText(date);
                    }
                }, now, sdf.format(c.getTime()));
                picker.showSpecificTime(false);
                picker.show(now);
                break;
            case R.id.btn_inquire:
                // Stations are checked before the date, so when both are missing only the station
                // message shows.
                if (TextUtils.isEmpty(fromCode) || TextUtils.isEmpty(toCode)) {
                    ToastUtils.showShort("请选择出发地和目的地");
                } else if (TextUtils.isEmpty(date)) {
                    ToastUtils.showShort("请选择出发日期");
                } else {
                    Intent intent = new Intent(this, DepartureFormActivity.class);
                    intent.putExtra("train_date", date);
                    intent.putExtra("from_station", fromCode);
                    intent.putExtra("to_station", toCode);
                    startActivity(intent);
                }
                break;
        }
    }
}
