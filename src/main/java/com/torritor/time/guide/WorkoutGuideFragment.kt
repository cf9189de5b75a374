/*
 * Creates a default workout Week entry for the current weekday and hour in the shared guide state.
 * It then binds a weekday picker and an hour picker, whose listeners update that entry. Done and
 * no workout both call saveUserData, and GuideActivity ends the guide when the state's result
 * event arrives.
 */
package com.torritor.time.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.guide.GuideViewModel
import app.model.Category
import app.model.datetime.WeekDate
import com.torritor.time.R
import com.torritor.time.data.user.UserWeekData
import com.torritor.time.databinding.FragmentWorkoutGuideBinding
import unnamed.PickerChangeListener
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The guide's last step: the weekday and hour of the workout become a Week entry; "no workout"
 * goes on without one. Either way the guide's choices are saved.
 */
class WorkoutGuideFragment : Fragment() {
    private val viewModel by activityViewModels<GuideViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWorkoutGuideBinding.inflate(inflater, container, false).apply {
            val now = WeekDate.now()
            val workout = UserWeekData(getString(R.string.guide_workout), now.toSlotKey(), now.toHourKey(), Category.FITNESS.toStyle())
            viewModel.pendingWeekData = workout
            // DayOfWeek runs from Monday to Sunday, so picker value 1 shows Monday and 7 shows
            // Sunday, in the device language.
            weekPicker.displayedValues = DayOfWeek.values().map { it.getDisplayName(TextStyle.FULL, Locale.getDefault()) }.toTypedArray()
            weekPicker.minValue = 1
            weekPicker.maxValue = 7
            weekPicker.value = now.day
            // The first argument tells the two listeners apart; both get the same entry and the
            // same WeekDate.
            weekPicker.setOnValueChangedListener(PickerChangeListener(0, this@WorkoutGuideFragment, now, workout))
            timePicker.displayedValues = resources.getStringArray(R.array.week_hours)
            // Values 0 to 23 need week_hours to hold at least 24 strings.
            timePicker.minValue = 0
            timePicker.maxValue = 23
            timePicker.value = now.hourOrDefault()
            timePicker.setOnValueChangedListener(PickerChangeListener(1, this@WorkoutGuideFragment, now, workout))
            imgBtnDone.setOnClickListener { viewModel.saveUserData() }
            btnNoWorkout.setOnClickListener {
                // The pending entry is cleared first, so the save runs without a Week entry.
                viewModel.pendingWeekData = null
                viewModel.saveUserData()
            }
        }.root

    companion object {
        /** The guide's state, which the week pickers' listener fills. */
        @JvmStatic
        fun getGuideState(fragment: WorkoutGuideFragment): GuideViewModel = fragment.viewModel
    }
}
