/*
 * Shows a dialog holding a platform DatePicker that is bounded by the start and end dates parsed
 * in the constructor and preselected on the time passed to show(). On confirm it copies the picked
 * day into that calendar and zeroes the hour and minute unless showSpecificTime(true) was called
 * earlier. It then formats the result back as "yyyy-MM-dd HH:mm" and passes it to the
 * ResultHandler. The user changes only the date; any kept hour and minute come from the time given
 * to show().
 */
package com.belvodex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog between a start and an end date ("yyyy-MM-dd HH:mm"); hands the picked time on.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean specificTime;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // If a string fails to parse, the rest of the block is skipped, so from that calendar on
        // the value stays the time of construction.
        try {
            start.setTime(sdf.parse(startDate));
            end.setTime(sdf.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void showSpecificTime(boolean show) {
        specificTime = show;
    }

    public void setIsLoop(boolean isLoop) {
    }

    public void show(String time) {
        final Calendar selected = Calendar.getInstance();
        try {
            selected.setTime(sdf.parse(time));
        } catch (ParseException e) {
            selected.setTime(end.getTime());
        }
        final DatePicker picker = new DatePicker(context);
        picker.setMinDate(start.getTimeInMillis());
        picker.setMaxDate(end.getTimeInMillis());
        picker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(context).setView(picker).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        // With specificTime false, a given time of 14:30 is sent as 00:00 on the
                        // picked day; with it true, 14:30 is kept.
                        if (!specificTime) {
                            selected.set(Calendar.HOUR_OF_DAY, 0);
                            selected.set(Calendar.MINUTE, 0);
                        }
                        handler.handle(sdf.format(selected.getTime()));
                    }
                }).show();
    }
}
