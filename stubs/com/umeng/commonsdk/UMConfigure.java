/*
 * Stand-in for the Umeng SDK (not served on Maven Central): init records the app key it is given,
 * so that MobclickAgent keeps events only after it.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // The other arguments are ignored, unlike the SDK.
        UMConfigure.appKey = appKey;
    }
}
