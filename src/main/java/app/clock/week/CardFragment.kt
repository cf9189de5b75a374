/*
 * Shows a special-day card dialog built from the optional SpecialDayData in the "data" argument.
 * Without it, the texts stay empty and the default icon is used. onViewCreated fills the card and
 * wires its buttons. Replay goes to a host that implements ReplayListener, which is attached in
 * onAttach and cleared in onDetach. Share renders the card into a padded PNG in the images folder
 * and sends it through a FileProvider URI, and down dismisses the dialog. onStart schedules a
 * confetti burst 300 ms later, built from shapes in three colors plus the day's icon.
 */
package app.clock.week

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import app.billing2.VipManager
import app.card.DayTimeItem
import app.card.SpecialDayData
import app.icon.edit.CustomIcon
import app.storage.PreferenceStore
import app.time.base.CenterDialogFragment
import app.ui.AnimatedClickListener
import com.torritor.time.R
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.Date
import kotlin.math.tan

class CardFragment : CenterDialogFragment() {
    /**
     * Holds the host context only while attached, and only if it implements ReplayListener;
     * otherwise replay clicks do nothing.
     */
    private var listener: ReplayListener? = null

    interface ReplayListener {
        fun onReplay(dialog: DialogFragment, view: View, data: SpecialDayData?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ReplayListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        return inflater.inflate(R.layout.view_special_day, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each value below falls back when data is null: the default icon, false for the lunar
        // flag, and null texts.
        val data = arguments?.getParcelable<SpecialDayData>("data")
        val icon = data?.icon ?: CustomIcon.defaultIcon()
        view.findViewById<CardView>(R.id.card_view).setCardBackgroundColor(icon.iconColor.value)
        val date = data?.date
        val chineseType = data?.isChineseCal ?: false
        val chineseDate = data?.chineseDate
        // With no date there is no time item, so the prefix, amount, unit and date texts are all
        // set to null.
        val timeItem = if (date != null) DayTimeItem(date, icon) else null
        view.findViewById<TextView>(R.id.text_day_prefix).text = timeItem?.getShortText(requireContext())
        view.findViewById<TextView>(R.id.text_day_amount).text = timeItem?.getFullText(requireContext())
        val unitText = timeItem?.getDateText(requireContext())
        // The amount is 60dp when the unit text is null or empty, and 90dp otherwise. For a null
        // unitText the safe call yields null, which is not false, so 60dp is chosen.
        view.findViewById<TextView>(R.id.text_day_amount).setTextSize(TypedValue.COMPLEX_UNIT_DIP,if (unitText?.isEmpty()  != false)60f else 90f)
        view.findViewById<TextView>(R.id.text_day_unit).text = unitText
        view.findViewById<TextView>(R.id.text_name).text = data?.name
        view.findViewById<TextView>(R.id.text_date).text = timeItem?.formatText(requireContext(),chineseType,chineseDate)
        if (icon.isBirthday()) {
            view.findViewById<TextView>(R.id.text_years_old).visibility = View.VISIBLE
            // Age is days divided by 365.25 to spread leap days, so 3652 days gives about 10.0;
            // without a date the offset is 0.
            val days = timeItem?.dayOffset ?: 0
            view.findViewById<TextView>(R.id.text_years_old).text = resources.getString(R.string.text_years_old, (days/365.25f))
        } else {
            view.findViewById<TextView>(R.id.text_years_old).visibility = View.GONE
        }
        val iconRes = icon.iconName.resId
        requireView().findViewById<ImageView>(R.id.icon1).setImageResource(iconRes)
        requireView().findViewById<ImageView>(R.id.icon2).setImageResource(iconRes)
        requireView().findViewById<ImageView>(R.id.icon3).setImageResource(iconRes)
        requireView().findViewById<ImageView>(R.id.icon4).setImageResource(iconRes)
        view.findViewById<ImageView>(R.id.img_btn_replay).setOnClickListener {
            listener?.onReplay(this, it, data)
        }
        view.findViewById<ImageView>(R.id.img_btn_share).setOnClickListener(AnimatedClickListener(View.OnClickListener {
            // Re-reads the argument at click time; with no name, the file is named after today's
            // date in the default locale's format.
            val shared = arguments?.getParcelable<SpecialDayData>("data")
            val dateStr: String = shared?.name ?: DateFormat.getDateInstance().format(Date())

            val path: File = File(requireContext().filesDir, "images")
            val bitmap: Bitmap
            val outputStream: FileOutputStream
            val cardView = requireView().findViewById<CardView>(R.id.card_view)

            // Path separators in the name would point outside the images folder
            val file = File(path, dateStr.replace("/", "_") + ".png")
            if (!path.exists()) {
                path.mkdirs()
            }

            // Opening the stream replaces any earlier image saved under the same name.
            outputStream = FileOutputStream(file)
            // drawToBitmap throws if the card has not been laid out yet.
            val cardBitmap = cardView.drawToBitmap()
            // Only a VIP user with no_watermark_switch on gets an image without the watermark;
            // everyone else gets the watermark and app name.
            val drawable: Bitmap? = if (!VipManager.instance.isVip || !PreferenceStore.commonPreferences("default").getBoolean("no_watermark_switch", false)) {
                BitmapFactory.decodeResource(resources, R.drawable.bg_qr_code_watermark)
            } else {
                null
            }

            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            val bgColor = Color.WHITE
            // Both paddings are 20dp in pixels, so at density 3 each is 60 px and the card sits 30
            // px in from every edge of the output.
            val paddingWidth = (Resources.getSystem().displayMetrics.density * 20).toInt()
            val paddingHeight = (20 * Resources.getSystem().displayMetrics.density).toInt()
            val imageWidth = cardBitmap.width + paddingWidth
            val imageHeight = cardBitmap.height + paddingHeight

            bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(bgColor)
            canvas.drawBitmap(cardBitmap, paddingWidth/2f, paddingHeight/2f, paint)

            if (drawable != null) {
                // The watermark's top-left corner sits 15dp right of and 14dp below the card's
                // corner.
                canvas.drawBitmap(
                    drawable,
                    15 * Resources.getSystem().displayMetrics.density + paddingWidth/ 2f,
                    14 * Resources.getSystem().displayMetrics.density + paddingHeight/2f,
                    paint
                )

                paint.color = Color.WHITE
                paint.textSize = Resources.getSystem().displayMetrics.density * 9
                canvas.drawText(
                    getString(R.string.app_name),
                    12 * Resources.getSystem().displayMetrics.density + paddingWidth/2f,
                    9 * Resources.getSystem().displayMetrics.density + (48 * Resources.getSystem().displayMetrics.density + paddingWidth/ 2f),
                    paint
                )
            }


            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            // The bitmaps are freed once compress has written their pixels to the stream; none of
            // them is used afterwards.
            if (drawable != null) {
                drawable.recycle()
            }
            cardBitmap.recycle()
            bitmap.recycle()
            outputStream.flush()
            outputStream.close()

            // The authority is the package name plus ".fileprovider", and getUriForFile throws if
            // the file lies outside the paths that provider exposes.
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // The PNG goes as EXTRA_STREAM with the image/png type, and the chooser lets the user
            // pick the receiving app.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.type = "image/png"
            startActivity(Intent.createChooser(shareIntent, resources.getText(R.string.text_share)))
        }, false))

        view.findViewById<ImageView>(R.id.img_btn_down).setOnClickListener {
            dismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Gives the base dialog its bottom and top containers; both are null before the view exists.
     */
    override fun getBottomView(): View? {
        return view?.findViewById<LinearLayout>(R.id.bottom_view)
    }

    override fun getTopView(): View? {
        return view?.findViewById<FrameLayout>(R.id.top_view)
    }

    override fun animateIn() {
        slideInFromTop()
    }

    override fun onStart() {
        super.onStart()
        // The source line spans root_layout's width as it is when this delayed runnable runs. A
        // card closed or made again within the delay has no view left, and shows no confetti.
        requireView().findViewById<FrameLayout>(R.id.root_layout).postDelayed({
            if (view == null) return@postDelayed
            val data = arguments?.getParcelable<SpecialDayData>("data")
            // Each packed color is split into channels before Color.rgb, so 0xF16868 becomes red
            // 0xF1, green 0x68 and blue 0x68 with full alpha.
            val colors = intArrayOf(0xF16868,0xFFC444,0x57D42E)
                    .map { Color.rgb(it shr 16 and 0xFF, it shr 8 and 0xFF, it shr 0 and 0xFF) }

            // The piece size is 10dp truncated to whole pixels, so density 2.75 gives 27.5 and
            // then 27 px.
            val sizeDp = (10 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
            val parts = arrayListOf<Bitmap>()
            val size = sizeDp.toInt()
            // Each color yields a circle, a square and a thin triangle, so the three colors make
            // nine pieces before the icon.
            for (color in colors) {
                run {
                    val part = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(part)
                    val paint = Paint()
                    paint.color = color

                    val r = sizeDp / 2f
                    canvas.drawCircle(r, r, r, paint)

                    parts.add(part)
                }

                run {
                    val part = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(part)
                    val paint = Paint()
                    paint.color = color

                    val s = sizeDp
                    canvas.drawPath(Path().apply {
                        moveTo(0f, 0f)
                        lineTo(s, 0f)
                        lineTo(s, s)
                        lineTo(0f, s)
                        close()
                    }, paint)

                    parts.add(part)
                }

                run {
                    val part = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(part)
                    val paint = Paint()
                    paint.color = color

                    val p =  sizeDp
                    // The offset is the side times tan 15 degrees, about 0.27 of it, so a 27 px
                    // piece gets about 7.2 px. The resulting triangle runs from the corner to two
                    // points near the far edges and is narrow and symmetric about the diagonal.
                    val offset = sizeDp * tan((Math.PI / 12).toFloat())
                    canvas.drawPath(
                        Path()
                                .apply {
                                    moveTo(0f, 0f)
                                    lineTo(p, offset)
                                    lineTo(offset, p)
                                    close()
                                }, paint
                    )

                    parts.add(part)
                }


            }


            // With card data, the day's confetti icon is added as a tenth piece, scaled to 30dp
            // square without filtering.
            if (data != null) {
                val dp = (Resources.getSystem().displayMetrics.density * 30).toInt()
                val iconBitmap = BitmapFactory.decodeResource(resources, data.icon.iconName.confettiRes)
                val scaledIcon = Bitmap.createScaledBitmap(iconBitmap, dp, dp, false)
                iconBitmap.recycle()
                parts.add(scaledIcon)
            }
            val generator = RandomBitmapSource(parts)
            // The source is a horizontal line along the top edge, from x 0 to the root layout's
            // current width, so pieces fall in across the full width.
            val source = ConfettiSource(0
                    , 0, requireView().findViewById<FrameLayout>(R.id.root_layout).width, 0)
            val confettiManager = ConfettiManager(context, generator, source, requireView().findViewById<FrameLayout>(R.id.root_layout))

            // The setters take speeds per second and accelerations per second squared.
            confettiManager.setVelocityX(0f, 200f)
            // The second value of each pair is the spread, so a piece starts between -200 and 200
            // sideways and between 300 and 500 downward.
            confettiManager.setVelocityY(400f, 100f)
            // A start angle of 180 ± 180 lets each piece begin at any angle from 0 to 360 degrees.
            confettiManager.setInitialRotation(180, 180)
            confettiManager.setRotationalAcceleration(360f, 180f)
            confettiManager.setTargetRotationalVelocity(360f)
            // There is no initial burst; pieces come only from the emission rate, about 80 a
            // second for 5 s, some 400 in total.
            confettiManager.setNumInitialCount(0)
            confettiManager.setEmissionDuration(5000L)
            confettiManager.setEmissionRate(80f)
            confettiManager.setConfettiAnimationListener(FragmentAnimListener(this))

            // Stops any running animation, attaches the confetti view to the root layout and
            // emits until the emission duration ends.
            confettiManager.animate()
        }, 300)
    }
}
