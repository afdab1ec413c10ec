/*
 * Handler that turns the pay-result message into a listener callback. Messages with any other what
 * value are ignored.
 */
package com.belvodex.alipay;

import android.os.Handler;
import android.os.Message;

/**
 * Receives AliPayThread's SDK_PAY_FLAG message and tells the listener how the payment ended
 * ("9000" = paid).
 */
public class AlipayHander extends Handler {

    private OnAlipayListener listener;

    public AlipayHander(OnAlipayListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != AliPayThread.SDK_PAY_FLAG) {
            return;
        }
        PayResult payResult = new PayResult((String) msg.obj);
        // Success needs status "9000" and also a parsed result that holds
        // alipay_trade_app_pay_response. A "9000" whose result JSON failed to parse still goes to
        // onFailed.
        if ("9000".equals(payResult.getResultStatus()) && payResult.getResultData() != null
                && payResult.getResultData().getAlipay_trade_app_pay_response() != null) {
            listener.onSuccess(payResult);
        } else {
            listener.onFailed();
        }
    }
}
