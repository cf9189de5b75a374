/*
 * Supplies an hour picker and a minute picker for the edit sheet. createPickerView seeds both from
 * the date in the "data" parcel, or from the current time when parsing yields null. Each picker
 * value is an index into its string array. getTimeValue turns the two indices back into a
 * TimeOfDay string. This editor has no lunar date or hour key and always hides the calendar
 * switch.
 */
package app.icon.edit

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.card.EditPanelData
import app.model.datetime.TimeOfDay
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.torritor.time.R

class TimePickerFragment : BaseEditFragment() {

    private var hourPicker: NumberPickerView? = null
    private var minutePicker: NumberPickerView? = null

    /**
     * BaseEditFragment passes the fragment arguments here, despite the parameter name.
     */
    override fun createPickerView(savedInstanceState: Bundle?): View {

        val data = savedInstanceState?.getParcelable<EditPanelData>("data")
        val date = data?.date
        val time = TimeOfDay.parse(date) ?: TimeOfDay.now()


        val linearLayout = layoutInflater.inflate(R.layout.view_two_number_picker, null) as LinearLayout
        val hour = linearLayout.findViewById<NumberPickerView>(R.id.picker_one)
        val minute = linearLayout.findViewById<NumberPickerView>(R.id.picker_two)

        hour.run {
            val hourArr = this@TimePickerFragment.resources.getStringArray(R.array.hours)
            displayedValues = hourArr
            minValue = 0
            maxValue = hourArr.size - 1
            // The hour is used directly as the index into the hours array.
            value = time.hour
            hourPicker = this
        }

        // The minute index rounds down. For 07:38, the index is 38 / 5 = 7, which getTimeValue
        // reads back as minute 35.
        minute.run {
            val minuteArr = this@TimePickerFragment.resources.getStringArray(R.array.minutes)
            displayedValues = minuteArr
            minValue = 0
            maxValue = minuteArr.size - 1
            // minutes are picked in steps of five
            value = time.minute / 5
            minutePicker = this
        }
        return linearLayout

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLunarDate(): String? {
        return null
    }

    override fun getTimeValue(): String {
        // Multiplies the minute index back by five, so hour 14 with index 7 becomes TimeOfDay(14,
        // 35). If either picker is null, the current time is returned instead.
        return hourPicker?.value?.let { hourValue ->
            minutePicker?.value?.let { minuteValue ->
                TimeOfDay(hourValue, minuteValue * 5)
            }
        }?.toString() ?: TimeOfDay.now().toString()
    }

    override fun getHourKey(): String? {
        return null
    }

    override fun hideSwitchCalendar(savedInstanceState: Bundle?, calendarBtn: TextView) {
        calendarBtn.visibility = View.GONE
    }
}
