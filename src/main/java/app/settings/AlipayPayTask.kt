/*
 * The job belongs to viewModelScope, so it is cancelled along with the view model. The order is
 * created first, and the SDK call then runs on the IO dispatcher; an exception from either step is
 * printed and goes no further.
 */
package app.settings

import android.app.Activity
import androidx.lifecycle.viewModelScope
import api.payment.PayApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pays with Alipay: the order server creates the order, then the Alipay SDK is handed its order
 * info off the main thread (AlipayPaymentCoroutine); only a paid order goes on to the purchase
 * listeners.
 */
fun SettingsViewModel.payWithAlipay(amount: Float, subject: String, activity: Activity) {
    viewModelScope.launch {
        try {
            val order = PayApi.createOrder(amount, subject)
            withContext(Dispatchers.IO) { AlipayPaymentCoroutine(activity, order).run() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
