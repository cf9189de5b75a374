/*
 * Runs a bottom-sheet editor for creating or changing an entry. onCreate copies the EditPanelData
 * from the "data" argument into flat fields. onViewCreated then inflates the panel, fills the
 * title, inserts the subclass's picker view, binds the icon, name and color adapters and gives
 * each button a listener object that holds this fragment. The panel's pager moves between two
 * items: updateButtons loads an icon's name and color and moves to item 1, and selectIcon records
 * a choice and returns to item 0. The remind and top buttons keep the icon color in their view
 * tag, and the tinting methods read it from there.
 */
package app.icon.edit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import app.billing2.VipManager
import app.card.EditPanelData
import app.livedata.ChangeObserver
import app.model.TimeSpan
import app.storage.StringArrayLiveData
import app.time.base.BottomDialogFragment
import app.ui.AnimatedClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.time.R
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserIconDataMapper
import com.torritor.time.edit.EditPanelViewPager
import material.util.mapLiveData
import unnamed.ActionClickListener
import unnamed.EntrySubmitListener
import unnamed.ToggleClickListener

abstract class BaseEditFragment : BottomDialogFragment() {

    /**
     * Receives save and delete requests. onAttach sets it when the host context implements
     * EditListener, and it is cleared in onDestroyView and onDetach, so every use must allow for
     * null.
     */
    @JvmField var listener: EditListener? = null
    @JvmField val iconAdapter = IconAdapter()

    @JvmField val nameAdapter = NameAdapter()
    @JvmField val colorAdapter = ColorAdapter()

    /**
     * Stays null when no "data" argument was given. It is read again in onViewCreated for the
     * name, icon and deletable flag, and isCancelBlocked compares the title against its name.
     */
    protected var editData: EditPanelData? = null
    @JvmField var selectedIcon: CustomIcon? = null
    /**
     * Stays -1 when no "data" argument is present.
     */
    @JvmField var editId: Int = -1

    @JvmField var isChineseCal: Boolean = false

    @JvmField var isBirthday: Boolean = false
    @JvmField var isEdit: Boolean = false

    @JvmField var topOn: Boolean = false
    @JvmField var remindOn: Boolean = true

    @JvmField var dayShowType: Int = 0

    /**
     * Only updateButtons reads this. When it is false, the delete-icon button stays hidden even
     * when deleteFocus is true.
     */
    @JvmField var deleteIconVisible = true
    @JvmField var isDirty = false


    /**
     * Only the title text counts as a change, so edits to the icon, picker or toggles never block
     * cancelling. For example, with a saved name "Trip" and a typed "Trip 2", the prompt opens and
     * the method returns true. "Keep" only closes the prompt, while "Discard" dismisses the sheet.
     * An unchanged title returns false.
     */
    override fun isCancelBlocked(): Boolean {
        val old = editData?.name ?: ""
        val new = requireView().findViewById<EditText>(R.id.text_input_title)?.text?.toString() ?: ""

        if (old == new) {
            return false
        }

        MaterialAlertDialogBuilder(requireContext(), R.style.AppAlertDialog).apply {
            setMessage(R.string.discard_dialog_msg)
            setPositiveButton(R.string.keep, null)

            setNegativeButton(R.string.discard) { _, _ ->
                dismiss()
            }
            show()
        }

        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement EditListener leaves the public field as it was, so the
        // field can also be assigned directly.
        if (context is EditListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every field falls back to a default when arguments or "data" are absent. A fresh entry
        // therefore starts with remind on, top off and display type 0.
        editData = arguments?.getParcelable("data")
        isChineseCal = editData?.isChineseCal ?: false
        isBirthday = editData?.isBirthday ?: false
        isEdit = editData?.isEdit ?: false
        editId = editData?.editId ?: -1

        remindOn = editData?.isRemind ?: true
        topOn = editData?.isTop ?: false

        dayShowType = editData?.dayShowType ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_edit_panel, container, false)
    }

    /** The view of this id in the sheet, or null before the view exists. */
    open fun findCachedView(id: Int): View? = view?.findViewById(id)

    abstract fun createPickerView(savedInstanceState: Bundle?): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val viewPager = view.findViewById<EditPanelViewPager>(R.id.view_pager)
        viewPager.setAdapter(ChildViewPagerAdapter(2))
        viewPager.setCurrentItem(0, false)
        val name = editData?.name ?: ""
        // A missing "period" argument falls back to Life. Any other value must match a TimeSpan
        // name for valueOf to accept it.
        val periodStr = arguments?.getString("period") ?: TimeSpan.Life.name
        val currentTimeSpan = TimeSpan.valueOf(periodStr)
        val icon = editData?.icon

