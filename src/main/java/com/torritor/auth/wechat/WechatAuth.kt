/*
 * createApi only forwards to the SDK factory. The two Events objects are shared across the
 * process, and post uses postValue. So any thread may post, observers receive the value on the
 * main thread, posts made before that delivery collapse into the last one, and a new observer
 * receives the latest value.
 */
package com.torritor.auth.wechat

import android.content.Context
import androidx.lifecycle.LiveData
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sign-in with WeChat: the SDK's API object, and the requests and responses that WeChat hands back
 * through WXEntryActivity.
 */
object WechatAuth {
    private val reqEvents = Events<BaseReq?>()
    private val respEvents = Events<BaseResp?>()

    fun createApi(context: Context, appId: String, checkSignature: Boolean): IWXAPI =
        WXAPIFactory.createWXAPI(context, appId, checkSignature)

    fun reqEvents() = reqEvents

    fun respEvents() = respEvents

    /**
     * The latest event, for the observers of its LiveData.
     */
    class Events<T> : LiveData<T>() {
        fun post(value: T) = postValue(value)
    }
}
