package com.torritor.time

import android.app.Activity
import android.content.ClipboardManager
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.billing2.VipManager
import app.bmob.UserStore
import app.remind.RemindManager
import com.torritor.time.kv.KvInitializer
import com.torritor.time.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.BackendServer

/** The settings account row and its dialogs against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AccountTest {
    /**
     * This is read when the test instance is created, before any test changes the property, so
     * restoreUrl can put it back.
     */
    private val previousUrl = System.getProperty("bmob.url")
    private lateinit var activity: SettingsActivity

    @Before
    fun open() {
        activity = openSettings()
    }

    @After
    fun restoreUrl() {
        System.setProperty("bmob.url", previousUrl)
    }

    @Test
    fun signUpLogOutAndTheSameNameLogsInAgain() {
        // The name is not yet on the server, so the first logIn creates an account and shows the
        // "Signed up" toast.
        val name = "user${System.nanoTime()}"
        logIn(name, "abc123")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Signed up as $name" }
        // The id is kept so the test can show that logging in again with the same name reaches the
        // same account.
        val id = UserStore.prefs.getString("userID", null)
        assertEquals(name, accountRow().text)

        // A stored reminder lets the test check that logging out clears the reminder set.
        RemindManager.prefs.putStringSet("reminds", setOf("7"))
        accountRow().performClick()
        // The account dialog's logout button opens a confirmation, and that dialog's positive
        // button does the logout.
        latestDialog().findViewById<TextView>(R.id.btn_logout)!!.performClick()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(UserStore.getUserName())
        assertTrue(RemindManager.prefs.getStringSet("reminds", null).isNullOrEmpty())
        assertEquals("Log in to back up your entries", accountRow().text)

        logIn(name, "abc123")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Logged in as $name" }
        assertEquals(id, UserStore.prefs.getString("userID", null))
    }

    @Test
    fun wrongPasswordIsRefusedAndShown() {
        val name = "user${System.nanoTime()}"
        // The account is inserted straight into the server's table, so the wrong password meets an
        // existing name and is refused rather than signed up.
        server.insert("_User", mapOf("username" to name, "password" to "abc123"))
        val dialog = logIn(name, "abc124")
        val tip = dialog.findViewById<TextView>(R.id.text_login_tip)!!
        idleUntil { tip.text == "The user name or the password is wrong" }
        // After a refusal the form stays open for another try.
        assertTrue(dialog.isShowing)
        assertNull(UserStore.getUserName())
    }

    @Test
    fun fieldRulesStopTheLoginBeforeAnyCall() {
        // Each (name, password) pair breaks one rule: an empty name, a space in the name, a
        // password of digits only, and a password with an underscore.
        val rules = mapOf(
            ("" to "abc123") to "Enter a user name",
            ("a b" to "abc123") to "A user name has 1 to 36 characters, with no spaces and no +",
            ("ab" to "123456") to "A password has 6 to 18 letters and digits, with both letters and digits",
            ("ab" to "abc_123") to "A password has 6 to 18 letters and digits, with both letters and digits",
        )
        for ((input, message) in rules) {
            val dialog = logIn(input.first, input.second)
            // The tip is read without idling or polling, because a rule failure shows it during
            // the click itself.
            assertEquals(message, dialog.findViewById<TextView>(R.id.text_login_tip)!!.text)
            // A rule failure only shows the tip and leaves the send button usable.
            assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
            // The neutral button closes the form, so the next pair starts again from the account
            // row.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun loginNeedsThePrivacyConsentAndShowsThePassword() {
        accountRow().performClick()
        val login = latestDialog()
        // Without the privacy box ticked, the login button leaves this dialog open instead of
        // opening the form.
        login.findViewById<TextView>(R.id.btn_account_login)!!.performClick()
        assertTrue("no consent, no login form", login.isShowing)

        val name = "user${System.nanoTime()}"
        logIn(name, "abc123")
        idleUntil { UserStore.getUserName() == name }
        accountRow().performClick()
        // When logged in, the account row opens the account dialog, and its positive button shows
        // the stored password.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val password = latestDialog()
        assertEquals("Password: abc123", password.findViewById<TextView>(android.R.id.message)!!.text)
        // The password dialog's positive button copies the password to the clipboard.
        password.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("abc123", clipboard.primaryClip!!.getItemAt(0).text)
    }

    /**
     * The row shows the logged-in user name or a prompt to log in.
     */
    private fun accountRow(): TextView = activity.findViewById(R.id.text_user_name)

    /** Opens the login form from the account row and sends it; returns the form. */
    private fun logIn(name: String, password: String): AlertDialog {
        accountRow().performClick()
        val login = latestDialog()
        // Consent must be ticked, or the next click does not open the form.
        login.findViewById<CheckBox>(R.id.cb_privacy)!!.isChecked = true
        login.findViewById<TextView>(R.id.btn_account_login)!!.performClick()
        // latestDialog idles first, so the form opened by the click is the newest dialog.
        val form = latestDialog()
        form.findViewById<EditText>(R.id.username_edit_text)!!.setText(name)
        form.findViewById<EditText>(R.id.password_input_edit_text)!!.setText(password)
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return form
    }

}

/**
 * The server starts on first use and is shared by every test in the module that reads it.
 * BackendTest keeps a server of its own.
 */
internal val server by lazy { BackendServer.start(0) }

/** Opens the settings screen as the app does, logged out, with VIP off and the app pointed at the stand-in. */
internal fun openSettings(): SettingsActivity {
    // The login and VIP stores are wiped, so the screen opens logged out with VIP off whatever an
    // earlier test left.
    UserStore.prefs.clear()
    VipManager.store.clear()
    System.setProperty("bmob.url", server.url)
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    SettingsActivity.start(host, "tips")
    // The intent that SettingsActivity.start fired from the host is taken from the host's shadow
    // and used to build the real activity, so it gets the same extras the app sets.
    return Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
}

internal fun latestDialog(): AlertDialog {
    // Pending main-thread work runs first, so a dialog posted by the last click is shown before
    // the newest one is taken.
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowDialog.getLatestDialog() as AlertDialog
}

/**
 * Polls every 10 ms and idles the main looper between checks, so results posted back to it are
 * delivered. The test fails once 10 seconds have passed.
 */
internal fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