        val titleTextView = view.findViewById<EditText?>(R.id.text_input_title)?.apply {
            setText(name)
            // Puts the cursor after the last character, so typing appends to the existing name.
            setSelection(name.length)
        }

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        val pickContainer = view.findViewById<FrameLayout>(R.id.pick_container)
        // The subclass receives the fragment arguments, not the saved state, so it can read the
        // same "data" parcel. The picker is centered, fills the width and takes its content
        // height.
        val inflate = createPickerView(arguments)
        pickContainer.addView(
            inflate,
            layoutParams
        )

        // User icons come from the "iconArr" string array in user storage and are mapped to icon
        // data. The mediator is observed with viewLifecycleOwner, so observation ends with the
        // view, and a new mediator is built each time the view is recreated.
        val userIcons = StringArrayLiveData(UserData.storage(), "iconArr", null).mapLiveData(UserIconDataMapper)

        MediatorLiveData<Any>().apply {

            addSource(userIcons, ChangeObserver(this))

            observe(viewLifecycleOwner, UserIconsObserver(this@BaseEditFragment, icon))

        }

        iconAdapter.listener = IconSelectionListener(this, currentTimeSpan)
        view.findViewById<RecyclerView>(R.id.icon_recycler_view)?.apply {
            adapter = iconAdapter
            scrollToPosition(iconAdapter.selectedPosition)
        }


        view.findViewById<ImageView>(R.id.img_btn_down)?.setOnClickListener(
            ToggleClickListener(0, this)
        )

        view.findViewById<FrameLayout>(R.id.btn_done)?.setOnClickListener(
            EntrySubmitListener(0, this, currentTimeSpan)
        )
        // The delete button shows only when the entry is deletable and is being edited. Without a
        // "data" argument, both flags are false and the button is hidden.
        val deletable = editData?.deletable ?: false

        val imgBtnRemind = view.findViewById<ImageView?>(R.id.img_btn_remind)
        val isVip = VipManager.instance.isVip()
        // Non-VIP users never see the remind button, although its tag, image and click listener
        // are still set below.
        imgBtnRemind?.visibility = if (isVip) View.VISIBLE else View.GONE
        // The tag must be set before updateRemindIcon runs. That method tints from the tag and
        // changes nothing when the tag is not an Int, as happens when there is no icon.
        imgBtnRemind?.tag = icon?.iconColor?.color
        updateRemindIcon(remindOn)
        imgBtnRemind?.setOnClickListener(AnimatedClickListener(ToggleClickListener(1, this), false))

        val imgBtnTop = view.findViewById<ImageView?>(R.id.img_btn_top)
        imgBtnTop?.tag = icon?.iconColor?.color
        updateTopIcon(topOn)
        imgBtnTop?.setOnClickListener(AnimatedClickListener(ToggleClickListener(2, this), false))

        val imgBtnDelete = view.findViewById<ImageView?>(R.id.img_btn_delete)
        imgBtnDelete?.visibility = if (deletable and isEdit) View.VISIBLE else View.GONE
        imgBtnDelete?.setOnClickListener(EntrySubmitListener(1, this, currentTimeSpan))

        val calendarBtn = view.findViewById<TextView>(R.id.btn_switch_calender)
        hideSwitchCalendar(arguments, calendarBtn)
        nameAdapter.onSelected = IconNameBinder(this)
        colorAdapter.onSelected = IconColorBinder(this)

        view.findViewById<RecyclerView>(R.id.icon_name_recycler_view).apply {
            adapter = nameAdapter
        }
        view.findViewById<RecyclerView>(R.id.icon_color_recycler_view).apply {
            adapter = colorAdapter
        }

