/*
 * Both answers come from Build.MANUFACTURER alone, compared ignoring case, so "HUAWEI" and
 * "huawei" both match.
 */
package app.analytics

import android.os.Build

/**
 * Tells the phone maker's system, for the screens that only that system has.
 */
object RomChecker {
    @JvmStatic
    fun isHuawei() = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

    @JvmStatic
    fun isMiui() = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
}
