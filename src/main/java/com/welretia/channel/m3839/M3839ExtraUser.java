/*
 * Adapts the extra-user hooks to the shared M3839SDK singleton: the first hook opens an auxiliary
 * page with argument 1, the second with argument 2, and the other three do nothing.
 */
package com.welretia.channel.m3839;

import android.app.Activity;
import android.content.Context;

import com.welretia.sdk.IExtraUser;

public class M3839ExtraUser implements IExtraUser {
    private Context context;

    public M3839ExtraUser(Activity activity) {
        this.context = activity;
    }

    @Override
    public void extMethodOne() {
        M3839SDK.getInstance().gotoGamesDetails();
    }

    @Override
    public void extMethodTwo() {
        M3839SDK.getInstance().gotoGamesForum();
    }

    @Override
    public void extMethodThree() {
    }

    @Override
    public void extMethodFour() {
    }

    @Override
    public void extMethodFive() {
    }
}
