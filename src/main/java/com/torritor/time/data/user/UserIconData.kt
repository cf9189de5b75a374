/*
 * Converts custom icons to and from the id, code and colour form stored as JSON in the "iconArr"
 * array.
 */
package com.torritor.time.data.user

import app.icon.edit.CustomIcon
import app.model.Icon
import app.model.TagColor

/**
 * A custom icon as stored: its category id, icon code and colour id.
 */
data class UserIconData(val id: String, val code: Int, val colorId: Int) {
    /**
     * The code and colour id are turned back into their model values through Icon.fromCode and
     * TagColor.fromId.
     */
    fun toCustomIcon() = CustomIcon(id, Icon.fromCode(code), TagColor.fromId(colorId))

    companion object {
        internal val adapter = UserData.moshi.adapter(UserIconData::class.java)

        // The two from overloads differ by argument: a CustomIcon here, a JSON string below.
        @JvmStatic
        fun from(icon: CustomIcon) = UserIconData(icon.iconId, icon.iconName.code, icon.iconColor.id)

        fun from(json: String): UserIconData = adapter.fromJson(json)!!
    }
}

/**
 * Reads the stored "iconArr" array as icons.
 */
object UserIconDataMapper : (Array<String?>?) -> List<UserIconData>? {
    /**
     * Unlike UserData.current, a null array gives null rather than an empty list; null elements
     * are dropped.
     */
    override fun invoke(array: Array<String?>?) = array?.filterNotNull()?.map(UserIconData::from)
}
