/*
 * Gets a pay code for an Alipay order number and posts it to singlePayCodeResult. It reuses a code
 * already bound to that order, or else claims an unsold code and binds it. Every failure goes to
 * purchaseResult as a Triple of the error, the order number and a null Purchase.
 */
package app.settings

import app.analytics.Event
import app.bmob.BmobApi

// 按支付宝订单号取 取货码：
//   · 先 queryAlipayOrder 查该订单号是否已绑 取货码
//   · 已绑 → 直接返回；标记无效便发 InvalidPayCodeException
//   · 未绑 → queryUnsoldPayCode 取一个未售 取货码
//       · service.updatePayCodeSold 标记 已售 + alipay_order_number 写入订单号
//   · 绑定成功返回 取货码；失败发空指针
// 失败经 vm.purchaseResult 透出
internal suspend fun payCodeByAlipayFetch(
    vm: VipViewModel,
    transactionId: String) {
    try {
        val r = BmobApi.queryAlipayOrder(transactionId)
        if (r != null) {
            // The check compares against true, so a null invalid flag counts as valid.
            if (r.invalid == true) {
                vm.purchaseResult.value = Event(Triple(InvalidPayCodeException(), transactionId, null))
            } else {
                vm.singlePayCodeResult.value = Event(r)
            }
            // Returning here keeps an order that already has a code from claiming a second unsold
            // one.
            return
        }
        val codeResp = BmobApi.queryUnsoldPayCode()
        if (codeResp == null) {
            vm.purchaseResult.value = Event(Triple(NullPointerException(), transactionId, null))
            return
        }
        val objectId = codeResp.objectId
        val resp = BmobApi.service.updateCodeList(
            objectId, hashMapOf<String, Any>("sold" to true, "alipay_order_number" to transactionId)
        )
        // The claimed code is posted only when the update returns non-null.
        if (resp != null) {
            vm.singlePayCodeResult.value = Event(codeResp)
        } else {
            vm.purchaseResult.value = Event(Triple(NullPointerException(), transactionId, null))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        vm.purchaseResult.value = Event(Triple(e, transactionId, null))
    }
}
