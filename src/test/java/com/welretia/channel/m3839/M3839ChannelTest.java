/*
 * Drives the M3839 channel under Robolectric through init, login, restart, pay, exit, extra pages
 * and destroy, and checks what reaches the WelretiaSDK host, the Hykb classes, toasts, dialogs and
 * logs. The host and the Hykb login and billing classes keep static state, so setUp resets it
 * before each test. The dialog helpers idle the main looper before reading a dialog and after
 * clicking one, so that work posted to the looper has run before anything is asserted.
 */
package com.welretia.channel.m3839;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.pay.HykbPay;
import com.welretia.sdk.PayParams;
import com.welretia.sdk.PayResult;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.UserInfo;
import com.welretia.sdk.WelretiaSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The channel's jobs, joined as the Welretia SDK core joins them (see M3839Example). */
@RunWith(RobolectricTestRunner.class)
public class M3839ChannelTest {
    private Activity activity;
    private M3839SDK sdk;

    @Before
    public void setUp() {
        // Replacing the host singleton empties its init flag, user, paid orders and order counter.
        // HykbLogin.logout clears only the user, and releaseSDK sets billing back to unpaid.
        // HykbLogin's user counter and listener carry over, so user ids keep rising from test to
        // test.
        WelretiaSDK.reset();
        HykbLogin.logout(null);
        HykbPay.releaseSDK();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = M3839SDK.getInstance();
    }

    /**
     * Arguments are read as key, value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. For example, params("M3839_GAME_ID",
     * "27813") gives a one-entry map and params() an empty one.
     */
    private static SDKParams params(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new SDKParams(map);
    }

    private void init() {
        sdk.initSDK(activity, params("M3839_GAME_ID", "27813"));
    }

    private static AlertDialog latestDialog() {
        // Pending main-looper tasks run first, so a dialog shown through a posted task exists
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click lets any work the click posted run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        // The match is by substring over every message logged under the tag, so text around the
        // expected phrase is allowed.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initReportsToHostAndPassesOrientation() {
        // Landscape reaches HykbAuxSDK as orientation 0, and init leaves the host marked
        // initialized with an activity callback set.
        sdk.initSDK(activity, params("M3839_GAME_ID", "27813", "M3839_ORIENTATION", "landscape"));
        assertTrue(WelretiaSDK.getInstance().isInitialized());
        assertEquals(0, HykbAuxSDK.getOrientation());
        assertNotNull(WelretiaSDK.getInstance().getActivityCallback());

        sdk.initSDK(activity, params("M3839_GAME_ID", "27813", "M3839_ORIENTATION", "portrait"));
        assertEquals(1, HykbAuxSDK.getOrientation());
        // back to 0 first, so that the next 1 comes from the missing key
        sdk.initSDK(activity, params("M3839_GAME_ID", "27813", "M3839_ORIENTATION", "landscape"));
        // With no M3839_ORIENTATION key, the channel passes 1, the same value as portrait.
        sdk.initSDK(activity, params("M3839_GAME_ID", "27813"));
        assertEquals(1, HykbAuxSDK.getOrientation());
    }

    @Test
    public void initWithoutGameIdIsLoggedAndNotReported() {
        // HykbAuxSDK.init and HykbLogin.init both call onFailed when the game id is null or empty.
        // The host must therefore not be marked initialized, and the failure must appear under the
        // channel's log tag.
        sdk.initSDK(activity, params());
        assertFalse(WelretiaSDK.getInstance().isInitialized());
        assertTrue(logged("WelretiaSDK_M3839SDK", "M3839强更初始化失败"));
    }

    @Test
    public void loginReportsUserOnceAndSwitchWithAccessToken() {
        init();
        // HykbLogin.login makes a new user and calls the listener the channel registered. That
        // user's id, nick and token must become the host's UserInfo.
        sdk.login();
        HykbUser hykbUser = HykbLogin.getUser();
        UserInfo user = WelretiaSDK.getInstance().getUser();
        assertEquals(hykbUser.getUserId(), user.getUserId());
        assertEquals(hykbUser.getNick(), user.getNick());
        assertEquals(hykbUser.getToken(), user.getToken());

        // A second login must not reach HykbLogin again: the same HykbUser and the same UserInfo
        // object remain.
        sdk.login();
        assertSame(hykbUser, HykbLogin.getUser());
        assertSame(user, WelretiaSDK.getInstance().getUser());

        // switchUser fires onSwitchUser with a new user. On this path the host's token must be the
        // new user's access token, not its token as after login.
        HykbLogin.switchUser();
        assertEquals(HykbLogin.getUser().getUserId(), WelretiaSDK.getInstance().getUser().getUserId());
        assertEquals(HykbLogin.getUser().getAccessToken(), WelretiaSDK.getInstance().getUser().getToken());
    }

