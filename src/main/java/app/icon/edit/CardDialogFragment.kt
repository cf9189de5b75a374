/*
 * Shows one saved card as a centered dialog with its name, date, icons and a tappable day readout,
 * and offers edit, calendar, share and close actions. onCreate reads a period name and a parcelled
 * CardPanelData from the arguments and builds a DateLabel that supplies the card's texts.
 * onViewCreated draws the card, and onActivityCreated then replaces the starting display mode with
 * a saved one if there is one. updateDayText redraws the readout whenever that mode changes. Edits
 * and mode changes reach the host through Callback, while ActionClickListener adds calendar
 * events, renders and shares a PNG of the card, or closes the dialog.
 */
package app.icon.edit

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.provider.CalendarContract
import android.text.TextPaint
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
import app.billing2.VipManager
import app.card.CardPanelData
import app.card.DateCountItem
import app.card.DateLabel
import app.card.DayTimeItem
import app.card.DaysTimeItem
import app.card.HourTimeItem
import app.card.WeekHoursItem
import app.model.TimeSpan
import app.storage.PreferenceStore
import app.time.base.CenterDialogFragment
import app.ui.AnimatedClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.time.R
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The fields are filled in onCreate from the arguments and read later by the view callbacks, so
 * all view code relies on onCreate having already run.
 */
class CardDialogFragment : CenterDialogFragment() {
    private var period: TimeSpan = TimeSpan.Life
    private var data: CardPanelData? = null
    private var style: CustomIcon = CustomIcon.defaultIcon()
    /**
     * Display mode of the day readout: 1, 2 and 3 choose the lunar, week and remaining text in
     * updateDayText, and any other value shows the full text with its prefix and unit.
     */
    private var dayShowType: Int = 0

    private var isChineseCal: Boolean = false
    private var lunarText: String? = null
    private var titleText: String? = null
    private var subtitleText: String? = null

    /**
     * Built in onCreate only when the data has a date string; when it is null, the texts it would
     * supply become null.
     */
    private var periodInfo: DateLabel? = null

    /**
     * Set only when the host context implements Callback and cleared on detach, so callbacks are
     * silently skipped otherwise.
     */
    private var listener: Callback? = null

    /**
     * onEditClick comes from the edit button just before the dialog closes, and
     * onDayShowTypeChanged comes from onDismiss.
     */
    interface Callback {
        fun onEditClick(data: CardPanelData?, editId: Int)
        fun onDayShowTypeChanged(period: TimeSpan, editId: Int, newType: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing period argument falls back to the name of Life.
        val name = this.arguments?.getString("period") ?: TimeSpan.Life.name
        period = TimeSpan.valueOf(name)
        this.data = getDataArgument()
        style = this.data?.icon ?: CustomIcon.defaultIcon()
        isChineseCal = this.data?.isChineseCal ?: false
        lunarText = this.data?.chineseDate
        titleText = this.data?.date
        subtitleText = this.data?.newDate
        // Local copy because a mutable property cannot be smart-cast after the null check.
        val titleText = this.titleText
        if (titleText != null) {
            // Each period gets its own DateLabel: Year also takes the lunar flag and text, Week
            // the subtitle, and Life the icon style.
            periodInfo = when (period) {
                TimeSpan.Life -> DayTimeItem(titleText, style)
                TimeSpan.Year -> DateCountItem(titleText, isChineseCal, lunarText)
                TimeSpan.Week -> WeekHoursItem(titleText, subtitleText)
                TimeSpan.Day -> HourTimeItem(titleText)
                TimeSpan.Month -> DaysTimeItem(titleText)
            }
        } else {
            periodInfo = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_card_panel, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onActivityCreated can bring back a mode chosen by tapping after the
        // fragment is recreated.
        outState.putInt("dayShowType", dayShowType)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so a saved mode overrides the one onViewCreated just took
        // from the data; with no saved state the current value is kept.
        val originalDayShowType = savedInstanceState?.getInt("dayShowType", this.dayShowType)
            ?: this.dayShowType
        this.dayShowType = originalDayShowType
        updateDayText(periodInfo, dayShowType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cardView: CardView = requireView().findViewById(R.id.card_view)
        cardView.setCardBackgroundColor(style.iconColor.value)

        // The first draw uses the mode stored in the card data, or 0 if there is no data.
        val originalDayShowType = this.data?.dayShowType ?: 0
        this.dayShowType = originalDayShowType
        updateDayText(periodInfo, dayShowType)
        requireView().findViewById<LinearLayout>(R.id.day_layout).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Next display mode for the tapped day text, depending on the period
                    val newType = when (period) {
                        TimeSpan.Life -> when (dayShowType) {
                            0 -> 1
                            1 -> 2
                            2 -> 3
                            else -> 0
                        }
                        TimeSpan.Year -> when (dayShowType) {
                            0 -> 2
                            2 -> 3
                            else -> 0
                        }
                        TimeSpan.Month -> when (dayShowType) {
                            0 -> 3
                            else -> 0
                        }
                        TimeSpan.Week, TimeSpan.Day -> 0
                    }
                    // Week and Day always map to 0, so tapping them only redraws when leaving a
                    // mode that was set elsewhere. Year never lands on 1, and a 1 there steps
                    // back to 0.
                    if (dayShowType != newType) {
                        // The field is updated before redrawing so onSaveInstanceState and
                        // onDismiss see the new mode.
                        dayShowType = newType
                        updateDayText(periodInfo, newType)
                    }
                }
            }
        )
        requireView().findViewById<TextView>(R.id.text_name).text = data?.name
        requireView().findViewById<TextView>(R.id.text_date).text = periodInfo?.getText(requireContext(), isChineseCal, lunarText)
        if (period == TimeSpan.Life && style.isBirthday()) {
            requireView().findViewById<TextView>(R.id.text_years_old).visibility = View.VISIBLE
            // The value is divided by 365.25 for the years-old text, so 7305 gives 20.0; the text
            // shows only on Life cards whose style is a birthday.
            val type = periodInfo?.getDayType() ?: 0
            requireView().findViewById<TextView>(R.id.text_years_old).text =
                resources.getString(R.string.text_years_old, type.toFloat() / 365.25f)
        } else {
            requireView().findViewById<TextView>(R.id.text_years_old).visibility = View.GONE
        }
        // All four icon slots show the same drawable from the style.
        val iconId = style.iconName.resId
        requireView().findViewById<ImageView>(R.id.icon1).setImageResource(iconId)
        requireView().findViewById<ImageView>(R.id.icon2).setImageResource(iconId)
        requireView().findViewById<ImageView>(R.id.icon3).setImageResource(iconId)
        requireView().findViewById<ImageView>(R.id.icon4).setImageResource(iconId)

