/*
 * Builds the birthday Life entry from the date picker when the user taps next, and stores it in
 * the shared guide state. If the user asks, it requests calendar permission to add the date, then
 * moves to the credit-card step. The lunar box only switches the picker's display until next is
 * tapped; at that point it decides whether the lunar date is kept.
 */
package com.torritor.time.guide

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.guide.CalendarInserter
import app.guide.GuideViewModel
import app.guide.NoOpConsumer
import app.icon.edit.CustomIcon
import com.torritor.picker.DatePickerView
import com.torritor.time.R
import com.torritor.time.data.user.UserLifeData
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import lunar.CalendarDate.Companion.LUNAR_DAY
import lunar.CalendarDate.Companion.LUNAR_MONTH
import lunar.CalendarDate.Companion.LUNAR_YEAR
import java.util.Calendar
import kotlin.math.abs

/**
 * The guide's birthday step: the day becomes the Life entry marked as the birthday, kept in the
 * lunar calendar if the user says so, and goes into the device calendar if asked.
 */
class BirthdayGuideFragment : Fragment(R.layout.fragment_birthday_guide) {
    /**
     * Scoped to the activity, so the later steps and the final save see lifeData.
     */
    private val viewModel by activityViewModels<GuideViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val picker = view.findViewById<DatePickerView>(R.id.date_picker)
        val lunarBox = view.findViewById<CheckBox>(R.id.btn_switch_calender)
        lunarBox.setOnCheckedChangeListener { _, lunar ->
            if (lunar) picker.switchToLunar() else picker.switchToGregorian(false, false)
        }
        view.findViewById<View>(R.id.img_btn_next).setOnClickListener {
            val day = picker.calendarData.calendar
            val lunar = lunarBox.isChecked
            // Calendar months count from 0, so March (2) is written as 3.
            val month = day.get(Calendar.MONTH) + 1
            // The sign is dropped, so -4 is written as 4.
            val lunarMonth = abs(day.get(LUNAR_MONTH))
            // Dates are unpadded, as in 2000-3-7; with the lunar box unchecked, the lunar date is
            // null and lunar is 0.
            viewModel.lifeData = UserLifeData(
                getString(R.string.guide_birthday),
                "${day.get(Calendar.YEAR)}-$month-${day.get(Calendar.DATE)}",
                CustomIcon.birthday(),
                "${day.get(LUNAR_YEAR)}-$lunarMonth-${day.get(LUNAR_DAY)}".takeIf { lunar },
                if (lunar) 1 else 0,
                birthday = 1,
            )
            // The permission request runs on its own; the navigation below does not wait for it,
            // and a denial adds nothing.
            if (view.findViewById<CheckBox>(R.id.cb_add_calendar).isChecked) {
                AndPermission.with(this).runtime().permission(*Permission.Group.CALENDAR)
                    .onGranted(CalendarInserter(this, "$month-${day.get(Calendar.DATE)}", lunar, "$lunarMonth-${day.get(LUNAR_DAY)}"))
                    .onDenied(NoOpConsumer.instance)
                    .start()
            }
            NavHostFragment.findNavController(this).navigate(R.id.action_birthdayGuide_to_creditCardGuide)
        }
    }
}
