/*
 * Holds an icon's id, image and color tag as a Parcelable value. writeToParcel writes the id, then
 * the enum names of the image and the color. CustomIconCreator reads the three strings back in
 * that same order and rebuilds the enums by name, so the two orders must stay aligned.
 */
package app.icon.edit

import android.os.Parcel
import android.os.Parcelable
import app.model.Category
import app.model.Icon
import app.model.TagColor
import com.torritor.time.data.user.UserIconData

data class CustomIcon(
    val iconId: String,
    val iconName: Icon,
    val iconColor: TagColor
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = CustomIconCreator()

        /**
         * Both presets come from Category.toStyle, and defaultIcon returns the same value as
         * normal.
         */
        fun normal(): CustomIcon {
            return Category.NORMAL.toStyle()
        }

        fun birthday(): CustomIcon {
            return Category.BIRTHDAY.toStyle()
        }

        fun defaultIcon() = normal()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconId)
        dest.writeString(iconName.name)
        dest.writeString(iconColor.name)
    }

    val theme get() = iconColor

    val image get() = iconName

    fun isBirthday() = iconName == Icon.BIRTHDAY

    fun isLike() = iconName == Icon.LIKE

    fun toUserIconData(): UserIconData {
        return UserIconData.from(this)
    }

    class CustomIconCreator : Parcelable.Creator<CustomIcon> {

        override fun createFromParcel(dest: Parcel): CustomIcon {
            // Each read uses !!, so a parcel missing any of the three strings throws here instead
            // of producing a partial icon. An unknown enum name is rejected by valueOf.
            return CustomIcon(
                dest.readString()!!,
                iconName = Icon.valueOf(dest.readString()!!),
                iconColor = TagColor.valueOf(dest.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CustomIcon?> {
            return arrayOfNulls(size)
        }
    }

}
