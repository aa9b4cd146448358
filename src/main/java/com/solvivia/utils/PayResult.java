package com.solvivia.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the result map that the Alipay PayTask returns. resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    /**
     * @return the status code, e.g. "9000" for success
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo text
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result text
     */
    public String getResult() {
        return result;
    }
}
