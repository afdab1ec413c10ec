// Billing stand-in for the Alipay SDK's PayTask (the served SDK calls Alipay's gateway and waits for
// its app or web page): nothing can be paid here, so every payment comes back unpaid (6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers in the SDK's result format: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
