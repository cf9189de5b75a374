/*
 * Receives callbacks from the WeChat app. Each incoming intent, whether it arrives at launch or on
 * reuse, is passed to the shared WeChat API, which then calls onReq or onResp. Both forward the
 * event to the manager's handler and close the activity.
 */
package com.torritor.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private fun handleWxIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        WeChatManager.getApi(this).handleIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes sure the WeChat API is set up for this context
        WeChatManager.getApi(this)
        handleWxIntent(intent)
    }

    /**
     * Covers callbacks that arrive while the activity already exists instead of being recreated.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleWxIntent(intent)
    }

    override fun onReq(req: BaseReq?) {
        WeChatManager.getEventHandler().onReq(req)
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        WeChatManager.getEventHandler().onResp(resp)
        finish()
    }
}
