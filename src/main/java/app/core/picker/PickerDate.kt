package app.core.picker

import java.util.Calendar

/** A day handed to a date picker: the day of calendar. */
class PickerDate(@JvmField val calendar: Calendar)
