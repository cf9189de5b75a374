/*
 * Resolves a pay code to its account through queryPayCode; only a non-empty account reaches
 * accountResult, while a missing, empty or thrown result calls resetMessage.
 */
package app.settings

import app.analytics.Event
import app.bmob.BmobApi

// 按取货码查询账号：查到的取货码带账号便发给 accountResult，否则 resetMessage
internal suspend fun accountByPayCodeFetch(vm: VipViewModel, payCode: String) {
    try {
        val r = BmobApi.queryPayCode(payCode)
        val account = r?.account
        if (account.isNullOrEmpty()) {
            vm.resetMessage()
        } else {
            vm.accountResult.value = Event(account)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        vm.resetMessage()
    }
}
