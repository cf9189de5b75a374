/*
 * Provides the shared bottom-sheet panel for creating or editing a clock item: a title field, a
 * value picker supplied by a subclass, icon choice, remind/top/delete buttons and a second pager
 * page for editing an icon's name and color. onCreate copies the ClockSettings argument into
 * mutable flags, and onViewCreated builds the views and attaches click listeners that receive this
 * fragment. Subclasses supply the picker and its value string through the abstract methods.
 * applyEditState moves the pager to page 1 and switchToEditViewPanel returns it to page 0. The
 * remind and top buttons keep the chosen icon color in their view tags, and the update methods
 * read it from there.
 */
package com.torritor.time.edit

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.time.click.ClickGuard
import app.main.time.data.ClockSettings
import app.main.time.editpanel.CardStyle
import app.main.time.editpanel.DeleteConfirmListener
import app.main.time.editpanel.EditPagerAdapter
import app.main.time.editpanel.IconAdapter
import app.main.time.editpanel.IconAdapterListener
import app.main.time.editpanel.IconColorAdapter
import app.main.time.editpanel.IconColorListener
import app.main.time.editpanel.IconNameAdapter
import app.main.time.editpanel.IconNameListener
import app.main.time.editpanel.IconObserver
import app.main.time.model.Period
import app.main.time.vip.VipManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.time.R
import com.torritor.time.base.BottomDialogFragment
import com.torritor.time.data.user.UserData
import unnamed.ActionClickListener
import unnamed.ButtonClickListener
import unnamed.DoneClickListener

/**
 * A subclass must return a picker from createPickerView whose state its own getCurrentValueString
 * can read back, because this class never inspects the picker.
 */
abstract class EditPanelDialogFragment : BottomDialogFragment() {

    /**
     * Set by switchToEditViewPanel when it returns to page 0; it becomes null when no icon is
     * passed.
     */
    var pendingItem: CardStyle? = null
    /**
     * Cleared in onDestroyView, so the fragment drops this reference once its view is gone.
     */
    var listener: Listener? = null
    var itemData: ClockSettings? = null
    var isNewRecord: Boolean = false
    var isDeleteAllowed = true
    var isRepeat: Boolean = false
    var isAllDay: Boolean = false
    var ringIndex: Int = -1
    var isRemindEnabled = true
    var isTopEnabled = false
    var extraFlag = 0
    var isModified = false
    /**
     * The adapters belong to the fragment rather than the view, and onViewCreated attaches them to
     * the newly inflated RecyclerViews each time.
     */
    val iconAdapter = IconAdapter()
    val iconNameAdapter = IconNameAdapter()
    val iconColorAdapter = IconColorAdapter()

    /**
     * Called from onViewCreated with the fragment arguments. The returned view is added to the
     * pick container at full width, wrapped in height and centered.
     */
    abstract fun createPickerView(bundle: Bundle?): View

    /**
     * Hands over the calendar switch button so the subclass decides its visibility; the three
     * dialogs shown here all hide it.
     */
    abstract fun hideSwitchCalendarButton(bundle: Bundle?, btnSwitchCal: TextView)

    abstract fun getDefaultValueString(): String?

    abstract fun getCurrentValueString(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each flag falls back to a fixed default when the argument is missing: remind on, ring
        // index -1, and every other flag false or 0.
        itemData = arguments?.getParcelable(ARG_DATA)
        isNewRecord = itemData?.isNewRecord ?: false
        isRepeat = itemData?.isRepeat ?: false
        isAllDay = itemData?.isAllDay ?: false
        ringIndex = itemData?.ringIndex ?: -1
        isRemindEnabled = itemData?.isRemindEnabled ?: true
        isTopEnabled = itemData?.isTopEnabled ?: false
        extraFlag = itemData?.extraFlag ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_panel_bottom_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // view pager
        requireView().findViewById<EditPanelViewPager>(R.id.view_pager).run {
            adapter = EditPagerAdapter(2)
            // Passing false opens the panel on page 0 without a scroll animation.
            setCurrentItem(0, false)
        }

        val name = itemData?.title ?: ""
        // A missing period argument selects Period.Life. The period is passed to the icon listener
        // and to both DoneClickListener instances.
        val period =
            arguments?.getString(ARG_PERIOD)?.let { Period.valueOf(it) } ?: Period.Life
        val selectedIcon = itemData?.cardStyle

        // title text input
        requireView().findViewById<EditText>(R.id.text_input_title).run {
            setText(name)
            setSelection(name.length)
        }

        // picker view
        requireView().findViewById<FrameLayout>(R.id.pick_container)
            .addView(createPickerView(arguments), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            })

