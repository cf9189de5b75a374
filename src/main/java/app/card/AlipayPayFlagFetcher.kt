/*
 * Reads the remote "alipay_pay_flag" feature flag and saves its enabled state into the "default"
 * preferences.
 */
package app.card

import app.bmob.BmobApi
import app.storage.PreferenceStore
import com.torritor.time.bmob.model.BmobFeatureFlag
import timber.log.Timber

class AlipayPayFlagFetcher {

    suspend fun fetch() {
        // Stays true, and is saved as true, when the flag is missing or the request throws.
        var alipayFlag = true
        try {
            val bmobFeatureFlag: BmobFeatureFlag? = BmobApi.getFeatureFlag("alipay_pay_flag")
            bmobFeatureFlag?.let {
                alipayFlag = it.enabled
            }
        }catch (e:Exception){
              e.printStackTrace()
        }


        Timber.d("alipay_pay_flag = $alipayFlag")
        PreferenceStore.editor("default").putBoolean("alipay_pay_flag", alipayFlag)
    }
}
