/*
 * Shows a dialog card for one special day, built from the SpecialDayData parcelable stored in the
 * arguments under "data", and lets the user replay, share or dismiss it. onViewCreated fills the
 * card's colour, count texts, age line and icons from the card style; with no arguments it uses
 * the default style and leaves the texts empty. Each onStart schedules startConfettiAnimation,
 * which reads the same arguments again, configures a new confetti manager and attaches its view to
 * root_layout. The share button renders card_view to a PNG under the app's files, stamps a
 * watermark unless it is switched off for a paying user, and offers the file through a chooser
 * with a FileProvider URI.
 */
package com.torritor.time.main.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap

import com.torritor.time.R
import com.torritor.time.base.DiscreteDialogFragment

import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.Date

import shared.app.common.prefs.AppPreferences
import shared.app.core.billing.VipManager
import shared.app.core.day.DayCountInfo
import shared.app.core.day.SpecialDayData
import shared.app.core.day.confetti.ConfettiBitmapSource
import shared.app.core.day.confetti.ConfettiStateListener
import shared.app.core.style.CardStyle
import shared.app.core.widget.ClickGuard

import v.d.a.a.b
import v.d.a.a.c
import v.d.a.a.d
import v.d.a.a.h

/**
 * Showing and hiding come from DiscreteDialogFragment; this class supplies its top and bottom
 * views and reacts to onShown.
 */
class SpecialDayDialogFragment : DiscreteDialogFragment() {

    /**
     * Set by the host; the replay button forwards its click here, and while this is null the
     * button does nothing.
     */
    var replayListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_special_day, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = arguments?.getParcelable<SpecialDayData>("data")
        val style = data?.cardStyle ?: CardStyle.default()

        requireView().findViewById<CardView>(R.id.card_view).apply {
            setCardBackgroundColor(style.colors.background)
        }

