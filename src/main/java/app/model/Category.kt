/*
 * Lists the built-in event categories, each pairing a string id with a display colour, and turns
 * them into CustomIcon styles. toStyle finds the Icon whose key equals the id and the TagColor
 * whose colour equals the colour. Every id and colour here must therefore also exist in those
 * enums, or first throws NoSuchElementException.
 */
package app.model

import android.graphics.Color
import app.icon.edit.CustomIcon

enum class Category(val id: String, val color: Int) {
    NORMAL("normal", Color.parseColor("#2AD6B8")),
    BIRTHDAY("birthday", Color.parseColor("#FFC444")),
    SALARY("salary", Color.parseColor("#57D42E")),
    TEST("test", Color.parseColor("#5A6BEE")),
    WATER("water", Color.parseColor("#00C4F5")),
    REGISTER("register", Color.parseColor("#FF7E44")),
    FITNESS("fitness", Color.parseColor("#626371")),
    HOUSE("house", Color.parseColor("#2AD6B8")),
    WEDDING("wedding", Color.parseColor("#BA5CF8")),
    VIDEO("video", Color.parseColor("#57D42E")),
    WALLET("wallet", Color.parseColor("#2AD6B8")),
    MEDICHINE("medichine", Color.parseColor("#F16868")),
    ENTERTAINMENT("entertainment", Color.parseColor("#FF7DB3")),
    GAME("game", Color.parseColor("#FF7E44")),
    INVEST("invest", Color.parseColor("#5A6BEE")),
    CAR("car", Color.parseColor("#626371")),
    FLIGHT("flight", Color.parseColor("#00C4F5")),
    SHOPPING("shopping", Color.parseColor("#FFC444")),
    MAKEUP("makeup", Color.parseColor("#FF7DB3")),
    COFFEE("coffee", Color.parseColor("#C17A62")),
    GIFT("gift", Color.parseColor("#BA5CF8")),
    MONEY("money", Color.parseColor("#FF7E44")),
    PET("pet", Color.parseColor("#C17A62")),
    LIKE("like", Color.parseColor("#F16868")),
    ;

    fun toStyle(): CustomIcon {
        // Matches by the shared string; for example, MEDICHINE finds Icon.MEDICHINE through
        // "medichine".
        val icon = Icon.values().first { it.key == id }
        // Matches by colour value and takes the first hit, so #2AD6B8 gives Color0 for NORMAL,
        // HOUSE and WALLET alike.
        val tagColor = TagColor.values().first { it.color == color }
        return CustomIcon(id, icon, tagColor)
    }

    companion object {
        /**
         * Throws NoSuchElementException for an unknown id instead of returning null.
         */
        fun fromId(id: String): Category = Category.values().first { it.id == id }
        /**
         * Builds one style per category, in declaration order.
         */
        fun allStyles(): List<CustomIcon> = Category.values().map { it.toStyle() }
    }
}
