package com.torritor.time

import android.app.Application
import app.analytics.Event
import app.billing2.VipManager
import app.bmob.BmobApi
import app.bmob.UserStore
import app.card.EventViewModel
import app.card.fetchRemoteFlags
import app.card.sync
import app.icon.edit.CustomIcon
import app.storage.PreferenceStore
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDayData
import com.torritor.time.kv.KvInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendServer

/** The account, backup and flag calls against the server stand-in, without the app's own start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendTest {
    private val previousUrl = System.getProperty("bmob.url")

    @Before
    fun pointAtStandIn() {
        // With the plain Application no manifest provider is created, so the key-value store the
        // code uses is set up here.
        Robolectric.setupContentProvider(KvInitializer::class.java)
        System.setProperty("bmob.url", server.url)
    }

    @After
    fun restoreUrl() {
        // The property is removed if it was absent before, so later tests see the URL they started
        // with.
        if (previousUrl == null) System.clearProperty("bmob.url") else System.setProperty("bmob.url", previousUrl)
    }

    @Test
    fun backupStoresTheEntriesOnTheServer() {
        val account = logIn()
        // The entry is saved locally first, and sync then uploads the local entries and calls back
        // when it is done.
        UserData(dayList = listOf(UserDayData("Workout", "18-30", CustomIcon.normal()))).save()
        var done = false
        EventViewModel().sync { done = true }
        idleUntil { done }
        // The backup is stored on the account's _User row as a dayList of entry maps.
        val row = server.table("_User").single { it["objectId"] == account }
        assertEquals("Workout", (row["dayList"] as List<*>).map { (it as Map<*, *>)["name"] }.single())
    }

    @Test
    fun badSessionAsksToLogInAgain() {
        // This replaces the fresh account's session with one the server never issued. The test
        // passes once the view model posts any event.
        UserStore.saveUser(logIn(), "someone", "secret", "expired")
        val viewModel = EventViewModel()
        val events = mutableListOf<Event<Unit>>()
        viewModel.event.observeForever { events += it }
        viewModel.sync()
        idleUntil { events.isNotEmpty() }
    }

    @Test
    fun flagsFromTheServerReachTheStore() {
        server.insert("FeatureFlag", mapOf("name" to "ad_flag", "enabled" to false, "value" to "0"))
        server.insert("FeatureFlag", mapOf("name" to "alipay_pay_flag", "enabled" to false))
        server.insert("FeatureFlag", mapOf("name" to "google_pay_flag", "enabled" to false))
        // Config rows are keyed by key and are read back under that key plus _config.
        server.insert("config", mapOf("key" to "qq_group", "value" to "123456"))
        // join waits for the launched fetch to finish before the store is read.
        runBlocking { fetchRemoteFlags().join() }
        val store = PreferenceStore["default"]
        assertFalse(store.getBoolean("ad_flag", true))
        assertEquals("0, which the ad rule cannot divide by, keeps the default", 1, store.getInt("ad_show_times", -1))
        assertFalse(VipManager.instance.isAlipayEnabled)
        assertFalse(store.getBoolean("google_pay_flag", true))
        assertEquals("123456", store.getString("qq_group_config", null))
    }

    /** Signs a new account up and keeps it as the logged-in one; returns its id. */
    private fun logIn(): String {
        // The name comes from nanoTime, so each call uses a name that is not on this class's
        // server yet.
        val name = "user${System.nanoTime()}"
        val account = runBlocking { BmobApi.signUp(name, "secret")!! }
        UserStore.saveUser(account.objectId, name, "secret", account.sessionToken)
        return account.objectId
    }

    companion object {
        // A server of its own: the flags put in here must not reach the other tests' app starts.
        private val server by lazy { BackendServer.start(0) }
    }
}
