// Stand-in for the Hykb SDK (com.m3839.sdk), the platform's sign-in and billing SDK: not its real code.
package com.m3839.sdk.auxs;

import android.app.Activity;
import android.util.Log;

import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;

public class HykbAuxSDK {
    private static final String TAG = "HykbAuxSDK";
    private static String gameId;
    private static int orientation;

    /** Keeps the game id and orientation (0 landscape, 1 portrait); fails without a game id. */
    public static void init(Activity activity, String gameId, int orientation, HykbV2AuxInitListener listener) {
        if (gameId == null || gameId.isEmpty()) {
            listener.onFailed(1001, "game id is missing");
            return;
        }
        HykbAuxSDK.gameId = gameId;
        HykbAuxSDK.orientation = orientation;
        Log.i(TAG, "init game " + gameId + ", orientation " + orientation);
        listener.onSucceed();
    }

    public static int getOrientation() {
        return orientation;
    }

    /** Page 1 is the game's details, 2 its forum. */
    public static void openPageDetail(int page) {
        Log.i(TAG, "open page " + page + (page == 1 ? " (details)" : page == 2 ? " (forum)" : "") + " of game " + gameId);
    }
}
