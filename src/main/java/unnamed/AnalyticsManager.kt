/*
 * Sends each tracked event to every registered Umeng service, in registration order. When nothing
 * is registered, trackEvent does nothing.
 */
package unnamed

/**
 * The analytics services that events go to; UmengAnalyticsInitializer registers Umeng at start.
 */
object AnalyticsManager {
    private val services = mutableListOf<UmengAnalytics>()

    fun register(analytics: UmengAnalytics) {
        services += analytics
    }

    fun trackEvent(event: String, params: Map<String, Any?>) {
        services.forEach { it.trackEvent(event, params) }
    }
}
