/*
 * Splits a semicolon-separated SDK result string into a status and a result text, then maps the
 * result JSON with Gson onto the nested ResultData and AppPayResponse. Any field can stay null: on
 * empty input, on an absent key, or when Gson rejects the JSON.
 */
package com.belvodex.alipay;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * The Alipay SDK's result string ("resultStatus={..};memo={..};result={..}") split into its parts;
 * the result JSON is parsed into ResultData.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private ResultData resultData;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // The "resultStatus" check comes first because "resultStatus" also starts with "result"
        // and would otherwise be taken as the result.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
        if (!TextUtils.isEmpty(result)) {
            try {
                resultData = new Gson().fromJson(result, ResultData.class);
            } catch (Exception e) {
                // A malformed result leaves resultData null, which AlipayHander treats as a
                // failure.
                resultData = null;
            }
        }
    }

    private static String valueOf(String part, String key) {
        // Drops the key and the "=" after it, then strips one pair of surrounding braces. For
        // example, "result={abc}" gives "abc". A value without braces is returned as it is.
        String v = part.substring(key.length() + 1);
        return v.startsWith("{") && v.endsWith("}") ? v.substring(1, v.length() - 1) : v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public ResultData getResultData() {
        return resultData;
    }

    /**
     * Gson fills these fields by name, so the field names have to match the JSON keys exactly.
     */
    public static class ResultData {
        private AppPayResponse alipay_trade_app_pay_response;

        public AppPayResponse getAlipay_trade_app_pay_response() {
            return alipay_trade_app_pay_response;
        }
    }

    public static class AppPayResponse {
        private String out_trade_no;
        private String total_amount;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
