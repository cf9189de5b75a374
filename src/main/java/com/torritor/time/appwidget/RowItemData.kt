/*
 * Parcelable row that the widget configure activities build for each selectable entry.
 */
package com.torritor.time.appwidget

import android.os.Parcelable
import app.icon.edit.CustomIcon
import kotlinx.parcelize.Parcelize

@Parcelize
data class RowItemData(
    val icon: CustomIcon,
    val name: String,
    val date: String,
    val day: String,
) : Parcelable
