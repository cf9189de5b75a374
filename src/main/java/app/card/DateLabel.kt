package app.card

import android.content.Context

abstract class DateLabel(title: String?) {

    val title: String?

    abstract fun labelType(): Int

    abstract fun titleText(mContext: Context): String

    abstract fun valueText(mContext: Context): String

    abstract fun unitText(mContext: Context): String

    abstract fun prefixText(mContext: Context): String

    abstract fun suffixText(mContext: Context): String

    abstract fun descText(mContext: Context): String

    init {
        this.title = title
    }

    /**
     * Calls that give only a context get editMode false and a null title.
     */
    abstract fun formatText(context: Context?, editMode: Boolean = false, title: String? = null): String


    /**
     * Returns formatText's plain String unchanged. Subclasses may override this to return a
     * different CharSequence.
     */
    open fun getText(context: Context?, editMode: Boolean,title: String?): CharSequence {
        return formatText(context, editMode, title)


    }

    companion object
}
