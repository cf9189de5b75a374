/*
 * Turns lunar month and day numbers into Chinese labels by indexing two fixed name tables. Months
 * run from 1 to 12 and are negative for a leap month. Days run from 1 to 30.
 */
package lunar

import kotlin.math.abs

/**
 * Chinese names of lunar months and days.
 */
object ChineseNumbers {
    private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    /** 1 gives 正月, 12 gives 腊月; a negative month is a leap month: -4 gives 闰四月. */
    @JvmStatic
    fun toChineseMonth(month: Int): String = (if (month < 0) "闰" else "") + MONTHS[abs(month) - 1] + "月"

    /** 1 gives 初一, 10 初十, 15 十五, 20 二十, 21 廿一, 30 三十. */
    @JvmStatic
    fun toChineseDay(day: Int): String = when {
        day <= 10 -> "初" + DIGITS[day - 1]
        // Days 11 to 19 use the prefix 十, and day 11 reads DIGITS[0].
        day < 20 -> "十" + DIGITS[day - 11]
        day == 20 -> "二十"
        // Days 21 to 29 use 廿. Day 30, and any number above it, gives 三十.
        day < 30 -> "廿" + DIGITS[day - 21]
        else -> "三十"
    }
}
