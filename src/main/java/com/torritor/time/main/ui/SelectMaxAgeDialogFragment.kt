/*
 * A dialog for choosing a maximum age with a number picker. The picker shows the labels from
 * max_ages and reports the integer at the same position in max_age_numbers, so the two arrays are
 * matched by index. The initial choice comes from the "max_age" argument, defaulting to 85. OK
 * passes the chosen number to onAgeSelected and then dismisses the dialog.
 */
package com.torritor.time.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torritor.time.R
import com.torritor.time.base.BaseDialogFragment

import kotlinx.android.synthetic.main.dialog_select_max_age.*

class SelectMaxAgeDialogFragment : BaseDialogFragment() {

    // Held only in this instance field, so the caller must set it on the instance that is actually
    // shown.
    var onAgeSelected: ((maxAge: Int) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog's window exists, and lightens the background dim to
        // 0.1.
        dialog?.window?.run {
            attributes = attributes?.apply {
                dimAmount = .1f
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_select_max_age, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val maxAge = arguments?.getInt("max_age", 85) ?: 85
        val ages = resources.getStringArray(R.array.max_ages)
        val values = resources.getIntArray(R.array.max_age_numbers)

        age_picker.displayedValues = ages
        age_picker.minValue = 0
        age_picker.maxValue = ages.size - 1
        // Picker positions index both arrays. indexOf gives -1 when maxAge is not among the
        // numbers.
        age_picker.value = values.indexOf(maxAge)

        btn_ok.setOnClickListener {
            // The picker value is a position from 0 to size-1, mapped back to its age through
            // values.
            onAgeSelected?.invoke(values[age_picker.value])
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme)
    }

    companion object

}
