package com.belvodex.alipay;

/**
 * Callback for a payment outcome: success receives a PayResult, failure receives no data.
 */
public interface OnAlipayListener {

    void onSuccess(PayResult result);

    void onFailed();
}