        val date = data?.date
        val isLunar = data?.isLunar ?: false
        val lunarDate = data?.lunarDate
        val dayCountInfo = date?.let { DayCountInfo(it, style) }
        requireView().findViewById<TextView>(R.id.text_day_prefix).apply {
            text = dayCountInfo?.prefix(requireContext())
        }
        // unit is captured inside the amount block so it can both size the amount text and fill
        // text_day_unit below.
        var unit: CharSequence? = null
        requireView().findViewById<TextView>(R.id.text_day_amount).apply {
            text = dayCountInfo?.amount(requireContext())
            unit = dayCountInfo?.unit(requireContext())
            // With a unit the amount is shown at 90dp; with a null or empty unit, including when
            // there is no date, it is shown at 60dp.
            setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, if (unit.isNullOrEmpty()) {
                    60f
                } else {
                    90f
                }
            )
        }
        requireView().findViewById<TextView>(R.id.text_day_unit).apply {
            text = unit
        }
        requireView().findViewById<TextView>(R.id.text_name).apply {
            text = data?.name
        }
        requireView().findViewById<TextView>(R.id.text_date).apply {
            text = dayCountInfo?.date(requireContext(), isLunar, lunarDate)
        }

        val yearsOld = requireView().findViewById<TextView>(R.id.text_years_old)
        if (style.showYearsOld()) {
            yearsOld.visibility = View.VISIBLE
            // Without a date the count is 0, so the line shows zero years rather than being
            // hidden.
            val days = dayCountInfo?.days ?: 0
            // Years are days over the mean year length: 3652 days gives about 9.9986, which
            // R.string.years_old then formats.
            val years = days / 365.25f
            yearsOld.text = resources.getString(R.string.years_old, years)
        } else {
            yearsOld.visibility = View.GONE
        }

        // The one style icon is set on all four icon views.
        val icon = style.icons.iconRes
        requireView().findViewById<ImageView>(R.id.icon1).apply {
            setImageResource(icon)
        }
        requireView().findViewById<ImageView>(R.id.icon2).apply {
            setImageResource(icon)
        }
        requireView().findViewById<ImageView>(R.id.icon3).apply {
            setImageResource(icon)
        }
        requireView().findViewById<ImageView>(R.id.icon4).apply {
            setImageResource(icon)
        }
        requireView().findViewById<ImageView>(R.id.img_btn_replay).apply {
            setOnClickListener {
                replayListener?.onClick(it)
            }
        }
        requireView().findViewById<ImageView>(R.id.img_btn_share).apply {
            setOnClickListener(ClickGuard {
                // Runs on the share click and does its file writing and bitmap work on the calling
                // thread.
                shareCardAsImage(this@SpecialDayDialogFragment)
            })
        }
        requireView().findViewById<ImageView>(R.id.img_btn_down).apply {
            setOnClickListener {
                dismissAnimated()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<FrameLayout>(R.id.root_layout).apply {
            // Runs on every start; the delay lets root_layout finish layout, because its width
            // sets the emission line for the confetti. A dialog closed within the delay has no view
            // left, and shows no confetti.
            postDelayed({
                if (view == null) return@postDelayed
                startConfettiAnimation(this@SpecialDayDialogFragment)
            }, 300)
        }
    }

    /**
     * The base class uses this view and getTopView for its panel animations.
     */
    override fun getBottomView(): View {
        return requireView().findViewById(R.id.bottom_view)
    }

    override fun getTopView(): View {
        return requireView().findViewById(R.id.top_view)
    }

    override fun onShown() {
        slideInTopPanel()
    }

    companion object {
        /**
         * Builds and starts a fresh confetti run; called only from the delayed post in onStart,
         * after root_layout has a width.
         */
        private fun startConfettiAnimation(fragment: SpecialDayDialogFragment) {
            val data = fragment.arguments?.getParcelable<SpecialDayData>("data")
            // Sizes use the system display density, so at density 3 the size passed to h.a is 30
            // pixels and the style icon is scaled to 90 pixels.
            val density = Resources.getSystem().displayMetrics.density
            val colors = intArrayOf(
                Color.rgb(0xf1, 0x68, 0x68),
                Color.rgb(0xff, 0xc4, 0x44),
                Color.rgb(0x57, 0xd4, 0x2e)
            )
            // The list returned by h.a must be mutable, because the style's icon bitmap is
            // appended to it below.
            val drawableList = h.a(colors, (10 * density).toInt())
            if (data != null) {
                // Only when arguments are present is the style's confetti icon added; it is
                // decoded at full size, scaled to a 30dp square without filtering, and the decoded
                // source is recycled.
                val drawable = BitmapFactory.decodeResource(
                    fragment.resources,
                    data.cardStyle.icons.confettiRes
                )
                val bitmap = Bitmap.createScaledBitmap(
                    drawable,
                    (30 * density).toInt(),
                    (30 * density).toInt(),
                    false
                )
                drawable.recycle()
                drawableList.add(bitmap)
            }

            // root_layout serves twice: its width is the third argument to d, and it is the target
            // parent the confetti view is added to.
            val manager = c(
                fragment.context,
                ConfettiBitmapSource(drawableList),
                d(
                    0, 0,
                    fragment.requireView().findViewById<FrameLayout>(R.id.root_layout).width, 0
                ),
                fragment.requireView().findViewById(R.id.root_layout)
            )
            // These values are fixed for this dialog and are set on every run, since c creates a
            // new manager each time.
            manager.o = 0f
            manager.p = 0.2f
            manager.q = 0.4f
            manager.r = 0.1f
            manager.w = 180
            manager.x = 180
            manager.A = 0.00036f
            manager.B = 0.00018f
            manager.C = 0.36f
            manager.D = 0f
            manager.j = 0
            manager.k = 5000L
            manager.l = 0.08f
            manager.m = 12.5f
            manager.F = ConfettiStateListener(fragment)
            manager.F.b(manager)

            // Stop any running animation and recycle the confetti still on screen
            manager.h?.cancel()
            manager.i = 0L
            val iterator = manager.g.iterator()
            while (iterator.hasNext()) {
                val confetto = iterator.next()
                manager.F?.b(confetto)
                manager.f.add(confetto)
                iterator.remove()
            }

            // Attach the confetti view to the target parent
            val parent: ViewParent? = manager.e.parent
            // addView throws if the child already has a parent, so the view is detached from any
            // other parent first and left in place when manager.d already holds it.
            if (parent != null) {
                if (parent != manager.d) {
                    (parent as ViewGroup).removeView(manager.e)
                    manager.d.addView(manager.e)
                }
            } else {
                manager.d.addView(manager.e)
            }
            manager.e.b = false
            manager.a(manager.j, 0L)

            // A duration of Long.MAX_VALUE keeps the animator running until it is cancelled; every
            // frame calls the update listener built by b(manager).
            manager.h = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE)
            manager.h.addUpdateListener(b(manager))
            manager.h.start()
        }

        /**
         * Renders the card to a PNG, saves it under filesDir/images and opens a share chooser for
         * it.
         */
        private fun shareCardAsImage(fragment: SpecialDayDialogFragment) {
            val data = fragment.arguments?.getParcelable<SpecialDayData>("data")
            // A card without arguments or a name is saved under today's date, formatted for the
            // default locale.
            val name = data?.name ?: DateFormat.getDateInstance().format(Date())
            val dir = fragment.requireContext().filesDir.let {
                File(it, "images")
            }
            val view = fragment.requireView().findViewById<CardView>(R.id.card_view)
            // A slash would be read as a folder separator, so a name like "Trip/Home" becomes
            // "Trip_Home.png"; sharing a card with the same name again overwrites the earlier
            // file.
            val name4Share = name.replace("/", "_") + ".png"
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, name4Share)
            val out = FileOutputStream(file)

            val imageBitmap = view.drawToBitmap()

            val watermark = AppPreferences.preferences.getBoolean("no_watermark_switch", false)
            // The logo is left out only when the purchase flag is set and the no_watermark_switch
            // preference is on; a user without a purchase gets it whatever the switch says.
            val logo = if (!VipManager.isPurchased || !watermark) {
                BitmapFactory.decodeResource(fragment.resources, R.drawable.ic_watermark)
            } else {
                null
            }
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

            val density = Resources.getSystem().displayMetrics.density
            val padding = (20 * density).toInt()
            val bottom = (20 * density).toInt()
            // The output is 20dp larger than the card each way: at density 2 a 1000x600 card
            // becomes 1040x640, with the card drawn at (20, 20) on white.
            val bitmap = Bitmap.createBitmap(
                imageBitmap.width + padding,
                imageBitmap.height + bottom,
                Bitmap.Config.ARGB_8888
            )
            val cx = padding / 2f
            val cy = bottom / 2f
            val canvas = Canvas(bitmap).apply {
                drawColor(Color.WHITE)
                drawBitmap(imageBitmap, cx, cy, textPaint)
            }
            if (logo != null) {
                val dx = 15 * density
                val dy = 14 * density
                // The logo sits 15dp right of and 14dp below the card's corner: at density 2 that
                // is (50, 48).
                canvas.drawBitmap(logo, cx + dx, cy + dy, textPaint)

                textPaint.color = Color.WHITE
                textPaint.textSize = 9 * density
                val text = fragment.getString(R.string.generated_by_specia_day)
                canvas.drawText(text, cx + 12 * density, cx + 48 * density + 9 * density, textPaint)
            }
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            // All three bitmaps are recycled once compress has written the pixels to the stream.
            logo?.recycle()
            imageBitmap.recycle()
            bitmap.recycle()

            out.flush()
            out.close()

            // getUriForFile maps the file through the provider registered under this authority;
            // the images folder in filesDir has to be among that provider's paths, or the call
            // throws.
            val uri = FileProvider.getUriForFile(
                fragment.requireContext(),
                "com.torritor.time.fileprovider",
                file
            )

            fragment.apply {
                // The chooser is started from the fragment, so the receiving app gets the content
                // URI from EXTRA_STREAM with type image/png.
                startActivity(
                    Intent.createChooser(Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type = "image/png"
                    }, resources.getText(R.string.share))
                )
            }
        }
    }
}
