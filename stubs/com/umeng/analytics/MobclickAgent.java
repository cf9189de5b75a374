/*
 * Stand-in for the Umeng SDK (not served on Maven Central): it sends nothing and keeps the events
 * it is given, in order, once UMConfigure.init has run.
 */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    /**
     * The SDK has no such list; events gather here until cleared.
     */
    public static final List<String> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        if (UMConfigure.appKey != null) {
            events.add(params.isEmpty() ? eventId : eventId + " " + params);
        }
    }
}
