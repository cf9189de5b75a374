/*
 * Numbers fourteen tag colours from 0 to 13, each with a parsed ARGB colour and a drawable
 * resource id given as a raw integer. Category.toStyle looks entries up by colour value, so the
 * first entry with a given colour is the one used.
 */
package app.model

import android.graphics.Color

enum class TagColor(val id: Int, val color: Int, val iconRes: Int) {
    Color0(0, Color.parseColor("#2AD6B8"), 2131230928),
    Color1(1, Color.parseColor("#FFC444"), 2131230929),
    Color2(2, Color.parseColor("#57D42E"), 2131230934),
    Color3(3, Color.parseColor("#5A6BEE"), 2131230935),
    Color4(4, Color.parseColor("#00C4F5"), 2131230936),
    Color5(5, Color.parseColor("#FF7E44"), 2131230937),
    Color6(6, Color.parseColor("#626371"), 2131230938),
    Color7(7, Color.parseColor("#FF7DB3"), 2131230939),
    Color8(8, Color.parseColor("#C17A62"), 2131230940),
    Color9(9, Color.parseColor("#F16868"), 2131230941),
    Color10(10, Color.parseColor("#BA5CF8"), 2131230930),
    Color11(11, Color.parseColor("#B3B3B3"), 2131230931),
    Color12(12, Color.parseColor("#1A64B7"), 2131230932),
    Color13(13, Color.parseColor("#AFC915"), 2131230933),
    ;

    /**
     * Returns color unchanged under another name.
     */
    val value get() = color

    companion object {
        /**
         * Throws NoSuchElementException for any id outside 0 to 13.
         */
        fun fromId(id: Int): TagColor = TagColor.values().first { it.id == id }
    }
}
