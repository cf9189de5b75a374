/*
 * Abstract base for a clock page: a header row with a clock face sits above a grid of day cards,
 * an add tile, a preset row or divider, and an ad slot, all drawn by one MultiTypeAdapter. The
 * adapter reads the fragment's own `items` list, and `refreshClockItems` and `refreshAdItems` edit
 * that list in place and then notify. Subclasses supply the page key, presets, cards and clock
 * dots, and bind the title and clock. onViewCreated must run before either refresh method, because
 * it creates the adapter, the views and the first list. Two preference observers, VIP status
 * changes and a two-minute timer started in onStart and stopped in onStop keep the page current.
 */
package app.clock.week

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing2.VipManager
import app.billing2.VipStatusListener
import app.card.CardPanelData
import app.card.EditPanelData
import app.card.TimeItemListener
import app.card.edit.CardAdapter
import app.card.edit.CardData
import app.card.edit.CardEditData
import app.card.edit.CardPresetData
import app.card.edit.CardPresetDelegate
import app.card.edit.RowAdapter
import app.card.edit.VipAdapter
import app.card.edit.VipCardDelegate
import app.clock.preset.CardPreset
import app.clock.preset.ClockCallback
import app.livedata.ChangeObserver
import app.model.TimeSpan
import app.settings.SpaceAdapter
import app.settings.SpaceItem
import app.settings.DividerDelegate
import app.settings.Spacing
import app.storage.KeyValueStore
import app.storage.PreferenceStore
import app.time.base.DismissibleFragment
import app.settings.PlaceholderAdapter
import app.settings.SharedInstance
import com.drakeet.multitype.MultiTypeAdapter
import com.torritor.time.R
import com.torritor.time.main.view.ClockView
import com.torritor.time.settings.SettingsActivity
import com.torritor.time.widget.BubbleLayout
import kotlin.math.min
import material.util.mapLiveData
import material.util.showVipPage

/**
 * Registers itself as a VIP listener in onCreate and removes itself in onDestroy, so VIP changes
 * can reach it while no view exists.
 */
abstract class BaseClockFragment : DismissibleFragment(), VipStatusListener {
    protected lateinit var titleView: TextView
    /**
     * Public and set only in onViewCreated; requireClockView returns the same object.
     */
    lateinit var clockView: ClockView
    protected lateinit var clockViewContainer: FrameLayout
    protected lateinit var adapter: MultiTypeAdapter

    /**
     * getCards must return Comparable items, because every caller sorts them before inserting them
     * into the list.
     */
    abstract fun getPageKey(): TimeSpan
    protected abstract fun getPresets(): List<CardPreset>
    protected abstract fun getCards(): List<CardData>
    protected abstract fun getDots(): Array<ClockView.Dot>

    /**
     * Guards DotPopListener, which inflates bubbles with this fragment's layoutInflater and would
     * fail once the fragment is detached.
     */
    private var attached = false
    /**
     * The cast in onAttach throws if the hosting context does not implement TimeItemListener.
     */
    protected var host: TimeItemListener? = null
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so
     * refreshTask runs on that thread.
     */
    private val handler = Handler()
    private val refreshTask = RefreshTask()

    /**
     * The adapter is given this list itself, and the span lookup and the item decoration index
     * into it by adapter position. Every change must therefore be followed by notifyDataSetChanged
     * before the next layout.
     */
    private val items = mutableListOf<Any>()

    /**
     * Read again on every call, so a change of VIP status or of the preference takes effect at the
     * next layout, bind or linker choice. A non-VIP user always gets the grid.
     */
    val isTimelineModeEnabled: Boolean
        get() = if (VipManager.instance.isVip()) {
            PreferenceStore.instance["default"].getBoolean("timeline_mode_switch", false)
        } else false

