/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served), a payment
 * service that cannot be had here. It pays nothing: every order is answered as not paid, with the
 * SDK's result status 6001 (the payment was cancelled).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * The activity is ignored; the SDK's PayTask opens its payment screen from it.
     */
    public PayTask(Activity activity) {
    }

    /** Answers the order as not paid: resultStatus 6001, no result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        return answer;
    }
}
