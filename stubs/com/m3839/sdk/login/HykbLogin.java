// Stand-in for the Hykb SDK (com.m3839.sdk), the platform's sign-in and billing SDK: not its real code.
// It signs in local users of its own making.
package com.m3839.sdk.login;

import android.app.Activity;
import android.util.Log;

import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

import java.util.UUID;

public class HykbLogin {
    private static final String TAG = "HykbLogin";
    private static boolean initOk;
    private static HykbUser user;
    private static HykbUserListener userListener;
    private static int nextFailureCode;
    private static int userCount;

    /** Fails without a game id. */
    public static void init(Activity activity, String gameId, int orientation, HykbV2InitListener listener) {
        initOk = gameId != null && !gameId.isEmpty();
        if (initOk) {
            listener.onSucceed();
        } else {
            listener.onFailed(1001, "game id is missing");
        }
    }

    public static boolean isInitOk() {
        return initOk;
    }

    public static HykbUser getUser() {
        return user;
    }

    public static void setUserListener(HykbUserListener listener) {
        userListener = listener;
    }

    public static void login(Activity activity) {
        if (nextFailureCode != 0) {
            int code = nextFailureCode;
            nextFailureCode = 0;
            Log.i(TAG, "login failed: " + code);
            userListener.onLoginFailed(code, "登录失败，请重试");
            return;
        }
        user = newUser();
        Log.i(TAG, "signed in " + user);
        userListener.onLoginSucceed(user);
    }

    public static void logout(Activity activity) {
        Log.i(TAG, "signed out " + user);
        user = null;
    }

    /** For tests: the next login fails with this code. */
    public static void failNextLogin(int code) {
        nextFailureCode = code;
    }

    /** For tests: another user takes the place of the signed-in one. */
    public static void switchUser() {
        user = newUser();
        userListener.onSwitchUser(user);
    }

    private static HykbUser newUser() {
        userCount++;
        return new HykbUser("hykb" + userCount, "玩家" + userCount, UUID.randomUUID().toString(), UUID.randomUUID().toString());
    }
}
