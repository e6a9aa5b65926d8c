// Stand-in for the Hykb SDK (com.m3839.sdk), the platform's sign-in and billing SDK: not its real code.
// Billing stand-in: it answers unpaid unless a test's own call has set it to pay.
package com.m3839.sdk.pay;

import android.app.Activity;
import android.util.Log;

import com.m3839.sdk.pay.bean.HykbPayInfo;
import com.m3839.sdk.pay.listener.HykbV2PayListener;

public class HykbPay {
    private static final String TAG = "HykbPay";
    private static boolean paying;

    public static void pay(Activity activity, HykbPayInfo payInfo, HykbV2PayListener listener) {
        Log.i(TAG, "pay " + payInfo);
        if (paying) {
            listener.onSucceed(payInfo);
        } else {
            listener.onFailed(payInfo, 3001, "支付未完成");
        }
    }

    /** For a test's own call only: whether the next payments go through. */
    public static void setPaying(boolean paying) {
        HykbPay.paying = paying;
    }

    public static void releaseSDK() {
        paying = false;
        Log.i(TAG, "released");
    }
}
