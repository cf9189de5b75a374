/*
 * Exercises the VIP buy and restore flows from SettingsActivity: the Google Play path, an Alipay
 * order sent to the test server, the manual transfer dialogs, the acknowledgement of a Play
 * purchase, and restoring by pay code, order and account. open points the "order.url" property at
 * server.url and registers a listener that collects VIP keys; restore undoes both and asserts that
 * no test left the user VIP. Dialogs are reached by clicking through the settings list. Results
 * are read from the latest dialog, toast or server table, and idleUntil waits for asynchronous
 * calls to answer.
 */
package com.torritor.time

import android.content.ClipboardManager
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingRepository
import app.billing.PurchaseAckListener
import app.billing2.PurchaseListener
import app.billing2.VipManager
import app.settings.BuyButtonClickListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.torritor.time.settings.SettingsActivity
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buying VIP and restoring it: every payment answers unpaid and the licence stand-in refuses every code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PurchaseTest {
    /**
     * Captured when the test object is built, before open changes the properties, so restore can
     * put both back.
     */
    private val previousUrls = listOf("bmob.url", "order.url").associateWith { System.getProperty(it) }
    private lateinit var activity: SettingsActivity
    /**
     * Keys reported during the test; a refused purchase must leave this list empty.
     */
    private val vipKeys = mutableListOf<String>()
    private val listener = object : PurchaseListener {
        override fun onPurchased(purchase: Purchase) = Unit
        override fun onVipKeyChanged(vipKey: String) { vipKeys += vipKey }
    }

    @Before
    fun open() {
        activity = openSettings()
        System.setProperty("order.url", server.url)
        // VipManager.purchaseListeners is shared, so restore removes this listener again.
        VipManager.purchaseListeners.add(listener)
    }

    @After
    fun restore() {
        VipManager.purchaseListeners.remove(listener)
        previousUrls.forEach { (key, url) -> System.setProperty(key, url) }
        // Every test must end with the user not VIP; a flow that granted VIP fails here.
        assertFalse(VipManager.instance.isVip())
    }

    @Test
    fun googlePlayEndsUnavailable() {
        // This build's channel offers no Google Play: its way is called directly.
        val billing = activity.billingViewModelLazy.value
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the client has had its chance to connect and is still not ready.
        assertFalse(billing.billingManager.billingClient.isReady)
        // The price text comes straight from the SkuDetails JSON.
        activity.skuDetails = SkuDetails("""{"productId":"ta_vip_3","type":"inapp","price":"US$2.99"}""")
        assertEquals("US$2.99", activity.getPriceText())
        // Uses a null view and position 0 as the buy button's click arguments.
        BuyButtonClickListener(activity).onClick(null, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Could not connect to Google Play", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun alipayCreatesAnOrderAndTheSdkAnswersUnpaid() {
        val buy = openBuyDialog()
        assertEquals("Alipay", buy.getButton(AlertDialog.BUTTON_POSITIVE).text)
        // The positive button is the Alipay choice.
        buy.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The settings view model's job: the wait below also needs its child coroutines to be
        // gone, so that the order request has fully returned.
        val scope = activity.settingsViewModelLazy.value.viewModelScope.coroutineContext[Job]!!
        idleUntil { server.table("orders").isNotEmpty() && scope.children.none() }
        val order = server.table("orders").single()
        // The order carries the price as a number and the product subject text.
        assertEquals(listOf(2.99, "时光提醒-高级版(永久版)"), listOf(order["payAmount"], order["paySubject"]))
        shadowOf(Looper.getMainLooper()).idle()
        // The payment answers unpaid, so no key reaches the listener.
        assertEquals(emptyList<String>(), vipKeys)
    }

    @Test
    fun manualTransferCopiesTheAccountAndOpensAlipayWhenInstalled() {
        openBuyDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val transfer = latestDialog()
        // The neutral button copies the account to the clipboard.
        transfer.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("pay@app.example", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast())

        openBuyDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The transfer dialog's positive button leads to a tip dialog whose positive button opens
        // Alipay.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val tip = latestDialog()
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Alipay is not installed", ShadowToast.getTextOfLatestToast())

        // Once the package is installed, the same tip dialog, shown again, starts Alipay with the
        // transfer page URI.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        tip.show()
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("alipayqr://platformapi/startapp?saId=20000116"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun acknowledgedPurchaseReachesTheListenerAndItsCodeIsRefused() {
        val repository = BillingRepository(activity.application)
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val other = Purchase("""{"productId":"other","purchaseToken":"t0","purchaseState":0}""", "signature")
        // An acknowledged purchase of another product stores nothing.
        PurchaseAckListener(other, repository).onAcknowledgePurchaseResponse(ok)
        assertNull(VipManager.store.getString("iap_purchase", null))

        val purchase = Purchase("""{"orderId":"GPA.1","productId":"ta_vip_3","purchaseToken":"t1","purchaseState":0}""", "signature")
        PurchaseAckListener(purchase, repository).onAcknowledgePurchaseResponse(ok)
        // The purchase is stored as its original JSON and its signature, joined by a bar.
        assertEquals("${purchase.originalJson}|signature", VipManager.store.getString("iap_purchase", null))
        // Fetching the pay code then fails, and the dialog offers a retry.
        idleUntil { message() == "The payment went through, but its pay code could not be fetched. Try again?" }
    }

    @Test
    fun malformedCodeIsRefusedBeforeAnyCall() {
        openRestoreDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val input = latestDialog()
        input.findViewById<EditText>(R.id.text_input_edit_text)!!.setText("TA123")
        // TA123 fails the format check, so no check request is made and checkPayCodeData stays
        // null.
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("This is not a pay code", ShadowToast.getTextOfLatestToast())
        // The input dialog stays open so the code can be corrected.
        assertTrue(input.isShowing)
        assertNull(activity.restoreViewModel.checkPayCodeData.value)
    }

    @Test
    fun ordersCodesAndVipAccountsAreRefusedByTheLicenceStandIn() {
        // Items 0 and 1 of the restore list both take a code, and both end with the not-found
        // message.
        for (item in 0..1) {
            val restore = openRestoreDialog()
            restore.listView.performItemClick(restore.listView, item, item.toLong())
            val input = latestDialog()
            input.findViewById<EditText>(R.id.text_input_edit_text)!!.setText("TA0123456789ABC")
            input.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idleUntil { message() == "No purchase was found for it" }
            // Dismissed so that the next pass finds its own dialogs as the latest.
            latestDialog().dismiss()
        }
        // The restore dialog's neutral button opens the account login.
        openRestoreDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        val login = latestDialog()
        login.findViewById<EditText>(R.id.username_edit_text)!!.setText("buyer")
        login.findViewById<EditText>(R.id.password_input_edit_text)!!.setText("abc123")
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val tip = login.findViewById<TextView>(R.id.text_login_tip)!!
        // The refusal shows inside the login dialog and not in a new one.
        idleUntil { tip.text == "No VIP purchase is bound to this account" }
    }

    /** A VIP row of a non-VIP user leads to the buy dialog. */
    private fun openBuyDialog(): AlertDialog {
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // Only rows laid out as children are searched; the tall h2000dp screen keeps the Reminders
        // row among them.
        list.children.first { it.findViewById<TextView>(R.id.text_title)?.text == "Reminders" }.performClick()
        return latestDialog()
    }

    private fun openRestoreDialog(): AlertDialog {
        // The buy dialog's neutral button opens the restore choices.
        openBuyDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        return latestDialog()
    }

    /**
     * Null when the latest dialog is not an AlertDialog or has no message view.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
