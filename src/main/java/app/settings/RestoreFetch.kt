/*
 * Restores the pay code bound to this installation's ID. On a hit it stores the code as VIP
 * locally, triggers a sync and then posts success to pendingPayCodeResult. A miss or an exception
 * posts a failure instead.
 */
package app.settings

import android.content.Context
import app.analytics.Event
import app.billing2.InstallationId
import app.billing2.VipManager
import app.bmob.BmobApi
import app.card.EventViewModel
import app.card.sync
import timber.log.Timber

// 按设备 ID 恢复 取货码：成功后写入本地 VIP 并通知用户数据，结果发给 pendingPayCodeResult
internal suspend fun restoreFetch(vm: VipViewModel, context: Context) {
    val deviceId = InstallationId.getInstallationId(context)
    Timber.d("deviceId = $deviceId")
    try {
        val payCode = BmobApi.queryDeviceId(deviceId)
        if (payCode != null) {
            // Storing and syncing come before the result is posted, so anything observing the
            // result sees the VIP already stored.
            VipManager.instance.storeVip(payCode.code)
            EventViewModel().sync()
            vm.pendingPayCodeResult.value = Event(Result.success(payCode))
        } else {
            vm.pendingPayCodeResult.value = Event(Result.failure(NullPointerException()))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        vm.pendingPayCodeResult.value = Event(Result.failure(e))
    }
}
