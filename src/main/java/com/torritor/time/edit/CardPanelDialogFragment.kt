/*
 * Shows one saved card in a dialog panel, built from two fragment arguments: "period", the name of
 * a Period constant, and "data", a ClockState. onViewCreated fills the texts, icons and colours
 * and wires the buttons; the calendar, share and close buttons go through ActionClickListener to
 * the companion functions, which read the same arguments again. The calendar path checks VIP
 * status and asks for calendar permission; addToCalendar works out the event window and passes it
 * to insertCalendarEvent, which writes the event and reminder rows. The dayOption field holds the
 * current day display mode, and each tap on the day area moves it on.
 */
package com.torritor.time.edit

import android.content.ContentValues
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.core.content.contentValuesOf
import androidx.core.view.drawToBitmap
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.time.R
import com.torritor.time.base.DiscreteDialogFragment
import com.timeapp.common.prefs.AppPrefs
import com.timeapp.core.card.CardStyle
import com.timeapp.core.card.DeniedAction
import com.timeapp.core.card.GrantedAction
import com.timeapp.core.card.PermissionClickListener
import com.timeapp.core.display.ClockState
import com.timeapp.core.display.DateInfo
import com.timeapp.core.display.DayCountInfo
import com.timeapp.core.display.DayTimeInfo
import com.timeapp.core.display.MonthDayInfo
import com.timeapp.core.display.WeekTimeInfo
import com.timeapp.core.model.Period
import com.timeapp.core.model.date.DatePreset
import com.timeapp.core.model.date.DayTime
import com.timeapp.core.model.date.MonthDay
import com.timeapp.core.model.date.TimePreset
import com.timeapp.core.model.date.WeekTime
import com.timeapp.core.purchase.PurchaseManager
import com.timeapp.core.util.toMillis
import com.timeapp.core.widget.ClickGuard
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Without the "data" argument the panel still opens with the default style, but its texts stay
 * empty.
 */
class CardPanelDialogFragment : DiscreteDialogFragment() {

    /**
     * Gets the card's list position when the edit button is tapped; the dialog dismisses itself
     * right after the call.
     */
    interface OnEditListener {
        fun onEdit(position: Int)
    }

    /**
     * Set by the host; if it stays null, the edit button only dismisses the dialog.
     */
    var onEditListener: OnEditListener? = null

    /**
     * Mode 0 shows prefix, amount and unit; modes 1, 2 and 3 show only the amount, from
     * amountPlain, amountMonth and amountWeek. It is seeded from ClockState.option in
     * onViewCreated.
     */
    private var dayOption = 0

