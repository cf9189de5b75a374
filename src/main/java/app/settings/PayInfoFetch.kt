/*
 * Fetches pay info under the key "time" and sets its env to "time". It posts the info to
 * payInfoResult as a Result, and a null reply becomes a NullPointerException failure.
 */
package app.settings

import app.analytics.Event
import app.bmob.BmobApi

// 拉远端付费信息（键「time」），结果以 Result 发给 payInfoResult
internal suspend fun payInfoFetch(vm: VipViewModel) {
    try {
        val info = BmobApi.getPayInfo("time")
        info?.env = "time"
        if (info != null) {
            vm.payInfoResult.value = Event(Result.success(info))
        } else {
            vm.payInfoResult.value = Event(Result.failure(NullPointerException()))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        vm.payInfoResult.value = Event(Result.failure(e))
    }
}
