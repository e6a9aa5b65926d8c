/*
 * Runs the channel once, as a game would: init in landscape with game id 27813, login, one payment
 * of 6, both extra pages, then restart and destroy. It prints what the WelretiaSDK host holds at
 * the end. Nothing is reset or asserted. Billing is never set to pay, so the payment is expected
 * to end unpaid with the 支付未完成 toast.
 */
package com.welretia.channel.m3839;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welretia.sdk.IActivityCallback;
import com.welretia.sdk.PayParams;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.WelretiaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Does the host's part (the Welretia SDK core) and runs the channel as the game would:
 * mvn -B -q test -Dtest=M3839Example
 */
@RunWith(RobolectricTestRunner.class)
public class M3839Example {

    @Test
    public void run() {
        // Log output goes to the console, so each step's host and Hykb log lines appear before the
        // printed summary.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, String> settings = new HashMap<>();
        settings.put("M3839_GAME_ID", "27813");
        settings.put("M3839_ORIENTATION", "landscape");
        M3839SDK sdk = M3839SDK.getInstance();
        sdk.initSDK(activity, new SDKParams(settings));
        sdk.login();

        M3839Pay pay = new M3839Pay(activity);
        System.out.println("supports pay: " + pay.isSupportMethod("pay"));
        pay.pay(new PayParams("VB-0001", "100 金豆", 6));

        M3839ExtraUser extraUser = new M3839ExtraUser(activity);
        extraUser.extMethodOne();
        extraUser.extMethodTwo();

        IActivityCallback callback = WelretiaSDK.getInstance().getActivityCallback();
        callback.onRestart();
        callback.onDestroy();
        // Runs work the callbacks posted to the main looper before the summary is read.
        shadowOf(Looper.getMainLooper()).idle();

        WelretiaSDK host = WelretiaSDK.getInstance();
        System.out.println("initialised: " + host.isInitialized());
        System.out.println("signed in: " + host.getUser());
        System.out.println("paid orders: " + host.getPaidOrders());
        System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
    }
}