        // 图标
        UserData.getIconData().observe(viewLifecycleOwner, IconObserver(this, selectedIcon))

        // The observer above is tied to viewLifecycleOwner, so icon updates stop when the view is
        // destroyed.
        iconAdapter.listener = IconAdapterListener(this, period)
        requireView().findViewById<RecyclerView>(R.id.icon_recycler_view).adapter = iconAdapter
        requireView().findViewById<RecyclerView>(R.id.icon_recycler_view)
            .scrollToPosition(iconAdapter.selectedPosition)

        // 底部操作按钮
        requireView().findViewById<ImageView>(R.id.img_btn_down)
            .setOnClickListener(ActionClickListener(0, this))
        requireView().findViewById<FrameLayout>(R.id.btn_done)
            .setOnClickListener(DoneClickListener(0, this, period))

        val canDelete = itemData?.canDelete ?: false

        // 提醒
        requireView().findViewById<ImageView>(R.id.img_btn_remind).apply {
            // The remind button is visible only when VipManager reports a purchase, but its tag
            // receives the icon color in either case.
            visibility = when (VipManager.isPurchased) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }.tag = selectedIcon?.colorStyle?.color
        // This call must come after the tag assignment, because updateRemindIcon changes nothing
        // while the tag is null.
        updateRemindIcon(isRemindEnabled)
        requireView().findViewById<ImageView>(R.id.img_btn_remind)
            .setOnClickListener(ClickGuard(ActionClickListener(1, this), false))

        // 置顶
        requireView().findViewById<ImageView>(R.id.img_btn_top).tag =
            selectedIcon?.colorStyle?.color
        // The same ordering applies as for remind: the tag is set first so updateTopIcon has a
        // color to apply.
        updateTopIcon(isTopEnabled)
        requireView().findViewById<ImageView>(R.id.img_btn_top)
            .setOnClickListener(ClickGuard(ActionClickListener(2, this), false))

        // 删除
        requireView().findViewById<ImageView>(R.id.img_btn_delete).apply {
            // The delete button shows only when the item data allows deletion and isAllDay is
            // true; missing item data counts as not deletable.
            visibility = if (canDelete && isAllDay) View.VISIBLE else View.GONE
        }.setOnClickListener(DoneClickListener(1, this, period))

        // 切换阴历/阳历按钮
        hideSwitchCalendarButton(arguments, requireView().findViewById(R.id.btn_switch_calender))

        // 图标编辑
        iconNameAdapter.listener = IconNameListener(this)
        iconColorAdapter.listener = IconColorListener(this)
        requireView().findViewById<RecyclerView>(R.id.icon_name_recycler_view)
            .adapter = iconNameAdapter
        requireView().findViewById<RecyclerView>(R.id.icon_color_recycler_view)
            .adapter = iconColorAdapter

        // 底部
        requireView().findViewById<MaterialButton>(R.id.btn_back)
            .setOnClickListener(ButtonClickListener(0, this))
        requireView().findViewById<MaterialButton>(R.id.btn_create)
            .setOnClickListener(ButtonClickListener(1, this))
        requireView().findViewById<MaterialButton>(R.id.btn_save)
            .setOnClickListener(ButtonClickListener(2, this))
        requireView().findViewById<MaterialButton>(R.id.btn_delete_icon)
            .setOnClickListener(ButtonClickListener(3, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    // Returns true when the title was changed and a discard confirmation is shown instead
    override fun allowsBackDismiss(): Boolean {
        // A null title counts as empty, so with no typed text this returns false without a prompt.
        // Only the positive button dismisses the panel; cancel leaves it open.
        if (itemData?.title ?: "" != requireView().findViewById<EditText>(R.id.text_input_title).text.toString()) {
            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).apply {
                setMessage(R.string.ignore_changes)
                setNegativeButton(R.string.cancel, null)
                setPositiveButton(R.string.ignore) { _, _ ->
                    dismiss()
                }
                show()
            }
            return true
        }
        return false
    }

    /**
     * Implemented by the host. onItemSaved delivers the whole edited state in one call, including
     * the flags copied in onCreate.
     */
    interface Listener {
        fun onPeriodPicked(period: Period, to: Int)
        fun onItemSaved(
            period: Period,
            name: String,
            selectedIcon: CardStyle,
            value: String,
            isRepeat: Boolean,
            isAllDay: Boolean,
            description: String,
            isRemindEnabled: Boolean,
            ringIndex: Int,
            isTopEnabled: Boolean,
            isSaveAll: Boolean,
            extraFlag: Int,
        )
    }

    /**
     * Fills the icon editor page from the given icon and stores the icon in the save button's tag.
     * With isAllDay true, save replaces create, and delete shows too if isDeleteAllowed is set.
     * With isAllDay false, only create shows.
     */
    fun applyEditState(icon: CardStyle, isAllDay: Boolean) {
        // 显示对应的图标名称
        iconNameAdapter.select(icon.timeSpec, false)
        // 显示图标的主题色
        iconColorAdapter.select(icon.colorStyle, false)

        // 保存icon对象
        requireView().findViewById<MaterialButton>(R.id.btn_save).tag = icon

        // 有些按钮需要再创建时才显示
        requireView().findViewById<MaterialButton>(R.id.btn_create).visibility =
            if (isAllDay) View.GONE else View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btn_save).visibility =
            if (isAllDay) View.VISIBLE else View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_delete_icon).visibility = if (isAllDay) {
            if (this.isDeleteAllowed) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }

