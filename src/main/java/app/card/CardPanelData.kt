/*
 * Holds a card's fields so they can be passed between Android components as a Parcelable. It is
 * built from a CardData by from(). writeToParcel writes the fields in a fixed order, and
 * CardPanelDataCreator reads them back in that same order, so the two must change together.
 */
package app.card

import android.os.Parcel
import android.os.Parcelable
import app.card.edit.CardData
import app.icon.edit.CustomIcon

data class CardPanelData(
    @JvmField val name: String,
    val icon: CustomIcon,
    @JvmField val date: String,
    @JvmField val newDate: String?,
    val isBirthday: Boolean,
    val editId: Int,
    @JvmField val isChineseCal: Boolean,
    @JvmField val chineseDate: String?,
    val deletable: Boolean,
    val isRemind: Boolean,
    val isTop: Boolean,
    val dayShowType: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each Boolean is written as an Int, 1 for true and 0 for false. Any nonzero value reads back
     * as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The icon is written inline with no presence marker, because icon is non-null here.
        // EditPanelData differs on this point.
        icon.writeToParcel(dest, 0)
        dest.writeString(date)
        // writeString also writes null values, so the nullable newDate and chineseDate need no
        // extra flag.
        dest.writeString(newDate)
        dest.writeInt(if (isBirthday) 1 else 0)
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
         * Copies every matching CardData field, one to one, with no changes.
         */
        fun from(item: CardData) = with(item) {
            CardPanelData(
                name = name,
                icon = icon,
                date = date,
                newDate = newDate,
                isBirthday = isBirthday,
                editId = editId,
                isChineseCal = isChineseCal,
                chineseDate = chineseDate,
                deletable = deletable,
                isRemind = isRemind,
                isTop = isTop,
                dayShowType = dayShowType
            )
        }

        @JvmField
        val CREATOR = CardPanelDataCreator()
    }

    class CardPanelDataCreator : Parcelable.Creator<CardPanelData> {
        override fun newArray(size: Int) = arrayOfNulls<CardPanelData?>(size)

        /**
         * Reads back in exactly the same order writeToParcel used. If a field is added to only one
         * side, every value after it is read from the wrong place.
         */
        override fun createFromParcel(source: Parcel) = CardPanelData(
            name = source.readString(),
            icon = CustomIcon.CREATOR.createFromParcel(source),
            date = source.readString(),
            newDate = source.readString(),
            isBirthday = source.readInt() != 0,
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
