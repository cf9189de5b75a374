/*
 * A base class for a date label that keeps an optional title. Subclasses give the day type and the
 * lunar, full, date, short, week and remaining texts. getText delegates to formatText by default.
 */
package app.card

import android.content.Context

abstract class DateLabel(title: String?) {

    @JvmField
    val title: String?

    abstract fun getDayType(): Int

    abstract fun getLunarText(mContext: Context): String?

    abstract fun getFullText(mContext: Context): String?

    abstract fun getDateText(mContext: Context): String?

    abstract fun getShortText(mContext: Context): String?

    abstract fun getWeekText(mContext: Context): String?

    abstract fun getRemainText(mContext: Context): String?

    init {
        this.title = title
    }

    /**
     * The editMode and title arguments default to false and null, so callers may leave them out.
     */
    abstract fun formatText(context: Context?, editMode: Boolean = false, title: String? = null): String


    /**
     * Returns the plain String from formatText. It is open so a subclass can return some other
     * CharSequence.
     */
    open fun getText(context: Context?, editMode: Boolean = false, title: String? = null): CharSequence {
        return formatText(context, editMode, title)


    }

    companion object
}
