// Stand-in for the Welretia SDK core (the host that loads this channel plug-in): not its real code.
package com.welretia.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/** The Activity events that the host forwards to the channel. */
public interface IActivityCallback {
    void onCreate();

    void attachBaseContext(Context context);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onNewIntent(Intent intent);

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void onPause();

    void onStart();

    void onStop();

    void onRestart();

    void onResume();

    void onConfigurationChanged(Configuration newConfig);

    void onDestroy();
}
