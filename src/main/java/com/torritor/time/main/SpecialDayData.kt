/*
 * Holds one special day's display data and makes it Parcelable so it can be passed inside a
 * Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field order: name, the
 * icon, date, days, the two flags, then chineseDate. A change to one side needs the same change to
 * the other.
 */
package com.torritor.time.main

import android.os.Parcel
import android.os.Parcelable
import com.torritor.time.edit.CustomIcon
import unnamed.HQ

data class SpecialDayData(
    val name: String,
    val icon: CustomIcon,
    val date: String,
    val days: Int,
    val isBirthday: Boolean = false,
    val isChineseCal:Boolean=false,
    val chineseDate:String?=null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The icon is written inline, without its class name
        icon.writeToParcel(parcel, flags)
        parcel.writeString(date)
        parcel.writeInt(days)
        // Booleans are written as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (isBirthday) 1 else 0)
        parcel.writeInt(if (isChineseCal) 1 else 0)
        // chineseDate may be null, and it is read back with a plain readString, so null survives
        // the round trip.
        parcel.writeString(chineseDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return HQ.a(-3281884935778684450L) + name + HQ.a(-3281885025972997666L) + icon + HQ.a(-3281885060332736034L) + date + HQ.a(-3281885094692474402L) + days + HQ.a(-3281885129052212770L) + isBirthday + HQ.a(-3281885189181754914L) + isChineseCal + HQ.a(-3281885257901231650L) + chineseDate + ")"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialDayData> {
            override fun createFromParcel(parcel: Parcel): SpecialDayData {
                // name and date are read with !!, so a null in either slot throws here.
                return SpecialDayData(
                    parcel.readString()!!,
                    CustomIcon.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()!=0,
                    parcel.readInt()!=0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SpecialDayData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
