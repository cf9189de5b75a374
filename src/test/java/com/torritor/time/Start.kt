/*
 * Starts the app's launcher under Robolectric with native graphics, then walks the bottom
 * navigation, printing each page's cards and saving a PNG of the window. The activity class comes
 * from the manifest's launch intent, so the run follows whatever launcher the app declares. Each
 * tab is selected and the main looper is advanced two seconds of clock time so the page and its
 * list settle; only then are pageList and the decor view read.
 */
package com.torritor.time

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -q -B test -Dtest=Start [-Dstore=FOLDER]`): starts the launcher
 * activity as a device does, and for each page prints its title and cards and writes
 * target/screen-<page>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class Start {
    @Test
    fun start() {
        // The app has started as on a device (DeviceStartApp), with the store files if given.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // A launcher that finishes during setup has handed over to another activity; there are no
        // pages, so only that next activity is printed.
        if (activity.isFinishing) {
            // A new user: the launcher hands over to the first-run guide.
            println("== ${shadowOf(activity).nextStartedActivity.component!!.className}")
            return
        }
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        for (i in 0 until nav.menu.size()) {
            val item = nav.menu.getItem(i)
            nav.selectedItemId = item.itemId
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val root = activity.window.decorView
            val list = pageList(activity)
            println("== ${item.title}: ${list?.findViewById<TextView>(R.id.text_page_title)?.text}")
            list?.let { rv ->
                for (c in 0 until rv.childCount) {
                    val v = rv.getChildAt(c)
                    // Cards and plain rows use different ids; a child with neither title is
                    // skipped, while a missing date or day prints as null.
                    val t = v.findViewById<TextView>(R.id.text_card_title) ?: v.findViewById(R.id.text_row_title) ?: continue
                    val d = v.findViewById<TextView>(R.id.text_card_date) ?: v.findViewById(R.id.text_row_date)
                    val n = v.findViewById<TextView>(R.id.text_card_day) ?: v.findViewById(R.id.text_row_day)
                    println("  card: ${t.text} | ${d?.text} | ${n?.text}")
                }
            }
            // createBitmap throws IllegalArgumentException for a zero width or height, so the
            // decor view must already be laid out.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, and outputStream throws
            // FileNotFoundException when target does not exist.
            File("target/screen-${item.title.toString().lowercase()}.png").outputStream().use {
                // PNG is lossless, so compress ignores the quality 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    /** The current page's list: the pager's adapter tags each page's fragment "f" + position. */
    private fun pageList(activity: FragmentActivity): RecyclerView? {
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // Null when the fragment is not yet made or has no main_recycler_view; the page then
        // prints a null title and no cards.
        return activity.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view
            ?.findViewById(R.id.main_recycler_view)
    }
}
