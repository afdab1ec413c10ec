package com.belvodex.utils;

import java.text.SimpleDateFormat;

public class DateUtils {
    /**
     * 时间戳转时间格式YYYY-MM-DD HH:mm:ss
     *
     * @param data
     * @return
     */
    public static String stampToStr(String data) {
        // Throws NumberFormatException for null or non-numeric text.
        return stampToStr(Long.parseLong(data));
    }
    /** 根据不同的格式来将时间戳转为时间字符串
     * @param stamp 要转换的时间戳
     * @param dateFormat 要转换的格式yyyy-MM-dd HH:mm:ss
     * 各种格式如下：
     yyyy年MM月dd日 E HH:mm:ss SSSászEEEE年第D天
     yyyy-MM-dd HH:mm:ss
     yyyy-MM-dd HH:mm
     yyyy-MM-dd HH
     yyyy-MM-dd
     yyyy-MM
     yyyy

     */

    public static String stampToStr(String stamp, String dateFormat){
        // The pattern is read in the device's default locale, and the output uses the default time
        // zone.
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
        Long lt = new Long(stamp);
        // Input is in seconds, so "60" becomes 60000 milliseconds before formatting.
        lt *= 1000;
        String d = simpleDateFormat.format(lt);
        return d;
    }
    /**
     * 时间戳转时间格式YYYY-MM-DD HH:mm:ss
     *
     * @param data
     * @return
     */
    public static String stampToStr(long data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long lt = new Long(data);
        lt *= 1000;
        String d = simpleDateFormat.format(lt);
        return d;
    }
}
