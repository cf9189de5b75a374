/*
 * A Parcelable set of inputs for the card edit panel, where every field has a default.
 * writeToParcel and EditPanelDataCreator must list the fields in the same order. The nullable icon
 * is wrapped in a 1/0 presence marker.
 */
package app.card

import android.os.Parcel
import android.os.Parcelable
import app.icon.edit.CustomIcon

/**
 * With no arguments, EditPanelData() gives no name, icon or dates, an editId of -1, and the flags
 * deletable and isRemind set to true.
 */
data class EditPanelData(
    val name: String? = null,
    val icon: CustomIcon? = null,
    val date: String? = null,
    val newDate: String? = null,
    val isBirthday: Boolean = false,
    val isEdit: Boolean = false,
    val editId: Int = -1,
    val isChineseCal: Boolean = false,
    val chineseDate: String? = null,
    val deletable: Boolean = true,
    val isRemind: Boolean = true,
    val isTop: Boolean = false,
    val dayShowType: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // An Int marker comes before the icon, 1 followed by the icon's data or 0 alone. The
        // reader uses it to know whether a CustomIcon follows.
        if (icon != null) {
            dest.writeInt(1)
            icon.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(date)
        dest.writeString(newDate)
        dest.writeInt(if (isBirthday) 1 else 0)
        // isEdit sits between isBirthday and editId. Unlike CardPanelData, this layout includes
        // isEdit, so the two parcel formats are not interchangeable.
        dest.writeInt(if (isEdit) 1 else 0)
        dest.writeInt(editId)
        dest.writeInt(if (isChineseCal) 1 else 0)
        dest.writeString(chineseDate)
        dest.writeInt(if (deletable) 1 else 0)
        dest.writeInt(if (isRemind) 1 else 0)
        dest.writeInt(if (isTop) 1 else 0)
        dest.writeInt(dayShowType)
    }

    companion object {
        /**
         * Exposed as a static field so Android can find it when it rebuilds an EditPanelData from
         * a Parcel.
         */
        @JvmField
        val CREATOR = EditPanelDataCreator()
    }

    class EditPanelDataCreator : Parcelable.Creator<EditPanelData> {
        override fun newArray(size: Int) = arrayOfNulls<EditPanelData?>(size)

        override fun createFromParcel(source: Parcel) = EditPanelData(
            name = source.readString(),
            icon = if (source.readInt() != 0) CustomIcon.CREATOR.createFromParcel(source) else null,
            date = source.readString(),
            newDate = source.readString(),
            isBirthday = source.readInt() != 0,
            isEdit = source.readInt() != 0,
            editId = source.readInt(),
            isChineseCal = source.readInt() != 0,
            chineseDate = source.readString(),
            deletable = source.readInt() != 0,
            isRemind = source.readInt() != 0,
            isTop = source.readInt() != 0,
            dayShowType = source.readInt()
        )
    }
}
