/*
 * Wraps the Hykb auxiliary, login and pay libraries behind one process-wide singleton that the
 * channel adapters call. initSDK must run first: it stores the activity, reads game id and
 * orientation from the SDK params, and starts a chain in which auxiliary init success triggers
 * login init, whose success installs the user listener and tells WelretiaSDK the channel is ready.
 * Login and switch results flow back to WelretiaSDK as UserInfo, while pay first asks WelretiaSDK
 * for a new order and then hands a HykbPayInfo to HykbPay. The stored activity and the reused
 * login dialog are state shared across these callbacks.
 */
package com.welretia.channel.m3839;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IActivityCallback;
import com.welretia.sdk.INewOrderListener;
import com.welretia.sdk.PayParams;
import com.welretia.sdk.PayResult;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.UserInfo;
import com.welretia.sdk.server.json.NewOrderData;
import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;
import com.m3839.sdk.pay.HykbPay;
import com.m3839.sdk.pay.bean.HykbPayInfo;
import com.m3839.sdk.pay.listener.HykbV2PayListener;

public class M3839SDK {
    private static final String TAG = "WelretiaSDK_M3839SDK";
    private static final M3839SDK instance = new M3839SDK();
    /**
     * Set by initSDK; login, exit, the login-failure toast and the restart prompt all use it, so
     * they depend on initSDK having run.
     */
    private Activity context;
    private String mGameID;
    /**
     * 0 for landscape, 1 otherwise; passed unchanged to both library init calls.
     */
    private int mOrientation;

    /**
     * Built once, on the first restart without a user, and reused; loginDialog keeps the dialog
     * from the latest show so a later login success can dismiss it.
     */
    private AlertDialog.Builder loginBuilder;
    private Dialog loginDialog;

    public static M3839SDK getInstance() {
        return instance;
    }