    @Test
    public void loginFailure2001ShowsToastAndLogsInAgain() {
        init();
        // Only the next HykbLogin.login fails, with 2001 and the message that becomes the toast.
        // The host ending up with a user shows the channel logged in again.
        HykbLogin.failNextLogin(2001);
        sdk.login();
        assertEquals("登录失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(HykbLogin.getUser().getUserId(), WelretiaSDK.getInstance().getUser().getUserId());
    }

    @Test
    public void restartWithoutUserAsksToLogIn() {
        init();
        WelretiaSDK.getInstance().getActivityCallback().onRestart();
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("你还没有登录哦！", shadowOf(dialog).getMessage().toString());

        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(HykbLogin.getUser().getUserId(), WelretiaSDK.getInstance().getUser().getUserId());

        // Now that a user is signed in, restarting must open no new dialog, so the latest dialog
        // is still the first one.
        WelretiaSDK.getInstance().getActivityCallback().onRestart();
        assertSame(dialog, latestDialog());
    }

    @Test
    public void payIsUnpaidByDefault() {
        init();
        // setUp released billing, so HykbPay calls onFailed with 3001 and the toast text, and
        // nothing is reported paid.
        new M3839Pay(activity).pay(new PayParams("VB-1", "金豆", 6));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(WelretiaSDK.getInstance().getPaidOrders().isEmpty());
    }

    @Test
    public void paidOrderIsReportedAndAPaidOrderAgainFromPayParams() {
        init();
        HykbPay.setPaying(true);
        M3839Pay pay = new M3839Pay(activity);
        // The host's order server numbers orders from 1 after reset, so this first order is WEL1.
        // It must come back as the extension, with VB-2 as cpOrderId and the price 6 as money.
        pay.pay(new PayParams("VB-2", "金豆", 6));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Map<PayResult, Integer> paid = WelretiaSDK.getInstance().getPaidOrders();
        assertEquals(1, paid.size());
        PayResult result = paid.keySet().iterator().next();
        assertEquals("VB-2", result.getCpOrderId());
        assertEquals("WEL1", result.getExtension());
        assertEquals(Integer.valueOf(6), paid.get(result));

        HykbPay.setPaying(false);
        // The order server refuses VB-2 because it is already paid. The test still expects a
        // second report, built from PayParams alone with an empty extension, even though billing
        // is now unpaid.
        pay.pay(new PayParams("VB-2", "金豆", 6));
        // paid is the host's live LinkedHashMap, so it already holds the new entry. PayResult does
        // not override equals, so both VB-2 results are separate keys, kept in the order they were
        // reported.
        assertEquals(2, paid.size());
        PayResult again = paid.keySet().toArray(new PayResult[0])[1];
        assertEquals("VB-2", again.getCpOrderId());
        assertEquals("", again.getExtension());
        assertEquals(Integer.valueOf(6), paid.get(again));
    }

    @Test
    public void supportsPayOnly() {
        M3839Pay pay = new M3839Pay(activity);
        assertTrue(pay.isSupportMethod("pay"));
        assertFalse(pay.isSupportMethod("login"));
    }

    @Test
    public void exitAsksAndCancelDismisses() {
        init();
        // a later caller gets the instance that initSDK set up
        M3839SDK.getInstance().exit();
        AlertDialog dialog = latestDialog();
        assertEquals("您是否要退出游戏？", shadowOf(dialog).getMessage().toString());
        // The negative button only has to close the dialog.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void extraMethodsOpenDetailsAndForum() {
        init();
        M3839ExtraUser extraUser = new M3839ExtraUser(activity);
        // Both methods go through HykbAuxSDK.openPageDetail, which logs the page and the game id
        // that init stored, here 27813.
        extraUser.extMethodOne();
        assertTrue(logged("HykbAuxSDK", "open page 1 (details) of game 27813"));
        extraUser.extMethodTwo();
        assertTrue(logged("HykbAuxSDK", "open page 2 (forum) of game 27813"));
    }

    @Test
    public void destroyReleasesBilling() {
        init();
        HykbPay.setPaying(true);
        // Billing is set to pay before destroy, so the unreported payment afterwards shows that
        // destroy released billing, as HykbPay.releaseSDK sets paying back to false.
        WelretiaSDK.getInstance().getActivityCallback().onDestroy();
        new M3839Pay(activity).pay(new PayParams("VB-3", "金豆", 6));
        assertTrue(WelretiaSDK.getInstance().getPaidOrders().isEmpty());
    }
}
