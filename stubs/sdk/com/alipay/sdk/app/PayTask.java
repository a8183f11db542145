// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): the real SDK is not served by any registry.
// No payment can happen: payV2 answers resultStatus 6001 (the user cancelled) for every order.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
