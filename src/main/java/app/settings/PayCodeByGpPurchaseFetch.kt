/*
 * Gets a pay code for a Google Play Purchase, keyed by its purchase token. It reuses a code
 * already bound to that token, or else claims an unsold code through updatePurchaseSold. Success
 * goes to singlePayCodeResult. Failures go to purchaseResult as a Triple with a null second slot
 * and the Purchase in the third.
 */
package app.settings

import app.analytics.Event
import app.bmob.BmobApi
import com.android.billingclient.api.Purchase

// 按 Google Play 订单 Purchase 取 取货码（与支付宝同路径）：
//   · 先 queryPurchaseToken 查该 token 是否已绑 取货码
//   · 已绑 → 直接返回；标记无效便发 InvalidPayCodeException
//   · 未绑 → queryUnsoldPayCode 取一个未售 取货码
//       · BmobApi.updatePurchaseSold 把该 Purchase 绑到 取货码
//   · 绑定成功返回 取货码；失败发空指针
// 失败经 vm.purchaseResult 透出
internal suspend fun payCodeByGpPurchaseFetch(
    vm: VipViewModel,
    purchase: Purchase) {
    try {
        val r = BmobApi.queryPurchaseToken(purchase.purchaseToken)
        if (r != null) {
            if (r.invalid == true) {
                vm.purchaseResult.value = Event(Triple(InvalidPayCodeException(), null, purchase))
            } else {
                vm.singlePayCodeResult.value = Event(r)
            }
            return
        }
        val codeResp = BmobApi.queryUnsoldPayCode()
        if (codeResp == null) {
            vm.purchaseResult.value = Event(Triple(NullPointerException(), null, purchase))
            return
        }
        val objectId = codeResp.objectId
        val code = BmobApi.updatePurchaseSold(objectId, purchase)
        // A null return from updatePurchaseSold is treated like a missing code, so the claimed
        // code is not posted.
        if (code != null) {
            vm.singlePayCodeResult.value = Event(codeResp)
        } else {
            vm.purchaseResult.value = Event(Triple(NullPointerException(), null, purchase))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        vm.purchaseResult.value = Event(Triple(e, null, purchase))
    }
}
