/*
 * Holds the fields of one card as shown on a panel and moves them between Android components
 * through Parcel. fromCard copies a Card field by field, and toEditPanelData hands the same values
 * to an EditPanelData for editing. writeToParcel and CardPanelParcelCreator write and read the
 * twelve fields in one fixed order, so both sides must change together.
 */
package com.torritor.time.main

import android.os.Parcel
import android.os.Parcelable
import com.torritor.time.data.user.RemindType
import com.torritor.time.edit.CustomIcon
import unnamed.Card
import unnamed.StringDecoder

/**
 * name, icon and date are non-null, so the creator reads them with !! or directly; editId has no
 * default and must always be given.
 */
data class CardPanelData constructor(
    val name: String,
    val icon: CustomIcon,
    val date: String,
    val newDate: String? = null,
    val isBirthday: Boolean = false,
    val editId: Int,
    val isChineseCal: Boolean = false,
    val chineseDate: String? = null,
    val deletable: Boolean = true,
    val remindType: RemindType = RemindType.Normal,
    val isTop: Boolean = false,
    val dayShowType: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardPanelData> = CardPanelParcelCreator()

        /**
         * Arguments are passed by position, so they must follow the constructor order; several
         * neighbours are Boolean or String and would swap without a compile error.
         */
        fun fromCard(card: Card) : CardPanelData {
            return CardPanelData(
                card.name,
                card.icon,
                card.date,
                card.newDate,
                card.isBirthday,
                card.editId,
                card.isChineseCal,
                card.chineseDate,
                card.deletable,
                card.remindType,
                card.isTop,
                card.dayShowType
            )
        }
    }

    /**
     * The editId argument, not this object's own editId, goes into the result, and isEdit is
     * always true; every other field carries over unchanged.
     */
    fun toEditPanelData(editId: Int) : EditPanelData {
        return EditPanelData(
            name,
            icon,
            date,
            newDate,
            isBirthday,
            true,
            editId,
            isChineseCal,
            chineseDate,
            deletable,
            remindType,
            isTop,
            dayShowType
        )
    }
	
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() : Int {
        return 0
    }
	
    override fun writeToParcel(dest: Parcel,
                               flags: Int
    ) {
        // Each write here has a matching read at the same position in createFromParcel;
        // reordering, adding or removing one on only one side shifts every later field.
        dest.writeString(name)
        // The icon is written inline with no presence marker, since it can never be null here.
        icon.writeToParcel(dest, flags)
        dest.writeString(date)
        dest.writeString(newDate)
        // Booleans go out as 1 or 0 and come back as true for any nonzero int.
        dest.writeInt(if (isBirthday) 1 else 0)
        dest.writeInt(editId)
        dest.writeInt(if (isChineseCal) 1 else 0)
        dest.writeString(chineseDate)
        dest.writeInt(if (deletable) 1 else 0)
        // The enum goes out by name, and valueOf throws IllegalArgumentException if the name
        // matches no RemindType constant.
        dest.writeString(remindType.name)
        dest.writeInt(if (isTop) 1 else 0)
        dest.writeInt(dayShowType)
    }
	
    override fun toString() : String {
        // Concatenates every field in declaration order between decoded label strings and ends
        // with a closing parenthesis.
        return StringDecoder.decode(-3281898138508152354L) + name + StringDecoder.decode(-3281898224407498274L) +
                icon + StringDecoder.decode(-3281898258767236642L) +
                date + StringDecoder.decode(-3281898293126975010L) + newDate +
                StringDecoder.decode(-3281898340371615266L) + isBirthday + StringDecoder.decode(-3281898400501157410L) +
                editId + StringDecoder.decode(-3281898443450830370L) + isChineseCal +
                StringDecoder.decode(-3281898512170307106L) + chineseDate + StringDecoder.decode(-3281898576594816546L) +
                deletable + StringDecoder.decode(-3281898632429391394L) + remindType +
                StringDecoder.decode(-3281898692558933538L) + isTop + StringDecoder.decode(-3281898731213639202L) +
                dayShowType + ")"
    }

    class CardPanelParcelCreator : Parcelable.Creator<CardPanelData> {
		override fun createFromParcel(parcel: Parcel): CardPanelData {
            // Reads in exactly the order writeToParcel writes; readString()!! throws on a null
            // string where the constructor needs non-null.
            return CardPanelData(
                parcel.readString()!!,
                CustomIcon.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                RemindType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt()
            )
		}
		
        /**
         * Gives an array of nulls of the requested size, as Parcelable.Creator requires for typed
         * arrays.
         */
        override fun newArray(size: Int) : Array<CardPanelData?> {
            return arrayOfNulls(size)
        }
    }
	
}
