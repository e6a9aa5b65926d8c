// Stand-in for the Welretia SDK core, the host program that loads this channel plug-in, and for its
// order server: not its real code. It keeps what the channel reports so that the game can read it.
package com.welretia.sdk;

import android.util.Log;

import com.welretia.sdk.server.json.NewOrderData;

import java.util.LinkedHashMap;
import java.util.Map;

public class WelretiaSDK {
    private static final String TAG = "WelretiaSDK";
    private static WelretiaSDK instance = new WelretiaSDK();

    private IActivityCallback activityCallback;
    private boolean initialized;
    private UserInfo user;
    private final Map<PayResult, Integer> paidOrders = new LinkedHashMap<>();
    private int orderCount;

    public static WelretiaSDK getInstance() {
        return instance;
    }

    /** Starts the host anew, as a new run of the game does. */
    public static void reset() {
        instance = new WelretiaSDK();
    }

    public void setActivityCallback(IActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    /** The callback that the game's Activity events are forwarded to. */
    public IActivityCallback getActivityCallback() {
        return activityCallback;
    }

    public void onChannelInitialized() {
        Log.i(TAG, "channel initialized");
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void onChannelLogin(UserInfo user) {
        Log.i(TAG, "channel login: " + user);
        this.user = user;
    }

    public UserInfo getUser() {
        return user;
    }

    /** The order server: a new order for the request, refused when its cpOrderId is already paid. */
    public void newOrder(PayParams payParams, INewOrderListener listener) {
        for (PayResult paid : paidOrders.keySet()) {
            if (paid.getCpOrderId().equals(payParams.getCpOrderId())) {
                Log.i(TAG, "new order refused: " + payParams.getCpOrderId() + " is paid");
                listener.onFailure("order " + payParams.getCpOrderId() + ": user has paid");
                return;
            }
        }
        NewOrderData order = new NewOrderData("WEL" + (++orderCount));
        Log.i(TAG, "new order " + order + " for " + payParams);
        listener.onSuccess(order);
    }

    public void onPaid(PayResult payResult, int money) {
        Log.i(TAG, "paid: " + payResult + ", money=" + money);
        paidOrders.put(payResult, money);
    }

    /** Each reported payment with its money, in the order reported. */
    public Map<PayResult, Integer> getPaidOrders() {
        return paidOrders;
    }
}
