/*
 * Turns the parameter pairs into a map, where a repeated name keeps its last value, and hands it
 * with the event name to AnalyticsManager.
 */
package app.analytics

import unnamed.AnalyticsManager

/**
 * The app's analytics events, sent to every registered analytics service.
 */
object Analytics {
    @JvmStatic
    fun trackEvent(event: String, vararg params: Pair<String, Any?>) {
        AnalyticsManager.trackEvent(event, params.toMap())
    }
}