    // 该方法判断是否在主线程
    public static boolean isOnMainThread() {
        // True only on the thread that owns the main looper; a thread with no looper gets null
        // from myLooper and so returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void initSDK(final Activity activity, SDKParams sdkParams) {
        Log.d(TAG, "initSDK");
        context = activity;
        isOnMainThread();
        parseSDKParams(sdkParams);
        // Init is asynchronous: onChannelInitialized is called only after both library inits
        // succeed, and either failure just logs. Of the lifecycle hooks registered next, only
        // onRestart and onDestroy do any work.
        initM3839SDK(context);
        //监听Activity 回调
        WelretiaSDK.getInstance().setActivityCallback(new IActivityCallback() {
            @Override
            public void onCreate() {

            }

            @Override
            public void attachBaseContext(Context context) {
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {

            }

            @Override
            public void onBackPressed() {

            }

            @Override
            public void onNewIntent(Intent intent) {

            }

            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onRestart() {
                // Coming back to the game after init with no logged-in user brings up a
                // non-cancelable prompt whose only choices are logging in or ending the process.
                if (HykbLogin.isInitOk() && HykbLogin.getUser() == null) {
                    if (loginBuilder == null) {
                        // Uses the activity given to initSDK, not necessarily the one now
                        // restarting.
                        loginBuilder = new AlertDialog.Builder(activity);
                        loginBuilder.setTitle("温馨提示")
                                .setMessage("你还没有登录哦！")
                                .setCancelable(false)
                                .setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                login();
                            }
                        }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                System.exit(0);
                            }
                        }).create();
                    }
                    // Builder.show creates and displays a new dialog on each call, so every
                    // restart before login shows one; only the latest is kept for dismissal.
                    loginDialog = loginBuilder.show();
                }
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onDestroy() {
                Log.e(TAG, "onDestroy");
                // Frees the pay library when the hosted activity is destroyed.
                HykbPay.releaseSDK();
            }
        });
    }


    private void parseSDKParams(SDKParams sdkParams) {
        // Read without a presence check; the value goes to both library inits.
        mGameID = sdkParams.getString("M3839_GAME_ID");

        // Only the exact string "landscape" selects 0; for example "Landscape" or "portrait" gives
        // 1, and a missing key also gives 1.
        if (sdkParams.contains("M3839_ORIENTATION")) {
            //横竖屏参数
            if (sdkParams.getString("M3839_ORIENTATION").equals("landscape")) {// 横屏
                mOrientation = 0;
            } else {
                mOrientation = 1;
            }
        } else {
            mOrientation = 1;
        }
    }

    /**
     * 初始化M3839
     */
    private void initM3839SDK(Activity activity) {
        Log.i(TAG, "初始化M3839");
        // Auxiliary init must succeed before login and pay init is tried; its failure ends the
        // chain with only a log line.
        HykbAuxSDK.init(activity, mGameID, mOrientation, new HykbV2AuxInitListener() {
            @Override
            public void onSucceed() {
                Log.i(TAG, "初始化M3839强更成功");
                // 初始化登录SDK
                initM3839LoginAndPay();
            }

            @Override
            public void onFailed(int code, String message) {
                Log.i(TAG, "M3839强更初始化失败：" + "code:" + code + ",错误提示：" + message);
            }
        });
    }

    /**
     * 初始化登录SDK
     */

    private void initM3839LoginAndPay() {
        //初始化SDK
        HykbLogin.init(context, mGameID, mOrientation, new HykbV2InitListener() {
            @Override
            public void onSucceed() {
                // The user listener is set before readiness is reported, so a login started in
                // response to onChannelInitialized already has somewhere to deliver its result.
                Log.i(TAG, "初始化M3839登录支付成功");
                // 添加登录回调
                setM3839LoginListener();
                // 回调 WelretiaSDK 初始化成功
                WelretiaSDK.getInstance().onChannelInitialized();
            }

            @Override
            public void onFailed(int code, String message) {
                Log.i(TAG, "M3839登录支付初始化失败：" + "code:" + code + ",错误提示：" + message);
            }
        });
    }

    /**
     * 设置登录的监听回调
     */
    private void setM3839LoginListener() {
        HykbLogin.setUserListener(new HykbUserListener() {
            @Override
            public void onLoginSucceed(HykbUser hykbUser) {
                Log.i(TAG, "m3839 登录成功 user = " + hykbUser.toString());
                // Closes the forced-login prompt from onRestart if one was shown.
                if (loginBuilder != null && loginDialog != null) {
                    loginDialog.dismiss();
                }
                //回调 WelretiaSDK 登录成功
                UserInfo user = new UserInfo(hykbUser.getUserId(), hykbUser.getNick(), hykbUser.getToken());
                // UserInfo takes id, nickname and token; onSwitchUser reports the same way but
                // fills the third field from getAccessToken.
                WelretiaSDK.getInstance().onChannelLogin(user);
            }

            @Override
            public void onLoginFailed(int code, String message) {
                Log.i(TAG, "m3839 登录失败 ," + "code:" + code + "，message:" + message);
                // Code 2005 ends the process, 2001 shows the library's message and starts login
                // again, and any other code is only logged.
                if (code == 2005) {
                    System.exit(0);
                } else if (code == 2001) {
                    //提示并重新唤起登录
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    // login checks HykbLogin.getUser first, so this reopens the library's login
                    // only while there is still no user.
                    login();
                }
            }

            @Override
            public void onSwitchUser(HykbUser hykbUser) {
                Log.i(TAG, "m3839 切换账号成功 user = " + hykbUser.toString());
                //回调 WelretiaSDK 登录成功
                UserInfo user = new UserInfo(hykbUser.getUserId(), hykbUser.getNick(), hykbUser.getAccessToken());
                WelretiaSDK.getInstance().onChannelLogin(user);
            }
        });
    }

    /**
     * 用户登录
     */
    public void login() {
        // When a user already exists, this logs and returns without calling the library or
        // reporting to WelretiaSDK again.
        Log.d(TAG, "m3839 - login");
        // 用户已登录时直接返回
        if (HykbLogin.getUser() != null) {
            Log.i(TAG, "登录成功 user = " + HykbLogin.getUser().toString());
            return;
        }
        // SDK登录
        HykbLogin.login(context);
    }

    /**
     * 退出游戏确认弹框
     */
    public void exit() {
        // Confirmation dialog on the stored activity: confirming logs out of the library and then
        // ends the process; cancelling only closes the dialog.
        new AlertDialog.Builder(context).setTitle("温馨提示").setMessage("您是否要退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //退出登录
                        HykbLogin.logout(context);

                        System.exit(0);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).create().show();
    }

    /**
     * 支付
     */
    public void pay(final PayParams payParams, final Activity context) {
        Log.d(TAG, "m3839 支付");
        // Order creation through WelretiaSDK comes first; the channel payment starts only in its
        // success callback.
        WelretiaSDK.getInstance().newOrder(payParams, new INewOrderListener() {
            @Override
            public void onSuccess(NewOrderData newOrderData) {
                Log.i(TAG, "参数信息： " + payParams.toString());
                Log.i(TAG, "获取支付信息成功： " + newOrderData.toString());
                // The game's order id goes into cpOrderId, the server order id from newOrderData
                // rides in ext, and the price string is parsed as an integer, so "600" gives 600
                // while a value like "6.00" throws NumberFormatException inside this callback.
                HykbPayInfo hykbPayInfo = new HykbPayInfo();
                //注意：cpOrderId要保证每次订单不重复
                hykbPayInfo.cpOrderId = payParams.getCpOrderId();
                // 传入价格
                hykbPayInfo.money = Integer.valueOf(payParams.getPrice());
                // 透传参数
                hykbPayInfo.ext = newOrderData.getCpOrderId();
                // 商品名称
                hykbPayInfo.goodsName = payParams.getProductName();
                // Uses the activity passed to pay, not the one stored by initSDK, for both the
                // library call and the toasts.
                HykbPay.pay(context, hykbPayInfo, new HykbV2PayListener() {
                    @Override
                    public void onSucceed(HykbPayInfo hykbPayInfo) {
                        //支付成功
                        Log.i(TAG, "m3839 支付成功 " + hykbPayInfo.toString());
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        // cpOrderId fills the first two fields and ext, the server order id, the
                        // last; onPaid gets the amount from the returned hykbPayInfo.money.
                        PayResult payResult = new PayResult(hykbPayInfo.cpOrderId, hykbPayInfo.cpOrderId, hykbPayInfo.goodsName, hykbPayInfo.ext);
                        Log.i(TAG, "m3839 支付成功 --" + payResult.toString());
                        WelretiaSDK.getInstance().onPaid(payResult, hykbPayInfo.money);
                    }

                    @Override
                    public void onFailed(HykbPayInfo hykbPayInfo, int code, String message) {
                        Log.e(TAG, "m3839 支付失败 " + "错误码：" + code + "，错误信息：" + message);
                        // Failure is only shown and logged; WelretiaSDK is not told about it here.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                Log.e(TAG, "获取支付信息失败： " + message);
                // If order creation fails with a message containing "user has paid", the order is
                // still reported as paid from the request's own values, with an empty last field
                // and the parsed price.
                if (message.contains("user has paid")) {
                    PayResult payResult = new PayResult(payParams.getCpOrderId(), payParams.getCpOrderId(), payParams.getProductName(), "");
                    Log.i(TAG, "m3839 支付成功 --" + payResult.toString());
                    int money = Integer.valueOf(payParams.getPrice());
                    WelretiaSDK.getInstance().onPaid(payResult, money);
                }
            }
        });


    }


    /**
     * 打开系统拥有频道页面
     */
    public void gotoGamesDetails() {
        // Opens an auxiliary page with argument 1; gotoGamesForum does the same with 2.
        HykbAuxSDK.openPageDetail(1);
    }

    public void gotoGamesForum() {
        //论坛
        HykbAuxSDK.openPageDetail(2);
    }

}
