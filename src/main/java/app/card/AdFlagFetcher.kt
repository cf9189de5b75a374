/*
 * Reads the remote "ad_flag" feature flag through BmobApi and saves whether ads are on, and how
 * many times they show, into the "default" preference store. If the flag is missing or the request
 * throws, the starting values (enabled, 1) are saved instead.
 */
package app.card

import app.bmob.BmobApi
import app.storage.PreferenceStore
import com.torritor.time.bmob.model.BmobFeatureFlag
import timber.log.Timber

class AdFlagFetcher {

    suspend fun fetch() {
        var adFlag = true
        var adShowTimes = 1
        try {
            val bmobFeatureFlag: BmobFeatureFlag? = BmobApi.getFeatureFlag("ad_flag")
            bmobFeatureFlag?.let {
                adFlag = it.enabled
                // A non-numeric value, such as "abc", or 0, which the ad rule cannot divide by,
                // falls back to 1.
                adShowTimes = it.value?.toIntOrNull()?.takeIf { times -> times != 0 } ?: 1
            }
        }catch (e:Exception){
              // The exception is only printed, so the code below still runs and saves whichever
              // values were set before the failure.
              e.printStackTrace()
        }

        Timber.d("ad_flag = ${adFlag} adShowTimes = ${adShowTimes}")
        PreferenceStore.editor("default").putBoolean("ad_flag", adFlag)
        PreferenceStore.editor("default").putInt("ad_show_times", adShowTimes)
    }
}
