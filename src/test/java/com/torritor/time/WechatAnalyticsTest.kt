package com.torritor.time

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.torritor.auth.wechat.WechatAuth
import com.torritor.time.settings.SettingsActivity
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WechatAnalyticsTest {
    @Test
    fun wechatCallbackReachesRespEvents() {
        // The intent as WeChat sends it back after a sign-in: a signed SendAuth response.
        val resp = SendAuth.Resp().apply { code = "auth-code"; state = "login" }
        val extras = Bundle().also { resp.toBundle(it) }
        val content = ""
        val sdkVersion = 0x28000000
        val intent = Intent().setClassName("com.torritor.time", "com.torritor.time.wxapi.WXEntryActivity")
            .putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_wxapi_command_type", 1)
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
        @Suppress("UNCHECKED_CAST")
        val entry = Class.forName("com.torritor.auth.wechat.WXEntryActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(entry, intent).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("auth-code", (WechatAuth.respEvents().value as SendAuth.Resp).code)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appStartInitialisesAnalyticsAndEventsReachIt() {
        SettingsActivity.trackEvent(ApplicationProvider.getApplicationContext<Application>(), "title_button_click")
        assertTrue(MobclickAgent.events.contains("title_button_click"))
    }
}
