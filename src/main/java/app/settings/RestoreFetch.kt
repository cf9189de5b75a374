package app.settings

import android.content.Context
import app.analytics.Event
import app.billing2.InstallationId
import app.billing2.VipManager
import app.bmob.BmobApi
import com.torritor.time.data.user.UserData

// 按设备 ID 恢复 取货码：成功后写入本地 VIP 并通知用户数据，结果发给 pendingPayCodeResult
internal suspend fun restoreFetch(vm: VipViewModel, context: Context) {
    val deviceId = InstallationId.getInstallationId(context)
    a0.a.a.d.a("deviceId = $deviceId")
    try {
        val payCode = BmobApi.queryDeviceId(deviceId)
        if (payCode != null) {
            VipManager.instance.storeVip(payCode.code)
            UserData.instance.backupState.signalBackupPending()
            vm.pendingPayCodeResult.value = Event(Result.success(payCode))
        } else {
            vm.pendingPayCodeResult.value = Event(Result.failure(NullPointerException()))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        vm.pendingPayCodeResult.value = Event(Result.failure(e))
    }
}