        // When there is no data, -1 is sent to the host as the edit id.
        val itemId = data?.editId ?: -1
        requireView().findViewById<ImageView>(R.id.img_btn_edit).setOnClickListener(
            AnimatedClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The host gets the data and edit id first, then dismissing runs onDismiss and
                    // its mode report.
                    listener?.onEditClick(data, itemId)
                    this@CardDialogFragment.dismiss()
                }
            }, false)
        )


        // The calendar and download buttons use the plain listener; only share is wrapped in
        // AnimatedClickListener.
        val buttonLayout: LinearLayout = requireView().findViewById(R.id.calendar_button_layout)
        buttonLayout.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.img_btn_calendar).setOnClickListener(ActionClickListener(0, this))
        requireView().findViewById<ImageView>(R.id.img_btn_share).setOnClickListener(
            AnimatedClickListener(ActionClickListener(1, this), false)
        )
        requireView().findViewById<ImageView>(R.id.img_btn_down).setOnClickListener(ActionClickListener(2, this))
    }

    /**
     * Inserts an event into the given calendar, then a reminder with zero minutes for it, and
     * shows a confirmation only when both inserts return a Uri; a calendarId of -1 does nothing.
     * The permission lint is suppressed here, so the caller must already hold calendar access or
     * the resolver throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun addToCalendar(calendarId: Int, title: String, startMillis: Long, endMillis: Long, remindStr: String) {
        Timber.d("insertCalendarEvent calId = " + calendarId + " title = " + title + " remindStr = " + remindStr)
        if (calendarId != -1) {
            val insert = requireContext().contentResolver.insert(
                CalendarContract.Events.CONTENT_URI, contentValuesOf(
                    "dtstart" to startMillis,
                    "dtend" to endMillis,
                    "title" to title,
                    "calendar_id" to calendarId,
                    "eventTimezone" to TimeZone.getDefault().id,
                    "accessLevel" to 3
                )
            )
            if (insert != null) {
                // The new event's id is the last segment of the returned Uri and ties the reminder
                // to the event; a segment that is not numeric makes toLong throw.
                val lastPathSegment = insert.lastPathSegment
                if (lastPathSegment != null) {
                    val parseLong = lastPathSegment.toLong()
                    val contentValues = ContentValues()
                    contentValues.put("minutes", 0)
                    contentValues.put("event_id", parseLong)
                    contentValues.put("method", 1)
                    if (requireContext().contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, contentValues) != null) {
                        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.CalendarAddedDialogTheme)
                        builder.setTitle(getString(R.string.calendar_added))
                        builder.setPositiveButton(R.string.got_it, null)
                        // The message shows the title, then the reminder text on a second line.
                        builder.setMessage(title + '\n' + remindStr)
                        builder.show()
                    }
                }
            }
        }
    }

    /**
     * Modes 1 to 3 hide the prefix and unit and show a single text at 40dp, or 20dp in landscape.
     * When dateInfo is null, every text set here becomes null.
     */
    fun updateDayText(dateInfo: DateLabel?, dayShowType: Int) {
        val isLand = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        when (dayShowType) {
            1 -> {
                requireView().findViewById<TextView>(R.id.text_day_prefix).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.text_day_unit).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.text_day_amount).text = dateInfo?.getLunarText(requireContext())
                requireView().findViewById<TextView>(R.id.text_day_amount).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, if (isLand) 20.0f else 40.0f
                )
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.text_day_prefix).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.text_day_unit).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.text_day_amount).text = dateInfo?.getWeekText(requireContext())
                requireView().findViewById<TextView>(R.id.text_day_amount).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, if (isLand) 20.0f else 40.0f
                )
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.text_day_prefix).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.text_day_unit).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.text_day_amount).text = dateInfo?.getRemainText(requireContext())
                requireView().findViewById<TextView>(R.id.text_day_amount).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, if (isLand) 20.0f else 40.0f
                )
            }
            else -> {
                requireView().findViewById<TextView>(R.id.text_day_prefix).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.text_day_unit).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.text_day_prefix).text = dateInfo?.getShortText(requireContext())
                requireView().findViewById<TextView>(R.id.text_day_amount).text = dateInfo?.getFullText(requireContext())
                val unitText = dateInfo?.getDateText(requireContext())
                // A null unit text counts as empty too. Without a unit the amount shrinks from
                // 90dp to 60dp, or from 45dp to 30dp in landscape.
                val isEmpty = !(unitText?.isNotEmpty() == true)
                requireView().findViewById<TextView>(R.id.text_day_amount).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, if (isEmpty) if (isLand) 30.0f else 60.0f else if (isLand) 45.0f else 90.0f
                )
                requireView().findViewById<TextView>(R.id.text_day_unit).text = unitText
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val originalDayShowType = dayShowType
        val argumentData = getDataArgument()
        // The host is told when the final mode differs from the argument's, and always when there
        // is no data argument, in which case the edit id is -1. For example, a Year card opened at
        // 0, tapped once to 2 and closed sends onDayShowTypeChanged(Year, id, 2).
        if (argumentData == null || originalDayShowType != argumentData.dayShowType) {
            listener?.onDayShowTypeChanged(period, getDataArgument()?.editId ?: -1, dayShowType)
        }
    }

    /**
     * Read from the arguments on each call, not from the data field.
     */
    private fun getDataArgument(): CardPanelData? {
        return arguments?.getParcelable("data")
    }

    /**
     * The top and bottom views given to CenterDialogFragment come from the inflated layout, so
     * requireView throws if this is called while no view exists.
     */
    override fun getTopView(): View {
        return requireView().findViewById(R.id.top_view)
    }

    override fun getBottomView(): View {
        return requireView().findViewById(R.id.bottom_view)
    }
    /**
     * kind picks the action, with 0 for calendar, 1 for share and 2 for close; target is cast to
     * CardDialogFragment on every click.
     */
    internal class ActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    val calendarDialog = target as CardDialogFragment
                    // When isVip is true, the calendar permission group is requested at runtime,
                    // and one observer runs on grant and the other on denial.
                    if (VipManager.instance.isVip) {
                        AndPermission.with(calendarDialog).runtime().permission(*Permission.Group.CALENDAR)
                            .onGranted(CalendarEventObserver<Any>(calendarDialog))
                            .onDenied(NoOpObserver.NO_OP_OBSERVER)
                            .start()
                    } else {
                        // Users who are not VIP get a prompt instead, and its positive button goes
                        // to OpenCalendarSettingsListener.
                        val builder = MaterialAlertDialogBuilder(calendarDialog.requireContext(), R.style.AlertDialogTheme)
                        builder.setTitle(calendarDialog.getString(R.string.calendar_vip_title))
                        builder.setMessage("\uD83D\uDC51\uD83D\uDC51\uD83D\uDC51")
                        builder.setPositiveButton(calendarDialog.getString(R.string.calendar_vip_upgrade), OpenCalendarSettingsListener(calendarDialog))
                        builder.setNegativeButton(R.string.cancel, null)
                        builder.show()

                    }
                }

                1 -> {
                    val shareDialog = target as CardDialogFragment
                    // The file name comes from the card name, or from today's date in the default
                    // format when the data or its name is missing.
                    val name = shareDialog.arguments?.getParcelable<CardPanelData?>("data")?.name
                        ?: DateFormat.getDateInstance().format(Date())

                    val imagesDir = File(shareDialog.requireContext().filesDir, "images")
                    val cardView = shareDialog.requireView().findViewById<CardView>(R.id.card_view)
                    // Slashes would create subfolders, so they are replaced: "Trip/Home" becomes
                    // "Trip_Home.png". A card with the same name overwrites the earlier file.
                    val shareFileName = name.replace("/", "_") + ".png"
                    if (!imagesDir.exists()) imagesDir.mkdirs()
                    val shareFile = File(imagesDir, shareFileName)
                    val shareOutStream = FileOutputStream(shareFile)
                    val cardBitmap = cardView.drawToBitmap()
                    // The watermark is left out only when isVip is true and the
                    // no_watermark_switch preference is true; in every other case the watermark
                    // drawable is decoded.
                    val hasWatermark = PreferenceStore.getPreferences("default")
                        .getBoolean("no_watermark_switch", false)
                    val watermarkBitmap: Bitmap? = if (VipManager.instance.isVip && hasWatermark) {
                        null
                    } else {
                        BitmapFactory.decodeResource(shareDialog.resources, R.drawable.bg_qr_code_watermark)
                    }

                    val shareBitmapPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

                    // The margin is 20dp at system density. At density 2 it is 40px, so a 600 by
                    // 400 card becomes a 640 by 440 white image with the card drawn at (20, 20).
                    val margin = (20.0f * Resources.getSystem().displayMetrics.density).toInt()

                    val shareBitmapWidth = cardBitmap.width + margin
                    val shareBitmapHeight = cardBitmap.height + margin
                    val shareBitmap = Bitmap.createBitmap(shareBitmapWidth, shareBitmapHeight, Bitmap.Config.ARGB_8888)
                    val shareCanvas = Canvas(shareBitmap)
                    shareCanvas.drawColor(Color.WHITE)
                    val edge = margin / 2.0f
                    shareCanvas.drawBitmap(cardBitmap, edge, edge, shareBitmapPaint)

                    if (watermarkBitmap != null) {
                        // At density 2 the watermark lands at (50, 48), and the app name is drawn
                        // in 18px white text at x 44 with its baseline at y 20 + 96 + 18 = 134.
                        val paddingLeft = 15.0f * Resources.getSystem().displayMetrics.density
                        val paddingTop = 14.0f * Resources.getSystem().displayMetrics.density
                        shareCanvas.drawBitmap(
                            watermarkBitmap,
                            edge + paddingLeft,
                            edge + paddingTop,
                            shareBitmapPaint
                        )
                        shareBitmapPaint.color = Color.WHITE
                        shareBitmapPaint.textSize =
                            9.0f * Resources.getSystem().displayMetrics.density

                        val xAxis = edge +
                                12.0f * Resources.getSystem().displayMetrics.density
                        val yAxis = edge +
                                48.0f * Resources.getSystem().displayMetrics.density
                        shareCanvas.drawText(
                            shareDialog.getString(R.string.app_name),
                            xAxis,
                            yAxis + 9.0f * Resources.getSystem().displayMetrics.density,
                            shareBitmapPaint
                        )
                    }

                    // Compression has to come before recycle, because a recycled bitmap can no
                    // longer be read; PNG ignores the quality value of 100.
                    shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, shareOutStream)
                    watermarkBitmap?.recycle()
                    cardBitmap.recycle()
                    shareBitmap.recycle()
                    shareOutStream.flush()
                    shareOutStream.close()

                    // The authority is the package name plus ".fileprovider". getUriForFile throws
                    // IllegalArgumentException unless that provider exposes the images folder
                    // under filesDir.
                    val fileUri = FileProvider.getUriForFile(
                        shareDialog.requireContext(),
                        shareDialog.requireContext().packageName + ".fileprovider",
                        shareFile
                    )

                    // The send intent carries the file Uri as EXTRA_STREAM with type image/png,
                    // and the share sheet is opened through a chooser titled with text_share.
                    val shareIntent = Intent()
                    with(shareIntent)
                    {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        type = "image/png"
                    }
                    shareDialog.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            shareDialog.resources.getText(R.string.text_share)
                        )
                    )

                }

                2 -> {
                    val downDialog = target as CardDialogFragment

                    // The download button only dismisses, and onDismiss then reports the mode if
                    // it changed.
                    downDialog.dismiss()
                }
            }
        }

    }

}
