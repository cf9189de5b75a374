/*
 * Shows a number picker of age labels and hands the matching age number back to the host activity.
 * Labels come from max_ages and numbers from max_age_numbers, matched by position, and the picker
 * works on that position. The starting choice is the max_age argument, or 85 when it is absent.
 * The listener is taken from the context on attach and dropped on detach, so OK reports only while
 * attached and only when the activity implements OnAgeSelectedListener.
 */
package app.clock.week

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torritor.time.R
import app.time.base.BaseDialogFragment
import com.torritor.time.databinding.ViewSelectMaxAgeBinding

class AgePickerDialog : BaseDialogFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ViewSelectMaxAgeBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ViewSelectMaxAgeBinding.bind(view)
        val age = arguments?.getInt("max_age", 85) ?: 85
        val values = resources.getStringArray(R.array.max_ages)
        val ages = resources.getIntArray(R.array.max_age_numbers)
        binding.agePicker.displayedValues = values
        binding.agePicker.minValue = 0
        binding.agePicker.maxValue = values.size - 1
        // indexOf gives -1 when the age is not in max_age_numbers.
        binding.agePicker.value = ages.indexOf(age)
        binding.btnOk.setOnClickListener {
            val newAge = ages[binding.agePicker.value]
            listener?.onAgeSelected(newAge)
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnAgeSelectedListener) {
            listener = context
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.apply {
            dimAmount = 0.1f
        }
        // Writing the attributes back is what makes the window apply the new dim amount; changing
        // the object alone does not.
        dialog?.window?.attributes = dialog?.window?.attributes
    }

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SDAlertDialogFadeAnim)
    }
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnAgeSelectedListener {
        fun onAgeSelected(maxAge: Int)
    }

    private var listener: OnAgeSelectedListener? = null
}