        view.findViewById<MaterialButton>(R.id.btn_back)
            .setOnClickListener(ActionClickListener(0, this))
        view.findViewById<MaterialButton>(R.id.btn_create)
            .setOnClickListener(ActionClickListener(1, this))
        view.findViewById<MaterialButton>(R.id.btn_save)
            .setOnClickListener(ActionClickListener(2, this))
        view.findViewById<MaterialButton>(R.id.btn_delete_icon)
            .setOnClickListener(ActionClickListener(3, this))
    }

    /**
     * Styles a name or color chip from the color Int in its tag. A selected chip gets the filled
     * oval tinted with that color and white text. An unselected chip gets the plain oval with no
     * tint and dark gray text. A null view or null tag leaves the chip untouched.
     */
    fun setSelectedStyle(view: TextView?, selected: Boolean) {
        view ?: return
        val colorInt = view.tag as Int? ?: return

        val textColor = if (selected) {
            view.setBackgroundResource(R.drawable.view_sec_08_oval)
            view.backgroundTintList = ColorStateList.valueOf(colorInt)
            "#FFFFFF"
        } else {
            view.setBackgroundResource(R.drawable.view_sec_05_oval)
            view.backgroundTintList = null
            "#3C3C3C"
        }
        view.setTextColor(Color.parseColor(textColor))
    }

    abstract fun getLunarDate(): String?
    fun updateRemindIcon(remindOn: Boolean) {

        val imgBtnRemind = view?.findViewById<ImageView?>(R.id.img_btn_remind) ?: return

        val colorInt = imgBtnRemind.tag as Int? ?: return

        if (remindOn) {
            imgBtnRemind.setImageResource(R.drawable.text_selector)
            imgBtnRemind.imageTintList = ColorStateList.valueOf(colorInt)
        } else {
            imgBtnRemind.setImageResource(R.drawable.view_ter_icon)
            imgBtnRemind.imageTintList = null
        }
    }

    /**
     * Uses the same scheme as updateRemindIcon, with the top button's own pair of drawables.
     */
    fun updateTopIcon(topOn: Boolean) {

        val imgBtnTop = view?.findViewById<ImageView?>(R.id.img_btn_top) ?: return

        val colorInt = imgBtnTop.tag as Int? ?: return
        if (topOn) {
            imgBtnTop.setImageResource(R.drawable.text_selector2)
            imgBtnTop.imageTintList = ColorStateList.valueOf(colorInt)
        } else {
            imgBtnTop.setImageResource(R.drawable.view_ter_icon2)
            imgBtnTop.imageTintList = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    abstract fun hideSwitchCalendar(savedInstanceState: Bundle?, calendarBtn: TextView)


    abstract fun getTimeValue(): String?

    abstract fun getHourKey(): String?

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Animates the pager back to item 0 and stores the choice in selectedIcon. requireView throws
     * if the view is gone.
     */
    fun selectIcon(icon: CustomIcon?) {
        requireView().findViewById<EditPanelViewPager>(R.id.view_pager)
            .setCurrentItem(0, true)
        selectedIcon = icon
    }

    /**
     * Implemented by the host to receive results. onSave gets the period, name, chosen icon and
     * every form value, including editId -1 and isEdit false when the sheet was opened without
     * data.
     */
    interface EditListener {

        fun onDelete(fragment: DialogFragment, period: TimeSpan, editId: Int)

        fun onSave(
            period: TimeSpan,
            name: String?,
            icon: CustomIcon?,
            date: String?,
            hourKey: String?,
            isBirthday: Boolean,
            isChineseCal: Boolean,
            chineseDate: String?,
            isEdit: Boolean,
            editId: Int,
            remindOn: Boolean,
            topOn: Boolean,
            dayShowType: Int
        )
    }

    companion object {

        /**
         * Loads an icon into the second pager item: the name and color adapters select its values,
         * and the save button keeps the icon in its tag. With deleteFocus true, save shows and
         * create hides, and delete-icon appears only if deleteIconVisible is also true. With
         * deleteFocus false, only create shows. The pager then animates to item 1.
         */
        @JvmStatic
        fun updateButtons(
            target: BaseEditFragment,
            icon: CustomIcon,
            deleteFocus: Boolean
        ) {
            target.nameAdapter.selectName(icon.iconName, false)
            target.colorAdapter.selectColor(icon.iconColor, false)

            val saveFocus = target.requireView().findViewById<MaterialButton>(R.id.btn_save).apply {
                tag = icon
            }

            target.requireView().findViewById<MaterialButton>(R.id.btn_create).apply {
                visibility = if (deleteFocus) View.GONE else View.VISIBLE
            }

            saveFocus.apply {
                visibility = if (deleteFocus) View.VISIBLE else View.GONE
            }
            target.requireView().findViewById<MaterialButton>(R.id.btn_delete_icon).apply {
                visibility = if (deleteFocus and target.deleteIconVisible) View.VISIBLE else View.GONE
            }

            target.requireView()
                ?.findViewById<EditPanelViewPager>(R.id.view_pager)
                ?.setCurrentItem(1, true)
        }
    }
}