    /**
     * Column count in a 12-span grid: four columns take 3 spans each in landscape, and two columns
     * take 6 each otherwise.
     */
    private val spanCount: Int
        get() = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> 4
            else -> 2
        }

    /**
     * Tells the first onStart apart from later ones, since onViewCreated has already built the
     * card list for the first start.
     */
    private var firstShow = true

    abstract fun bindTitle(titleView: TextView)
    abstract fun onDotStateChanged(index: Int, visible: Boolean)
    abstract fun bindClock(clock: ClockView)
    abstract fun bindHeader(titleView: TextView, clock: ClockView)

    /**
     * Called after the host has been told about the selected card; the default does nothing.
     */
    open fun onCardSelected(card: CardData) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
        host = context as TimeItemListener
    }

    /**
     * Toggles between the preset row and a divider only when the current state differs, so
     * repeated calls add no duplicates. The ad slot is then always removed and appended again as
     * the last item. The ad shows when cold_launch_count is divisible by ad_show_times, except on
     * the first launch or for VIP users. With ad_show_times 3, launch 6 shows the ad and launch 7
     * does not; with the default of 1, every launch after the first shows it.
     */
    fun refreshAdItems(showNoPresets: Boolean) {
        val cardPreset = items.find { it is CardPresetData }
        if (showNoPresets) {
            if (cardPreset != null) {
                items.removeAll { it is CardPresetData }
                items.add(Spacing(false))
            }
        } else {
            if (cardPreset == null) {
                items.add(CardPresetData(getPresets()))
                items.removeAll { it is Spacing }
            }
        }
        items.removeAll { it is SpaceItem }
        val cold = PreferenceStore.instance["default"].getInt("cold_launch_count", 0)
        val showAd = if (cold == 1 || VipManager.instance.isVip()) {
            false
        } else {
            val adShow = PreferenceStore.instance["default"].getInt("ad_show_times", 1)
            cold % adShow == 0
        }
        val spaceItem = SpaceItem(showAd)
        items.add(spaceItem)
        adapter.notifyDataSetChanged()
    }

    /**
     * Index 0 must hold the header. The sorted cards are inserted from index 1, and the add tile
     * follows them: with 3 cards they fill 1 to 3 and the tile goes to 4. A non-VIP user with 8 or
     * more cards gets a tile marked with the VIP sign.
     */
    fun refreshClockItems(animation: Boolean = true, refreshCard: Boolean = false) {
        if (refreshCard) {
            // With refreshCard set, the clock update is posted so that it runs after the layout
            // pass that follows a change in container visibility.
            clockView.post {
                clockView.dots = getDots()
                clockView.refresh(
                    false,
                    animation
                )
            }
        } else {
            clockView.dots = getDots()
            clockView.refresh(
                false,
                animation
            )
        }

        items.removeAll { it is CardData }
        items.removeAll { it is CardEditData }

        val cardData = getCards().sorted()
        items.addAll(1, cardData)
        val cardCount = cardData.size + 1
        if (!VipManager.instance.isVip()) {
            items.add(cardCount, CardEditData(cardData.size >= 8))
        } else {
            items.add(cardCount, CardEditData(false))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Both functions only forward to refreshClockItems, with refreshCard left false.
     */
    fun bindHeaderRefresh(animation: Boolean = true) = refreshClockItems(animation)

    fun refreshClock(animation: Boolean = true) = refreshClockItems(animation)

    fun requireClockView() = clockView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VipManager.instance.addVipListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base_clock, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        VipManager.instance.removeVipListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
        host = null
    }

    /**
     * The first start refreshes only the clock face without animation; later starts also rebuild
     * the card rows. In both cases the header refresh is scheduled 120000 ms ahead, and onStop
     * cancels it.
     */
    override fun onStart() {
        super.onStart()
        bindTitle(titleView)
        bindClock(clockView)
        if (firstShow) {
            clockView.refresh(true, false)
            firstShow = false
        } else {
            refreshClockItems(animation = false)
        }
        handler.postDelayed(refreshTask, 2 * 60 * 1000L)
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(refreshTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header is inflated without a parent and shown as the first list row through
        // PlaceholderAdapter, which is registered for SharedInstance.
        val header = layoutInflater.inflate(R.layout.view_main_header, null)
        titleView = header.findViewById(R.id.text_page_title)

        val vipButton = header.findViewById<ImageView>(R.id.img_btn_vip)
        vipButton.setImageResource(if (VipManager.instance.isVip()) R.drawable.ic_user else R.drawable.ic_vip)
        vipButton.setOnClickListener {
            SettingsActivity.start(requireContext(), "title_button_click")
        }

        clockViewContainer = header.findViewById(R.id.clock_view_container)
        clockViewContainer.visibility = if (isTimelineModeEnabled) View.GONE else View.VISIBLE
        clockView = header.findViewById(R.id.clock_view)

        val frameLayout = header.findViewById<FrameLayout>(R.id.dot_pop_layout)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // One LayoutParams object is reused for every dot bubble added to dot_pop_layout.
        clockView.setOnDotPopDrawListener(DotPopListener(frameLayout, layoutParams))

        adapter = MultiTypeAdapter().apply {
            register(SharedInstance::class.java, PlaceholderAdapter(header))

            // A click sends the card to the host as CardPanelData and then calls onCardSelected.
            // The second callback reports a text change under this page's key and returns true.
            val cardAdapter = CardAdapter({
                host?.onDayChanged(CardPanelData.from(it))
                onCardSelected(it)
            }, {
                host?.onTextChanged(getPageKey(), it)
                true
            })
            val cardRowAdapter = RowAdapter({
                host?.onDayChanged(CardPanelData.from(it))
                onCardSelected(it)
            }, {
                host?.onTextChanged(getPageKey(), it)
                true
            })
            // Chosen each time an item is bound: full-width rows in timeline mode, grid cards
            // otherwise.
            register(CardData::class.java).to(cardAdapter, cardRowAdapter).withKotlinClassLinker { _, _ ->
                if (isTimelineModeEnabled) RowAdapter::class else CardAdapter::class
            }

            val cardEditAdapter = VipCardDelegate {
                host?.let { addCard(it) }
            }
            val vipCardEditAdapter = VipAdapter {
                host?.let { addCard(it) }
            }
            // Both add-tile delegates call addCard, and only the look differs by mode.
            register(CardEditData::class.java).to(cardEditAdapter, vipCardEditAdapter)
                .withKotlinClassLinker { _, _ ->
                    if (isTimelineModeEnabled) VipAdapter::class else VipCardDelegate::class
                }

            register(CardPresetData::class.java, CardPresetDelegate {
                host?.onTimeChanged(EditPanelData(it.name, it.icon, it.date))
            })

            register(Spacing::class.java, DividerDelegate())

            register(SpaceItem::class.java, SpaceAdapter())
        }

        // Taken once here, so the span lookup and the decoration below shadow the property and
        // keep this value for the life of the view.
        val spanCount = spanCount
        // Twelve spans divide evenly into both 2 and 4 columns. The header, presets, divider, ad
        // slot and timeline-mode cards take all 12.
        val layoutManager = GridLayoutManager(
            context, 12
        )
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = items[position]
                return when (item) {
                    is SharedInstance -> 12
                    is CardData, is CardEditData -> {
                        if (isTimelineModeEnabled) 12 else 12 / spanCount
                    }

                    else -> 12
                }
            }
        }

        val mainRecyclerView: RecyclerView = requireView().findViewById(R.id.main_recycler_view)
        mainRecyclerView.layoutManager = layoutManager
        mainRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val viewHolder = parent.getChildViewHolder(view)
                val adapterPosition = viewHolder?.adapterPosition ?: -1
                val item = items[adapterPosition]
                val density = Resources.getSystem().displayMetrics.density
                when (item) {
                    is SharedInstance -> {
                        if (isTimelineModeEnabled) return
                        outRect.bottom = (18 * density).toInt()
                    }

                    is CardData -> {
                        if (isTimelineModeEnabled) return
                        // Subtracting one skips the header, so the first card falls in column 0.
                        // With two columns, adapter position 3 gives 2 % 2 = 0: the first column,
                        // with 20dp left and 7.5dp right.
                        val position = adapterPosition - 1

                        // 控制左侧内边距
                        when (position % spanCount) {
                            0 -> { // 第一列
                                outRect.left = (20 * density).toInt() // 20dp
                                outRect.right = (7.5f * density).toInt() // 7.5dp
                            }

                            spanCount - 1 -> { // 最后一列
                                outRect.left = (7.5f * density).toInt() // 7.5dp
                                outRect.right = (20 * density).toInt() // 20dp
                            }

                            else -> { // 中间列
                                outRect.left = (7.5f * density).toInt() // 7.5dp
                                outRect.right = (7.5f * density).toInt() // 7.5dp
                            }
                        }

                        // 控制底部间距
                        outRect.bottom = (4 * density).toInt() // 4dp
                    }

                    is CardEditData -> {
                        if (isTimelineModeEnabled) {
                            // In timeline mode the add tile only gets space above it and keeps the
                            // row's full width.
                            outRect.top = (25 * density).toInt() // 25dp
                            return
                        }
                        // The add tile continues the column count after the cards. With 3 cards in
                        // two columns, the tile at position 4 gives 3 % 2 = 1, the last column, so
                        // it gets 20dp on the right.
                        val position = adapterPosition - 1

                        when (position % spanCount) {
                            0 -> {
                                outRect.left = (20 * density).toInt()
                                outRect.right = (7.5f * density).toInt()
                            }

                            spanCount - 1 -> {
                                outRect.left = (7.5f * density).toInt()
                                outRect.right = (20 * density).toInt()
                            }

                            else -> {
                                outRect.left = (7.5f * density).toInt()
                                outRect.right = (7.5f * density).toInt()
                            }
                        }
                        outRect.top = (20 * density).toInt() // 20dp
                        // 控制底部间距
                        outRect.bottom = (4 * density).toInt() // 4dp
                    }

                    is CardPresetData -> {
                        // Applies in both modes, because the preset row has no timeline check.
                        outRect.top = (20 * density).toInt() // 20dp
                        outRect.bottom = (24 * density).toInt() // 24dp
                    }
                }
            }
        })
        mainRecyclerView.adapter = adapter

        val cardData = getCards().sorted()
        // Initial order: header, then cards, then the edit card. The preset and ad items are added
        // when the observers below first emit. A view made again starts from an empty list.
        items.clear()
        items.add(SharedInstance.INSTANCE)
        items.addAll(cardData)
        // Uses the same 8-card VIP sign rule as refreshClockItems, so both paths build the same
        // add tile.
        if (!VipManager.instance.isVip()) {
            items.add(CardEditData(cardData.size >= 8))
        } else {
            items.add(CardEditData(false))
        }
        // From here on, the adapter shows the current contents of this list.
        adapter.items = items
        adapter.notifyDataSetChanged()

        // The preference value is passed through a MediatorLiveData and combined with VIP status,
        // so a non-VIP user always keeps the preset row. The observer is tied to
        // viewLifecycleOwner and stops when the view is destroyed.
        val noPresets = KeyValueStore.Preference(
            PreferenceStore.instance["default"], "no_presets_switch", false
        )
        MediatorLiveData<Boolean>().apply {
            addSource(noPresets, ChangeObserver(this))
        }.mapLiveData { it && VipManager.instance.isVip() }.observe(viewLifecycleOwner) {
            refreshAdItems(it)
        }
        // Same VIP gating as isTimelineModeEnabled. Each emitted value sets clock visibility and
        // rebuilds the cards, so the linkers choose their delegates again.
        val timelineMode = KeyValueStore.Preference(
            PreferenceStore.instance["default"], "timeline_mode_switch", false
        )
        MediatorLiveData<Boolean>().apply {
            addSource(timelineMode, ChangeObserver(this))
        }.mapLiveData {
            it && VipManager.instance.isVip()
        }.observe(viewLifecycleOwner) {
            updateClockVisibility(it)
        }
    }

    /**
     * Repeats what the two preference observers do: the icon, the preset and ad rows, and clock
     * visibility are all recomputed from the new VIP status.
     */
    override fun onVipStatusChanged(isVip: Boolean) {
        val vipButton = view?.findViewById<ImageView>(R.id.img_btn_vip)
        vipButton?.setImageResource(if (VipManager.instance.isVip()) R.drawable.ic_user else R.drawable.ic_vip)
        if (VipManager.instance.isVip()) {
            val show = PreferenceStore.instance["default"].getBoolean("no_presets_switch", false)
            refreshAdItems(show)
        } else {
            refreshAdItems(false)
        }
        updateClockVisibility(isTimelineModeEnabled)
    }

    /**
     * The add tile: a blank editor of this page, or for a non-VIP user past the card limit, whose
     * tile shows the VIP sign, the VIP upsell.
     */
    private fun addCard(host: TimeItemListener) =
        if (items.filterIsInstance<CardEditData>().first().showVipIcon) showVipPage(host) else host.onTimeChanged(EditPanelData())

    /**
     * True means timeline mode: the clock container is hidden and the cards are rebuilt with the
     * clock refresh posted.
     */
    fun updateClockVisibility(show: Boolean) {
        clockViewContainer.visibility = if (show) View.GONE else View.VISIBLE
        refreshClockItems(refreshCard = true)
    }

    /**
     * Every two minutes it rebinds the header, redraws the clock only while the fragment is
     * resumed, and schedules itself again. The chain ends only when onStop removes it.
     */
    private inner class RefreshTask : Runnable {
        override fun run() {
            bindHeader(titleView, clockView)
            if (isResumed) {
                clockView.refresh(false)
            }
            handler.postDelayed(this, 2 * 60 * 1000L)
        }
    }

    /**
     * Keeps one bubble view for each clock dot inside the given layout. New bubbles start hidden
     * at scale 0 and are shown or hidden later by onDotUpdated.
     */
    inner class DotPopListener(
        private val layout: FrameLayout, private val params: FrameLayout.LayoutParams
    ) : ClockCallback {
        override fun onDotsChanged(dots: Array<ClockView.Dot>) {
            if (!attached) return
            // Old bubbles are cleared first, so the layout holds exactly one bubble for each dot
            // in the latest array.
            layout.removeAllViews()
            if (dots.isNotEmpty()) {
                dots.forEachIndexed { index, dot ->
                    val density = Resources.getSystem().displayMetrics.density
                    val bubbleLayout = layoutInflater.inflate(
                        R.layout.view_dot_pop, null
                    ) as BubbleLayout
                    val textView = bubbleLayout.findViewById<TextView>(R.id.bubble_text)
                    textView.text = dot.text
                    val pos = clockView.positionOf(dot)
                    val x = pos.x
                    // The room between the dot and the nearer horizontal edge of the clock. The
                    // bubble is centred on the dot, so double the usable half-width becomes the
                    // text's maximum width. At density 2, x 50 and width 400, this gives min(120,
                    // 50 - 20) * 2 = 60 px.
                    val maxSpace = min(x, clockView.width - x).toInt()
                    textView.maxWidth = min((60 * density).toInt(), maxSpace - (10 * density).toInt()) * 2
                    bubbleLayout.setBubbleColor(dot.color)
                    // Maps alpha from 0 to 255 onto 0 to 1, so 128 becomes about 0.5.
                    bubbleLayout.alpha = dot.alpha / 0xff.toFloat()
                    // onDotUpdated matches bubbles to dots through this tag, using the dot's
                    // index.
                    bubbleLayout.tag = dot
                    bubbleLayout.scaleX = 0f
                    bubbleLayout.scaleY = 0f
                    bubbleLayout.visibility = View.INVISIBLE
                    bubbleLayout.setOnClickListener(DotClickListener(index, dot))
                    layout.addView(bubbleLayout, params)
                }
            }
        }

        inner class DotClickListener(private val index: Int, private val dot: ClockView.Dot) :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Uses the dot captured when the bubble was built, with only its visibility turned
                // off.
                clockView.updateDot(index, dot.withVisible(false))
            }
        }

        /**
         * Every child is expected to carry a Dot tag, which holds as long as this listener is the
         * only one adding views to the layout.
         */
        override fun onDotUpdated(pos: ClockView.DotView, dot: ClockView.Dot) {
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                val tag = child.tag as ClockView.Dot
                if (tag.index == dot.index) {
                    // Posted so that the bubble has been measured before its width and height are
                    // used to place it.
                    child.post(DotAnimRunnable(child, dot, pos))
                }
            }
        }

        inner class DotAnimRunnable(
            private val view: View, private val dot: ClockView.Dot, private val pos: ClockView.DotView
        ) : Runnable {
            override fun run() {
                // The bubble is centred horizontally on the dot, and its bottom edge sits at the
                // dot's vertical centre, because y plus height equals pos.top + pos.height / 2.
                view.x = pos.x - view.width / 2f
                val px = pos.top - view.height + pos.height / 2
                view.y = px
                // Cancels any running show or hide animation, so a quick toggle starts fresh from
                // the position just set.
                view.animate().cancel()
                if (dot.visible) {
                    // Showing makes the bubble visible at the start and grows it to full size in
                    // 200 ms. Hiding shrinks it while it drops 10dp and makes it invisible at the
                    // end.
                    view.animate().scaleX(1f).scaleY(1f).y(px).setDuration(200)
                        .withStartAction(DotVisibilityRunnable(View.VISIBLE, this)).start()
                } else {
                    val density = Resources.getSystem().displayMetrics.density
                    view.animate().scaleX(0f).scaleY(0f).y(px + (10 * density)).setDuration(200)
                        .withEndAction(DotVisibilityRunnable(View.INVISIBLE, this)).start()
                }
            }

            /**
             * Sets the visibility of the view owned by the enclosing animation runnable.
             */
            inner class DotVisibilityRunnable(private val visibility: Int, private val anim: DotAnimRunnable) :
                Runnable {

                override fun run() {
                    anim.view.visibility = visibility
                }

            }

        }

        /**
         * Forwards dot enable changes from the clock to the subclass.
         */
        override fun onDotEnabledChanged(index: Int, enabled: Boolean) {
            onDotStateChanged(index, enabled)
        }
    }
}
