/*
 * Maps stored integer codes to reminder levels.
 */
package com.torritor.time.data.user

/**
 * 0：普通
 * 1：禁用
 * 2：加强
 */
enum class RemindType {
    Normal, None, Strong;

    fun getShouldRemind() = this == Normal || this == Strong

    companion object {
        /**
         * Codes other than 0, 1 or 2 fall back to Normal instead of failing.
         */
        fun fromValue(value: Int): RemindType {
            return when (value) {
                0 -> Normal
                1 -> None
                2 -> Strong
                else -> Normal
            }
        }
    }
}