        requireView().findViewById<EditPanelViewPager>(R.id.view_pager).setCurrentItem(1, true)
    }

    fun switchToEditViewPanel(icon: CardStyle? = null) {
        requireView().findViewById<EditPanelViewPager>(R.id.view_pager).setCurrentItem(0, true)
        // The icon is stored after the page change starts; calling with no argument clears any
        // earlier pending icon.
        pendingItem = icon
    }

    /**
     * Returns quietly when there is no view or the button tag holds no color. Active shows the on
     * drawable tinted with the tag color; inactive shows the off drawable and clears the tint.
     */
    fun updateRemindIcon(isActive: Boolean) {
        (view?.findViewById<ImageView>(R.id.img_btn_remind) ?: return).let {
            (it.tag as Int?)?.let { color ->
                if (isActive) {
                    it.setImageResource(R.drawable.ic_remind_on)
                    it.imageTintList = ColorStateList.valueOf(color)
                } else {
                    it.setImageResource(R.drawable.ic_remind_off)
                    it.imageTintList = null
                }

            }
        }
    }

    /**
     * Mirrors updateRemindIcon for the top button, with the same quiet return when the view or the
     * tag color is missing.
     */
    fun updateTopIcon(isActive: Boolean) {
        (view?.findViewById<ImageView>(R.id.img_btn_top) ?: return).let {
            (it.tag as Int?)?.let { color ->
                if (isActive) {
                    it.setImageResource(R.drawable.ic_top_on)
                    it.imageTintList = ColorStateList.valueOf(color)
                } else {
                    it.setImageResource(R.drawable.ic_top_off)
                    it.imageTintList = null
                }
            }
        }
    }

    /**
     * Expects the view tag to hold an Int color and ignores a null view or tag. A selected view
     * gets bg_tag tinted with that color and white text. An unselected view gets bg_tag_todo, no
     * tint and dark gray text.
     */
    fun applyTagStyle(v: TextView?, selected: Boolean) {
        if (v != null && v.tag != null) {
            val bgTint = v.tag as Int
            val textColor: String
            if (selected) {
                v.setBackgroundResource(R.drawable.bg_tag)
                v.backgroundTintList = ColorStateList.valueOf(bgTint)
                textColor = "#FFFFFF"
            } else {
                v.setBackgroundResource(R.drawable.bg_tag_todo)
                v.backgroundTintList = null
                textColor = "#3C3C3C"
            }
            v.setTextColor(Color.parseColor(textColor))
        }
    }

    /**
     * DeleteConfirmListener handles the positive button; cancel only closes the alert.
     */
    fun showConfirmDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.SimpleAlertDialogTheme).apply {
            setTitle(getString(R.string.delete_icon))
            setMessage("\uD83D\uDC51\uD83D\uDC51\uD83D\uDC51")
            setPositiveButton(getString(R.string.delete), DeleteConfirmListener(this@EditPanelDialogFragment))
            setNegativeButton(getString(R.string.cancel), null)
            show()
        }
    }

    companion object {
        /**
         * ARG_DATA holds the ClockSettings parcelable read by onCreate and by each subclass's
         * createPickerView, and ARG_PERIOD holds the Period name as a string.
         */
        const val ARG_DATA = "data"
        const val ARG_PERIOD = "period"
    }
}
