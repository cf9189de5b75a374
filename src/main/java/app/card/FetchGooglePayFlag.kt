/*
 * Reads the google_pay_flag feature flag from BmobApi and saves it to the default preferences; a
 * missing flag or any exception counts as true.
 */
package app.card

import app.bmob.BmobApi
import app.storage.PreferenceStore

suspend fun fetchGooglePayFlag() {
    val googlePayFlag = try {
        BmobApi.instance.getFeatureFlag("google_pay_flag")?.enabled ?: true
    }catch (e:Exception){
        e.printStackTrace()
        true
    }
    timber.log.Timber.d("google_pay_flag = $googlePayFlag")
    PreferenceStore.commonPreferences("default").putBoolean("google_pay_flag",googlePayFlag)
}
