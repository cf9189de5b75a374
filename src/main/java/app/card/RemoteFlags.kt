/*
 * Runs the four fetches one after another on the IO dispatcher in GlobalScope; an exception from
 * one ends the job before the later fetches run.
 */
package app.card

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fetches the flags that the server holds (ads, Alipay, Google Play, QQ group) into
 * PreferenceStore["default"]; the app's start calls it once.
 */
fun fetchRemoteFlags(): Job = GlobalScope.launch(Dispatchers.IO) {
    AdFlagFetcher().fetch()
    AlipayPayFlagFetcher().fetch()
    fetchGooglePayFlag()
    QqGroupConfigFetcher().fetch()
}
