/*
 * Wraps an icon id with an IconName and IconColor, and each color, resource or key getter reads
 * through to one of those two on every access rather than storing a copy. The class converts
 * itself to UserIconData and offers preset icons built from IconPreset.
 */
package com.torritor.time.edit

import android.os.Parcelable
import com.torritor.time.data.user.UserIconData
import kotlinx.parcelize.Parcelize
import unnamed.IconColor
import unnamed.IconName
import unnamed.IconPreset

/**
 * 自定义图标
 */
@Parcelize
data class CustomIcon (
    val iconId: String,
    val iconName: IconName,
    val iconColor: IconColor
) : Parcelable {

    val primaryColor: Int
        get() = iconColor.primaryColor

    val tertiaryColor: Int
        get() = iconColor.tertiaryColor

    val iconRes: Int
        get() = iconName.iconRes

    val secondaryColor: Int
        get() = iconColor.secondaryColor

    val largeIconRes: Int
        get() = iconName.largeIconRes

    val iconKey: String
        get() = iconName.iconKey

    val smallIconRes: Int
        get() = iconName.smallIconRes

    /**
     * Only the name decides this; id and color are ignored.
     */
    fun isFeatureIcon(): Boolean {
        return iconName == IconName.FEATURE
    }

    fun toUserIconData() = UserIconData.fromCustomIcon(this)

    /**
     * Each preset getter calls toCustomIcon again on every read instead of keeping a stored value.
     */
    companion object {

        // Built-in preset icons
        val presetOne
            get() = IconPreset.PRESET_ONE.toCustomIcon()

        val presetTwo
            get() = IconPreset.PRESET_TWO.toCustomIcon()

        val presetThree
            get() = IconPreset.PRESET_THREE.toCustomIcon()

        val presetFour
            get() = IconPreset.PRESET_FOUR.toCustomIcon()
    }
}
