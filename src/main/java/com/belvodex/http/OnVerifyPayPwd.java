package com.belvodex.http;

/**
 * Called once the payment password has been accepted by the server.
 */
public interface OnVerifyPayPwd {
    void verifyPayPwdSuccess();
}
