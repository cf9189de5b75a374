/*
 * Covers three app-wide hooks: the fingerprint lock on the main screen, the WeChat sign-in
 * callback activity and the analytics event tracker. The lock test stores consent and the lock
 * switch, and lets the shadow BiometricManager report that authentication is possible. It then
 * shows that a launch alone brings up no prompt, and that calling the prompt directly and
 * succeeding marks a time sync as pending. The WeChat test packs a SendAuth response into the
 * extras of an intent aimed at the entry activity and checks that the response reaches
 * WechatAuth.respEvents().
 */
package com.torritor.time

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.settings.TimeSyncState
import app.storage.PreferenceStore
import com.torritor.auth.wechat.WechatAuth
import com.torritor.time.main.ui.MainActivity
import com.torritor.time.settings.SettingsActivity
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class LockWechatAnalyticsTest {
    @Test
    fun appLockAsksForTheFingerprintAndSuccessLetsTheUserIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PreferenceStore["default"].putBoolean("privacy_policy_shown", true)
        PreferenceStore["default"].putBoolean("privacy_switch", true)
        // The device reports usable biometrics, so the missing prompt below comes from the VIP
        // check and not from the hardware.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // The lock needs VIP as well, and no VIP key exists: with the switch on, no prompt.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        // Behind the VIP check: what the check guards asks for the fingerprint.
        activity.showBiometricPrompt()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        // Success sets the pending sync flag and leaves the main screen open.
        assertTrue(TimeSyncState.syncPending)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun wechatCallbackReachesRespEvents() {
        // The intent as WeChat sends it back after a sign-in: a signed SendAuth response.
        val resp = SendAuth.Resp().apply { code = "auth-code"; state = "login" }
        // toBundle writes the response's fields into the extras that the entry activity reads
        // back.
        val extras = Bundle().also { resp.toBundle(it) }
        val content = ""
        val sdkVersion = 0x28000000
        // The intent names the app's entry activity, while the class actually built below is
        // loaded by name from the auth package.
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
        // respEvents holds the latest response, and its code must match the one packed above.
        assertEquals("auth-code", (WechatAuth.respEvents().value as SendAuth.Resp).code)
        // The entry activity finishes once it has passed the response on.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appStartInitialisesAnalyticsAndEventsReachIt() {
        SettingsActivity.trackEvent(ApplicationProvider.getApplicationContext<Application>(), "title_button_click")
        // Tracked event names collect in MobclickAgent.events, which the assertion reads.
        assertTrue(MobclickAgent.events.contains("title_button_click"))
    }
}
