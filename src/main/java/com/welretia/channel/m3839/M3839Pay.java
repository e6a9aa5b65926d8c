/*
 * Pay adapter that reports support only for the method name "pay" and forwards each payment, with
 * the activity captured at construction, to the shared M3839SDK singleton.
 */
package com.welretia.channel.m3839;

import android.app.Activity;
import android.util.Log;

import com.welretia.sdk.IPay;
import com.welretia.sdk.PayParams;

public class M3839Pay implements IPay {
    private M3839SDK _Instance = M3839SDK.getInstance();

    private static final String[] supportedMethods = { "pay" };

    private Activity activity;

    public M3839Pay(Activity activity) {
        Log.d("WelretiaTapUser", "EmptyPay login invoked");
        this.activity = activity;
    }

    @Override
    public boolean isSupportMethod(String method) {
        // Exact, case-sensitive match, so a null or differently cased name such as "Pay" returns
        // false.
        for (String m : supportedMethods) {
            if (m.equals(method)) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void pay(PayParams payParams) {
        _Instance.pay(payParams, activity);
    }
}
