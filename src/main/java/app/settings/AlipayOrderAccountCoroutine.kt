/*
 * Looks up an Alipay order by id and publishes its bound account to the view model's
 * accountResult, otherwise calling resetMessage.
 */
package app.settings

import app.analytics.Event
import app.bmob.BmobApi

class AlipayOrderAccountCoroutine(private val viewModel: VipViewModel,
                                  private val orderId: String
) {

    suspend fun invokeSuspend() {
        try {
            val payCode = BmobApi.queryAlipayOrder(orderId)
            // Null or empty accounts take the run branch, which resets and returns from
            // invokeSuspend.
            val account = payCode?.account?.takeIf { it.isNotEmpty() }
                ?: run {
                    viewModel.resetMessage()
                    return
                }
            viewModel.accountResult.value = Event(account)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.resetMessage()
        }
    }
}
