/*
 * Holds pay-code and VIP state for the settings screens: each public action launches a coroutine
 * in viewModelScope, calls BmobApi and posts the outcome into a MutableLiveData that is exposed
 * read-only as LiveData. Results are wrapped in Event, and most carry a Result so observers get
 * either the value or the caught exception. AlipayOrderAccountCoroutine writes accountResult
 * directly from outside the class, which is why that source and several others are internal rather
 * than private.
 */
package app.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Event
import app.billing2.InstallationId
import app.billing2.VipManager
import app.bmob.BmobApi
import app.bmob.UserStore
import app.card.EventViewModel
import app.card.sync
import app.time.base.PromptViewModel
import com.android.billingclient.api.Purchase
import com.torritor.time.bmob.model.BmobPayCode
import com.torritor.time.bmob.model.BmobPayInfo
import kotlinx.coroutines.launch

class VipViewModel : PromptViewModel() {

    private val checkPayCodeResult = MutableLiveData<Event<Result<BmobPayCode>>>()
    val checkPayCodeData: LiveData<Event<Result<BmobPayCode>>> = checkPayCodeResult

    private val activateResult = MutableLiveData<Event<Result<BmobPayCode>>>()
    val activateData: LiveData<Event<Result<BmobPayCode>>> = activateResult

    internal val pendingPayCodeResult = MutableLiveData<Event<Result<BmobPayCode>>>()
    val pendingPayCodeData: LiveData<Event<Result<BmobPayCode>>> = pendingPayCodeResult

    internal val payInfoResult = MutableLiveData<Event<Result<BmobPayInfo>>>()
    val payInfoData: LiveData<Event<Result<BmobPayInfo>>> = payInfoResult

    internal val singlePayCodeResult = MutableLiveData<Event<BmobPayCode>>()
    val singlePayCodeData: LiveData<Event<BmobPayCode>> = singlePayCodeResult

    internal val purchaseResult = MutableLiveData<Event<Triple<Throwable, String?, Purchase?>>>()
    val purchaseData: LiveData<Event<Triple<Throwable, String?, Purchase?>>> = purchaseResult

    internal val accountResult = MutableLiveData<Event<String>>()
    val accountData: LiveData<Event<String>> = accountResult

    /**
     * Publishes an empty account to accountData; AlipayOrderAccountCoroutine calls this when an
     * order has no account or the lookup throws.
     */
    fun resetMessage() {
        accountResult.value = Event("")
    }

    fun activate(context: Context, payCode: BmobPayCode) {
        viewModelScope.launch {
            val deviceId = InstallationId.getInstallationId(context)
            try {
                // A null reply counts as failure; a non-null one stores the VIP code and syncs
                // before reporting success.
                val r = BmobApi.updateDeviceInfo(payCode.id, deviceId)
                if (null != r) {
                    VipManager.instance.storeVip(payCode.code)
                    EventViewModel().sync()

                    // Keeps the caller's pay code but takes deviceCount from the server reply, so
                    // observers see the server's count.
                    val newPayCode = payCode.copy(deviceCount = r.deviceCount)
                    activateResult.value = Event(Result.success(newPayCode))
                } else {
                    // NullPointerException marks the missing reply, the same convention
                    // checkPayCode uses.
                    activateResult.value = Event(Result.failure(NullPointerException()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                activateResult.value = Event(Result.failure(e))
            }
        }
    }

    fun checkPayCode(code: String) {
        viewModelScope.launch {
            try {
                // A missing code reports failure with NullPointerException rather than posting
                // nothing.
                BmobApi.queryPayCode(code)?.let {
                    checkPayCodeResult.value = Event(Result.success(it))
                } ?: kotlin.run {
                    checkPayCodeResult.value = Event(Result.failure(NullPointerException()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                checkPayCodeResult.value = Event(Result.failure(e))
            }
        }
    }

    /**
     * 尝试把账号绑定到激活码
     * key 为空时使用当前用户名
     */
    fun tryBindAccount(key: String? = null) {
        // An explicit key wins over the stored user name; with neither, or when already VIP,
        // nothing is launched.
        val bindKey = key ?: UserStore.getUserName()
        if (bindKey == null || UserStore.isVip()) {
            return
        }
        viewModelScope.launch {
            try {
                // First try the pay code already bound to this account; if one exists, its code is
                // activated directly.
                val payCode = BmobApi.queryAccount(bindKey)
                if (payCode != null) {
                    VipManager.instance.activateVip(payCode.code)
                } else {
                    //账号没有对应的激活码时，把账号绑定到本地保存且尚未绑定账号的激活码上
                    val code = VipManager.store.getString("vip_key", null)
                        ?: return@launch
                    BmobApi.queryPayCode(code)?.let {
                        // Only an unbound code is claimed, so a code already tied to another
                        // account is never rebound here.
                        if (it.account.isNullOrEmpty()) {
                            val payCodeId = it.id
                            // The update body sets only the account field, to bindKey.
                            val body = hashMapOf<String, Any>("account" to bindKey)
                            val r = BmobApi.service.updateCodeList(payCodeId, body)
                            // Local activation happens only after a non-null reply from the
                            // update.
                            if (null != r) {
                                VipManager.instance.activateVip(code)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Looks up the account bound to an Alipay order; the account, or "", comes to accountData. */
    fun restoreByAlipayOrder(orderId: String) {
        viewModelScope.launch { AlipayOrderAccountCoroutine(this@VipViewModel, orderId).invokeSuspend() }
    }

    /** Looks up the account bound to a Google Play order. */
    fun restoreByGpOrder(orderId: String) {
        viewModelScope.launch { accountByGpOrderFetch(this@VipViewModel, orderId) }
    }

    /** Looks up the account bound to a pay code. */
    fun restoreByPayCode(payCode: String) {
        viewModelScope.launch { accountByPayCodeFetch(this@VipViewModel, payCode) }
    }
}
