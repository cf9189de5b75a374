/*
 * connect starts the connection with this object as the state listener, so onBillingSetupFinished
 * runs once setup ends; billingClient has to be assigned before connect is called. A successful
 * setup requests the VIP product details and also re-reads past in-app purchases. Those past
 * purchases go through onPurchasesUpdated just as new ones do, so a purchase left unacknowledged
 * earlier is acknowledged now. A result other than OK, at setup or on an update, is dropped with
 * no retry.
 */
package app.billing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * The Google Play billing connection, shared by the billing view models: once connected it asks for
 * the VIP product's details and acknowledges each new purchase (PurchaseAckListener tells the
 * purchase listeners).
 */
class BillingRepository(@JvmField val application: Application) : PurchasesUpdatedListener, BillingClientStateListener {
    @JvmField
    val skuDetailsLiveData = MutableLiveData<List<SkuDetails>>()

    lateinit var billingClient: BillingClient

    fun connect() = billingClient.startConnection(this)

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        val params = SkuDetailsParams.newBuilder().setSkusList(VipSkuIds.vipSkuIds).setType(BillingClient.SkuType.INAPP).build()
        billingClient.querySkuDetailsAsync(params, SkuDetailsListener(this))
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, ::onPurchasesUpdated)
    }

    /**
     * Nothing happens on disconnect; only another connect call starts the connection again.
     */
    override fun onBillingServiceDisconnected() = Unit

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        for (purchase in purchases.orEmpty()) {
            // Pending purchases and already acknowledged ones are skipped, and each remaining
            // purchase gets its own acknowledge request.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params, PurchaseAckListener(purchase, this))
            }
        }
    }

    companion object {
        /**
         * Starts null, and nothing in this class assigns it.
         */
        @JvmField
        var instance: BillingRepository? = null
    }
}
