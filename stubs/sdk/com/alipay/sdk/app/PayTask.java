package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (billing). There is no wallet to pay with, so payV2
 * answers at once that the user cancelled: resultStatus "6001", memo "用户取消", result "".
 * Only tests set answerPaid, to make it answer paid: resultStatus "9000", memo "", result "".
 */
public class PayTask {
    /** Tests only: true makes payV2 answer paid ("9000"). */
    public static volatile boolean answerPaid = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        }
        result.put("result", "");
        return result;
    }
}
