/*
 * Receives WeChat callback intents and lets the SDK's handleIntent parse each one and call back
 * onReq or onResp on this activity. Each callback posts its object to the matching WechatAuth
 * event stream and then finishes.
 */
package com.torritor.auth.wechat

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.torritor.time.R
import unnamed.BaseActivity

internal class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // wxApi must be assigned before dispatchIntent, which reads it.
        wxApi = WechatAuth.createApi(this, getString(R.string.wechat_app_id), checkSignature())
        dispatchIntent(intent)
    }

    /**
     * A reused instance gets later callbacks here, so these are dispatched too.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dispatchIntent(intent)
    }

    override fun onReq(req: BaseReq?) {
        WechatAuth.reqEvents().post(req)
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        WechatAuth.respEvents().post(resp)
        finish()
    }

    private fun dispatchIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        wxApi.handleIntent(intent, this)
    }
}
