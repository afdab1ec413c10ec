/*
 * Thin wrappers around the Alipay SDK's PayTask that return its raw result string; because the
 * calls block, callers run them off the main thread.
 */
package com.belvodex.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * <pre>
 *     desc: 支付宝支付API
 * </pre>
 */
public class AlipayAPI {

    public static String pay(Activity activity, String orderInfo,
                             String sign, String type) {
        // Joins the parts, e.g. orderInfo "a=1", sign "s" and type "t" give a=1&sign="s"&t.
        String payInfo = orderInfo + "&" + "sign=\"" + sign + "\"&" + type;

        PayTask alipay = new PayTask(activity);

        // true asks the SDK to show its loading indicator during payment.
        String result = alipay.pay(payInfo, true);

        return result;
    }

    public static String pay(Activity activity, String payInfo){
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(payInfo, true);

        return result;
    }
}
