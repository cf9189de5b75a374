/*
 * Carries the values an edit panel starts from, where most fields may be absent, and sends them
 * through Parcel. It is built either by fromCardPreset with only a name, icon and date, or by
 * CardPanelData.toEditPanelData with all fields and isEdit set. writeToParcel and
 * EditPanelParcelCreator share one field order, and the icon travels behind a presence flag
 * because it may be null.
 */
package com.torritor.time.main

import android.os.Parcel
import android.os.Parcelable
import com.torritor.time.data.user.RemindType
import com.torritor.time.edit.CustomIcon
import unnamed.CardPreset
import unnamed.StringDecoder

/**
 * With no arguments the defaults give isEdit false, editId -1, deletable true, isTop false and
 * RemindType.Normal.
 */
data class EditPanelData constructor(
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
    val remindType: RemindType = RemindType.Normal,
    val isTop: Boolean = false,
    val dayShowType: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditPanelData> = EditPanelParcelCreator()

        /**
         * Only name, icon and date come from the preset; all other fields keep their defaults, so
         * isEdit is false and editId is -1.
         */
        fun fromCardPreset(cardPreset: CardPreset) : EditPanelData {
            return EditPanelData(cardPreset.name, cardPreset.icon, cardPreset.date)
        }
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel,
                               flags: Int
    ) {
        dest.writeString(name)
        // Writes 1 then the icon when present, otherwise only 0; the reader checks this int before
        // parsing an icon, so without it a null icon would misalign every later field.
        icon?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(date)
        dest.writeString(newDate)
        dest.writeInt(if (isBirthday) 1 else 0)
        // isEdit sits between isBirthday and editId here and in the reader, a slot CardPanelData's
        // layout lacks, so the two parcel formats cannot be read as each other.
        dest.writeInt(if (isEdit) 1 else 0)
        dest.writeInt(editId)
        dest.writeInt(if (isChineseCal) 1 else 0)
        dest.writeString(chineseDate)
        dest.writeInt(if (deletable) 1 else 0)
        // remindType is non-null and always written by enum name, so the reader's !! holds for
        // data this class wrote.
        dest.writeString(remindType.name)
        dest.writeInt(if (isTop) 1 else 0)
        dest.writeInt(dayShowType)
    }

    override fun toString() : String {
        // Concatenates every field in declaration order between decoded label strings and ends
        // with a closing parenthesis.
        return StringDecoder.decode(-3281882723870527010L) + name +
                StringDecoder.decode(-3281882809769872930L) + icon + StringDecoder.decode(-3281882844129611298L) +
                date + StringDecoder.decode(-3281882878489349666L) + newDate + StringDecoder.decode(-3281882925733989922L) +
                isBirthday + StringDecoder.decode(-3281882985863532066L) + isEdit + StringDecoder.decode(-3281883028813205026L) +
                editId + StringDecoder.decode(-3281883071762877986L) + isChineseCal +
                StringDecoder.decode(-3281883140482354722L) + chineseDate + StringDecoder.decode(-3281883204906864162L) +
                deletable + StringDecoder.decode(-3281883260741439010L) + remindType +
                StringDecoder.decode(-3281883320870981154L) + isTop + StringDecoder.decode(-3281883359525686818L) +
                dayShowType + ")"
    }

    class EditPanelParcelCreator : Parcelable.Creator<EditPanelData> {
		/**
		 * Field order mirrors writeToParcel; for example, a flag of 0 yields a null icon and the
		 * next readString reads date directly.
		 */
		override fun createFromParcel(parcel: Parcel): EditPanelData {
            return EditPanelData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CustomIcon.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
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
        override fun newArray(size: Int) : Array<EditPanelData?> {
            return arrayOfNulls(size)
        }
    }
	
}
