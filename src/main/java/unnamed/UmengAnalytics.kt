/*
 * Wraps the Umeng SDK for one app key and channel. init configures the SDK for a phone device, and
 * trackEvent sends each named event together with its parameter map.
 */
package unnamed

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * Analytics through the Umeng SDK.
 */
class UmengAnalytics(private val context: Context, private val appKey: String, private val channel: String) {
    fun init() {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    fun trackEvent(event: String, params: Map<String, Any?>) {
        MobclickAgent.onEventObject(context, event, params)
    }
}
