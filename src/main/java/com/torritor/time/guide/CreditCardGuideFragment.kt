/*
 * Puts a default credit-card Month entry, due today, into the shared guide state as soon as the
 * view is built. The day picker can change it, and next goes on to the workout step; the no-card
 * button clears the entry before going on.
 */
package com.torritor.time.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.guide.GuideViewModel
import app.guide.MonthPickerListener
import app.model.Category
import com.torritor.time.R
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.databinding.FragmentCreditCardGuideBinding
import java.time.MonthDay

/**
 * The guide's credit-card step: the day of the month the card is due becomes a Month entry; "no
 * credit card" goes on without one.
 */
class CreditCardGuideFragment : Fragment() {
    /**
     * This is a Lazy, not a delegate, so the code below reaches the state through value.
     */
    @JvmField
    val viewModel = activityViewModels<GuideViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCreditCardGuideBinding.inflate(inflater, container, false).apply {
            val day = MonthDay.now().dayOfMonth
            val card = UserMonthData(getString(R.string.guide_credit_card), "$day", Category.WALLET.toStyle())
            viewModel.value.monthData = card
            // NumberPicker needs at least 31 display strings for the range 1 to 31.
            dayPicker.displayedValues = resources.getStringArray(R.array.month_days)
            dayPicker.minValue = 1
            dayPicker.maxValue = 31
            dayPicker.value = day
            // The listener gets the same card object that was put into the state.
            dayPicker.setOnValueChangedListener(MonthPickerListener(this@CreditCardGuideFragment, card))
            imgBtnNext.setOnClickListener { next() }
            btnNoCreditCard.setOnClickListener {
                viewModel.value.monthData = null
                next()
            }
        }.root

    private fun next() = NavHostFragment.findNavController(this).navigate(R.id.action_creditCardGuide_to_workoutGuide)
}
