/*
 * Runs the Alipay payment call on its own thread and posts the raw result string to the given
 * handler in a Message whose what is SDK_PAY_FLAG.
 */
package com.belvodex.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class AliPayThread extends Thread{

    /**
     * Message code the handler uses to recognise a payment result.
     */
    public static final int SDK_PAY_FLAG = 1;


    String payInfo;
    Handler handler;
    Activity activity;

    public AliPayThread(Activity activity, String payInfo, Handler handler) {
        this.payInfo = payInfo;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {

        // The SDK pay call blocks until the payment flow returns, which is why it runs on this
        // thread and not the main one.
        String result = AlipayAPI.pay(activity,payInfo);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