    companion object {
        /**
         * Only VIP users reach the runtime request for the calendar permission group, whose
         * outcomes go to GrantedAction and DeniedAction. Everyone else gets a dialog whose upgrade
         * button is handled by PermissionClickListener and whose confirm button only closes it.
         */
        fun requestCalendarPermission(fragment: CardPanelDialogFragment) {
            if (PurchaseManager.isVip()) {
                AndPermission.with(fragment).runtime()
                    .permission(Permission.Group.CALENDAR)
                    .onGranted(GrantedAction(fragment))
                    .onDenied(DeniedAction)
                    .start()
            } else {
                MaterialAlertDialogBuilder(fragment.requireContext(), R.style.LightMaterialAlertDialog).apply {
                    setTitle(fragment.getString(R.string.title_add_to_calendar))
                    setMessage("👑👑👑")
                    setPositiveButton(fragment.getString(R.string.text_upgrade), PermissionClickListener(fragment))
                    setNegativeButton(R.string.action_confirm, null)
                    show()
                }
            }
        }

        // 添加日历
        fun addToCalendar(fragment: CardPanelDialogFragment) {
            // A period string that names no Period constant makes valueOf throw
            // IllegalArgumentException; a missing one falls back to Life.
            val period = Period.valueOf(
                fragment.arguments?.getString("period") ?: Period.Life.name
            )
            // With no card data, or when any branch below fails to parse its date string, the
            // function returns with no insert and no dialog.
            val data = fragment.arguments?.getParcelable<ClockState>("data") ?: return
            val calUri = CalendarContract.Calendars.CONTENT_URI

            // Stays -1 when the query gives no rows or null, and insertCalendarEvent then returns
            // early; otherwise the id of the first calendar row is used.
            var calId = -1
            fragment.requireContext().contentResolver.query(calUri, null, null, null, null)
                ?.use { cursor ->
                    cursor.run {
                        if (count > 0) {
                            moveToFirst()
                            calId = getInt(getColumnIndex(CalendarContract.Calendars._ID))
                        }
                    }
                }

            val start: Long
            val end: Long
            val remindStr: String

            // Date-based periods span from a set daytime hour to 23:59 on their day. The recurring
            // Week and Day times move to their next occurrence once past, and last two hours and
            // twenty minutes.
            when (period) {
                Period.Life -> {
                    val date = DatePreset.parse(data.dateStr)?.toDate() ?: return
                    start = date.atTime(11, 0).toMillis()
                    end = date.atTime(23, 59).toMillis()
                    remindStr = DateTimeFormatter.ofPattern("yyyy.MM.dd").format(date)
                }
                Period.Date -> {
                    val date = TimePreset.parse(data.dateStr, data.lunar, data.extra) ?: return
                    start = date.atTime(11, 30).toMillis()
                    end = date.atTime(23, 59).toMillis()
                    remindStr = DateTimeFormatter.ofPattern("yyyy.MM.dd").format(date)
                }
                Period.Month -> {
                    var date = MonthDay.parse(data.dateStr)?.toDate() ?: return
                    // If the parsed day is earlier than today it moves a year on; a day that
                    // resolved to 3 January, seen on 10 March, becomes 3 January of the next year.
                    if (date.isBefore(LocalDate.now())) {
                        date = date.plusYears(1)
                    }
                    start = date.atTime(12, 0).toMillis()
                    end = date.atTime(23, 59).toMillis()
                    remindStr = DateTimeFormatter.ofPattern("yyyy.MM.dd").format(date)
                }
                Period.Week -> {
                    var date = WeekTime.parse(data.dateStr)?.toDateTime() ?: return
                    // A weekly time already past moves one week on; Monday 09:00 seen on Monday at
                    // 10:00 becomes the next Monday 09:00, ending at 11:00.
                    if (date.isBefore(LocalDateTime.now())) {
                        date = date.plusWeeks(1)
                    }
                    start = date.toMillis()
                    end = date.plusHours(2).toMillis()
                    remindStr = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss").format(date)
                }
                Period.Day -> {
                    var date = DayTime.parse(data.dateStr)?.toDateTime() ?: return
                    // A daily time earlier than now lands tomorrow; 08:00 seen at 09:00 becomes
                    // 08:00 the next day, ending 08:20.
                    if (date.isBefore(LocalDateTime.now())) {
                        date = date.plusDays(1)
                    }
                    start = date.toMillis()
                    end = date.plusMinutes(20).toMillis()
                    remindStr = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss").format(date)
                }
            }

            // remindStr only appears in the success dialog; the stored reminder itself is set at
            // the event start.
            fragment.insertCalendarEvent(calId, data.title, start, end, remindStr)
        }

        /**
         * Saves the card as a PNG under filesDir/images and opens the system share chooser for it.
         * The file is named after the card title, or today's formatted date when there is none,
         * with '/' turned into '_' so the name stays a single path segment; a later share with the
         * same name overwrites the file.
         */
        fun shareCard(fragment: CardPanelDialogFragment) {
            val data = fragment.arguments?.getParcelable<ClockState>("data")
            var name = data?.title
            if (name == null) {
                val format = DateFormat.getDateInstance()
                val now = Date()
                name = format.format(now)
            }
            val imagesFile = File(fragment.requireContext().filesDir, "images")
            val cardView = fragment.requireView().findViewById<CardView>(R.id.card_view)
            val savePath = name!!.replace("/", "_") + ".png"
            // The directory has to exist before the stream opens, because FileOutputStream throws
            // when the parent folder is missing.
            if (!imagesFile.exists()) {
                imagesFile.mkdirs()
            }
            val imageFile = File(imagesFile, savePath)
            val fos = FileOutputStream(imageFile)
            // Captures the laid-out card at its current pixel size; drawToBitmap throws if the
            // view has not been laid out.
            val bitmap = cardView.drawToBitmap()
            val vip = AppPrefs.prefs().getBoolean("no_watermark_switch", false)
            // The watermark is left out only when the user is VIP and the no_watermark_switch
            // preference is on; either one alone keeps it.
            val noWatermark = PurchaseManager.isVip() && vip
            val watermark = if (!noWatermark) {
                BitmapFactory.decodeResource(fragment.resources, R.drawable.ic_watermark)
            } else null

            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            val density = Resources.getSystem().displayMetrics.density
            // The 20dp of padding is split evenly, so the card sits 10dp in from each edge on
            // white; at density 3 that means 60px extra per axis and the card drawn at (30, 30).
            val paddingX = (20 * density).toInt()
            val paddingY = (20 * density).toInt()
            val shareBitmap = Bitmap.createBitmap(
                bitmap.width + paddingX, bitmap.height + paddingY,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(shareBitmap)

            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, paddingX / 2f, paddingY / 2f, paint)
            // The watermark is placed 15dp right and 14dp down from the card's top-left corner,
            // and the download caption is drawn below it in white text 9dp high.
            if (watermark != null) {
                val markPadding = 15 * density
                canvas.drawBitmap(
                    watermark,
                    paddingX / 2f + markPadding,
                    paddingY / 2f + 14 * density,
                    paint
                )
                paint.color = Color.WHITE
                paint.textSize = 9 * density
                canvas.drawText(
                    fragment.getString(R.string.mark_download),
                    paddingX / 2f + 12 * density,
                    paddingX / 2f + 48 * density + 9 * density,
                    paint
                )
            }
            // The bitmaps are recycled only after compress has written every pixel to the stream;
            // the stream is then flushed and closed before the URI is built.
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            watermark?.recycle()
            bitmap.recycle()
            shareBitmap.recycle()
            fos.flush()
            fos.close()

            // getUriForFile throws IllegalArgumentException if no provider matches this authority
            // or if the file lies outside that provider's configured paths.
            val uri: Uri = FileProvider.getUriForFile(
                fragment.requireContext(),
                "com.example.time.fileprovider",
                imageFile
            )
            // A SEND intent carries the image URI as EXTRA_STREAM with a PNG type and is wrapped
            // in a chooser titled with the share label.
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.type = "image/png"
            val chooser = Intent.createChooser(share, fragment.resources.getText(R.string.menu_share))
            fragment.startActivity(chooser)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout has to contain every id looked up in onViewCreated, shareCard, getTopView and
        // getBottomView.
        return inflater.inflate(R.layout.fragment_card_panel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val period = Period.valueOf(
            arguments?.getString("period") ?: Period.Life.name
        )

        val arg = arguments?.getParcelable<ClockState>("data")
        val style = arg?.style ?: CardStyle.default()

        requireView().findViewById<CardView>(R.id.card_view)
            .setCardBackgroundColor(style.colorScheme.background)

        val date = arg?.dateStr
        val lunar = arg?.lunar ?: false
        val extra = arg?.extra

        // Null when the card has no date string; every later use is null-safe, so the texts fed
        // from it stay empty.
        val displayText = date?.let {
            when (period) {
                Period.Date -> DateInfo(date, lunar, extra)
                Period.Month -> MonthDayInfo(date)
                Period.Life -> DayCountInfo(date, style)
                Period.Week -> WeekTimeInfo(date)
                Period.Day -> DayTimeInfo(date)
            }
        }

        // Modes 1 to 3 hide the prefix and unit and show an alternative amount at 40dp. Any other
        // value restores all three texts and sizes the amount at 90dp when a unit exists, 60dp
        // when the unit is empty.
        class DayTextUpdater {
            fun updateDay(dayOption: Int) {
                val view = requireView()
                if (dayOption == 1 || dayOption == 2 || dayOption == 3) {
                    view.findViewById<TextView>(R.id.text_day_prefix).visibility = View.GONE
                    view.findViewById<TextView>(R.id.text_day_unit).visibility = View.GONE
                    view.findViewById<TextView>(R.id.text_day_amount).apply {
                        text = when(dayOption) {
                            1 -> displayText?.amountPlain(requireContext())
                            2 -> displayText?.amountMonth(requireContext())
                            else -> displayText?.amountWeek(requireContext())
                        }
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f)
                    }
                } else {
                    view.findViewById<TextView>(R.id.text_day_prefix).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.text_day_unit).visibility = View.VISIBLE

                    view.findViewById<TextView>(R.id.text_day_prefix).apply {
                        text = displayText?.prefix(requireContext())
                    }
                    view.findViewById<TextView>(R.id.text_day_amount).apply {
                        text = displayText?.amount(requireContext())
                    }
                    val unit = displayText?.unit(requireContext())
                    if (TextUtils.isEmpty(unit)) {
                        view.findViewById<TextView>(R.id.text_day_amount)
                            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60f)
                    } else {
                        view.findViewById<TextView>(R.id.text_day_amount)
                            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 90f)
                    }
                    view.findViewById<TextView>(R.id.text_day_unit).text = unit
                }
            }
        }

        // Next display option for the current period, 0 when the cycle restarts
        class DayOptionProvider {
            /**
             * Life cycles 0→1→2→3→0, Date 0→2→3→0, Month 0→3→0, and Week and Day stay at 0. A
             * stored option outside a period's cycle, such as 1 for Date, returns to 0 on the next
             * tap.
             */
            fun provide() = when(period) {
                Period.Life -> when(dayOption) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
                Period.Date -> when(dayOption) {
                    0 -> 2
                    2 -> 3
                    else -> 0
                }
                Period.Month -> when(dayOption) {
                    0 -> 3
                    else -> 0
                }
                else -> 0
            }
        }

        val dayTextUpdater = DayTextUpdater()
        val dayOptionProvider = DayOptionProvider()

        // The saved mode is applied once before any tap, so the panel opens as the card was left.
        dayOption = arg?.option ?: 0
        dayTextUpdater.updateDay(dayOption)

        requireView().findViewById<LinearLayout>(R.id.day_layout).setOnClickListener {
            val option = dayOptionProvider.provide()
            // Redraws only when the mode actually changes, so taps on Week or Day cards do
            // nothing.
            if (dayOption != option) {
                dayOption = option
                dayTextUpdater.updateDay(dayOption)
            }
        }
        requireView().findViewById<TextView>(R.id.text_name).text = arg?.title
        requireView().findViewById<TextView>(R.id.text_date).apply {
            text = displayText?.formatDate(requireContext(), lunar, extra)
        }

        // Only Life cards with a birthday style show an age: the day count divided by 365.25, so
        // 3653 days gives about 10.0, formatted by the string resource.
        if (period == Period.Life && style.isBirthday()) {
            requireView().findViewById<TextView>(R.id.text_years_old).apply {
                visibility = View.VISIBLE
                val day = displayText?.count() ?: 0
                text = this@CardPanelDialogFragment.resources.getString(R.string.text_old_years, day / 365.25f)
            }
        } else {
            requireView().findViewById<TextView>(R.id.text_years_old).visibility = View.GONE
        }
        // The same style icon fills all four icon slots.
        requireView().findViewById<ImageView>(R.id.icon1).setImageResource(style.iconStyle.iconRes)
        requireView().findViewById<ImageView>(R.id.icon2).setImageResource(style.iconStyle.iconRes)
        requireView().findViewById<ImageView>(R.id.icon3).setImageResource(style.iconStyle.iconRes)
        requireView().findViewById<ImageView>(R.id.icon4).setImageResource(style.iconStyle.iconRes)

        // -1 when there is no card data, and it is passed to onEdit unchanged.
        val position = arg?.position ?: -1
        // Edit and share go through ClickGuard, while the calendar and close buttons are attached
        // directly.
        requireView().findViewById<ImageView>(R.id.img_btn_edit).setOnClickListener(ClickGuard(View.OnClickListener {
            onEditListener?.onEdit(position)
            dismiss()
        }))

        // This only controls whether the calendar row is visible; the VIP check still happens on
        // tap in requestCalendarPermission.
        requireView().findViewById<LinearLayout>(R.id.calendar_button_layout)
            .visibility = if (PurchaseManager.hasCalendarFeature()) View.VISIBLE else View.GONE

        requireView().findViewById<ImageView>(R.id.img_btn_calendar)
            .setOnClickListener(ActionClickListener(0, this))
        requireView().findViewById<ImageView>(R.id.img_btn_share)
            .setOnClickListener(ClickGuard(ActionClickListener(1, this)))
        requireView().findViewById<ImageView>(R.id.img_btn_down)
            .setOnClickListener(ActionClickListener(2, this))
    }

    /**
     * Both view lookups return null before the view exists or when the layout lacks the id.
     */
    override fun getTopView(): View? {
        return view?.findViewById(R.id.top_view)
    }

    override fun getBottomView(): View? {
        return view?.findViewById(R.id.bottom_view)
    }

    /**
     * Writes the event in the device's default time zone, then adds an alert reminder tied to the
     * new event id. The success dialog appears only when the reminder insert returns a URI; a
     * calId of -1 stops right after the log line.
     */
    fun insertCalendarEvent(calId: Int, title: String?, start: Long, end: Long, remindStr: String?) {
        Timber.d("insertCalendarEvent calId = $calId title = $title remindStr = $remindStr")
        if (calId == -1) return

        val eventValues = contentValuesOf(
            CalendarContract.Events.DTSTART to start,
            CalendarContract.Events.DTEND to end,
            CalendarContract.Events.TITLE to title,
            CalendarContract.Events.CALENDAR_ID to calId,
            CalendarContract.Events.EVENT_TIMEZONE to TimeZone.getDefault().id,
            CalendarContract.Events.ACCESS_LEVEL to CalendarContract.Events.ACCESS_PUBLIC
        )

        val uri = requireContext().contentResolver.insert(
            CalendarContract.Events.CONTENT_URI,
            eventValues
        )
        // The URI returned by the event insert ends in the new row id; a null URI skips both the
        // reminder and the dialog.
        uri?.lastPathSegment?.let {
            val eventID = it.toLong()

            val reminderValues = ContentValues()
            // Zero minutes sets the alert at the event start time.
            reminderValues.put(CalendarContract.Reminders.MINUTES, 0)
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventID)
            reminderValues.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            val reminderUri = requireContext().contentResolver.insert(
                CalendarContract.Reminders.CONTENT_URI, reminderValues
            )
            if (reminderUri != null) {
                MaterialAlertDialogBuilder(requireContext(), R.style.AppAlertDialog).apply {
                    setTitle(getString(R.string.title_add_to_calendar_success))
                    setMessage("$title\n$remindStr")
                    setPositiveButton(R.string.dialog_ok, null)
                    show()
                }
            }
        }
    }
}
