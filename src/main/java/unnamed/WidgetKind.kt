package unnamed

/**
 * The one-entry widgets that are bound to an entry through a configure screen.
 */
enum class WidgetKind { DAY, MONTH, LIFE }
