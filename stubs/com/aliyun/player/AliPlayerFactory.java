package com.aliyun.player;

import android.content.Context;

/** Stand-in for the Aliyun player SDK's AliPlayerFactory (native SDK, not served). */
public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }

    public static AliListPlayer createAliListPlayer(Context context) {
        return new AliListPlayer();
    }
}
