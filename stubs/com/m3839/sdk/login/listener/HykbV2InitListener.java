// Stand-in for the Hykb SDK (com.m3839.sdk), the platform's sign-in and billing SDK: not its real code.
package com.m3839.sdk.login.listener;

public interface HykbV2InitListener {
    void onSucceed();

    void onFailed(int code, String message);
}
