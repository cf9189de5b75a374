/*
 * An abstract fragment that shows a six-span grid with a header (page title and clock), the user's
 * cards, an add-card tile and a final presets or no-presets row. Subclasses supply the cards,
 * presets, clock dots and current preset, and bind the title and clock. This base class builds the
 * adapter, span sizes and spacing, and sends card and add clicks to the host's MainCallback. Span
 * and spacing lookups index the fragment's own items list, so that list must stay aligned with
 * adapter positions. Each change is made in place and followed by notifyDataSetChanged. While
 * resumed, a Handler rebinds the title and clock every two minutes.
 */
package com.torritor.time.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import androidx.core.view.forEach
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritor.time.R
import com.torritor.time.base.BaseFragment
import com.torritor.time.base.ItemAdapter
import com.torritor.time.base.Refreshable
import com.torritor.time.data.ClockPreset
import com.torritor.time.main.item.AddCardBinder
import com.torritor.time.main.item.AddCardItem
import com.torritor.time.main.item.CardBinder
import com.torritor.time.main.item.CardModel
import com.torritor.time.main.item.HeaderBinder
import com.torritor.time.main.item.HeaderItem
import com.torritor.time.main.item.NoPresetsBinder
import com.torritor.time.main.item.NoPresetsItem
import com.torritor.time.main.item.PresetBinder
import com.torritor.time.main.item.PresetItem
import com.torritor.time.main.model.ClockSettings
import com.torritor.time.main.model.ClockState
import com.torritor.time.main.model.MainCallback
import com.torritor.time.main.model.PresetItem as PresetSettingsItem
import com.torritor.time.main.view.ClockView
import com.torritor.time.main.view.DotPopCallback
import com.torritor.time.prefs.AppPreferences
import com.torritor.time.prefs.getPreferenceLiveData
import com.torritor.time.prefs.toLiveData
import com.torritor.time.settings.SettingsActivity
import com.torritor.time.vip.VipManager
import com.torritor.time.widget.BubbleLayout
import kotlinx.android.synthetic.main.fragment_main_base.main_recycler_view
import kotlin.math.min

abstract class MainBaseFragment : BaseFragment(), Refreshable {
    /**
     * Set in onAttach by casting the host context and cleared in onDetach. Every click handler
     * uses ?. on it, so clicks that arrive while detached do nothing.
     */
    private var callback: MainCallback? = null
    private val handler = Handler()
    /**
     * Posted with a 120000 ms (two minute) delay in onResume and removed in onPause; it reposts
     * itself after each run.
     */
    private val refreshRunnable = ClockRefresher()
    /**
     * Layout order: HeaderItem at index 0, the cards from index 1, one AddCardItem right after the
     * cards, then the preset or no-presets item appended by the preference observer.
     */
    private val items: MutableList<Any> = mutableListOf()
    private lateinit var mAdapter: ItemAdapter
    /**
     * onViewCreated has just filled the list, so the first onResume only updates the clock. Later
     * resumes run a full refreshUi without animation.
     */
    private var firstLaunch = true
    lateinit var titleView: TextView
    lateinit var clockView: ClockView

    abstract fun getCards(): List<CardModel>

    abstract fun getPresets(): List<PresetSettingsItem>

    abstract fun getDots(): Array<ClockView.Dot>

    abstract fun getCurrentPreset(): ClockPreset

    abstract fun onDotToggled(position: Int, visible: Boolean)

    abstract fun bindTitle(titleView: TextView)

    abstract fun bindTitleAndClock(titleView: TextView, clockView: ClockView)

    abstract fun bindClock(clockView: ClockView)

    companion object {
        @SuppressLint("SetTextI18n")
        private fun MainBaseFragment.createBubble(dot: ClockView.Dot): View {
            val inflater = layoutInflater
            val bubble = inflater.inflate(R.layout.layout_bubble, null) as BubbleLayout
            val text = bubble.findViewById<TextView>(R.id.bubble_text)
            text.text = dot.text
            val x = clockView.getDotPosition(dot).x
            val density = Resources.getSystem().displayMetrics.density
            val maxWidth = min(
                (60 * density).toInt(),
                min(x, clockView.width - x).toInt() - (10 * density).toInt()
            )
            text.maxWidth = maxWidth * 2
            bubble.setBubbleColor(dot.bubbleColor)
            bubble.alpha = dot.alpha / 255.0f
            bubble.tag = dot
            bubble.scaleX = 0.0f
            bubble.scaleY = 0.0f
            bubble.visibility = View.INVISIBLE
            return bubble
        }

        // Type predicates passed to removeAll, so one kind of row can be dropped before fresh rows
        // of that kind are inserted.
        private val cardFilter: (Any) -> Boolean = { it is CardModel }
        private val addItemFilter: (Any) -> Boolean = { it is AddCardItem }
        private val presetFilter: (Any) -> Boolean = { it is PresetItem }
        private val noPresetsFilter: (Any) -> Boolean = { it is NoPresetsItem }
    }

    override fun onDetach() {
        super.onDetach()

        callback = null
    }

    override fun onResume() {
        super.onResume()

        bindTitle(titleView)
        bindClock(clockView)
        if (firstLaunch) {
            clockView.update(true, false)
            firstLaunch = false
        } else {
            refreshUi(false)
        }
        // Starts the periodic refresh. Without the matching removeCallbacks in onPause, the
        // self-reposting chain would keep running in the background.
        handler.postDelayed(refreshRunnable, 120000L)
    }

    override fun onPause() {
        super.onPause()

        handler.removeCallbacks(refreshRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added in onCreate and removed in onDestroy; the two calls must stay paired, or the
        // listener set keeps holding the fragment.
        VipManager.listeners.add(this)
    }

    /**
     * Requires onViewCreated to have run, since it uses clockView, mAdapter and the header at
     * index 0. Old cards and the add tile are removed, fresh cards are inserted at index 1, and
     * the add tile goes right after them. With three cards, they take positions 1 to 3, the add
     * tile takes 4, and any preset row moves to 5.
     */
    fun refreshUi(needAnimate: Boolean = true) {
        clockView.setDots(getDots())
        clockView.update(false, needAnimate)

        items.removeAll(cardFilter)
        items.removeAll(addItemFilter)

        val cardList = getCards().toList()
        items.addAll(1, cardList)
        val index = 1 + cardList.size

        // 添加按钮始终展示
        if (!VipManager.isVip() && VipManager.canPurchase()){
            // For a non-VIP user who can purchase, the flag is true once there are 8 or more
            // cards. In every other case it is false.
            items.add(index, AddCardItem(cardList.size>=8))   // 最多8个时间片
        }else{
            items.add(index, AddCardItem(false))
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()

        VipManager.listeners.remove(this)
    }

    open fun onCardSelected(card: CardModel) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host does not implement MainCallback.
        callback = context as MainCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_base, container, false)
    }

    @SuppressLint("InflateParams", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inflated without a parent and handed to HeaderBinder as the view for the HeaderItem row.
        // titleView and clockView are assigned here, and onResume reads them.
        val header = layoutInflater.inflate(R.layout.header_main, null)
        titleView = header.findViewById(R.id.text_page_title)
        // Shows the crown for a non-VIP user who can purchase and the settings icon otherwise.
        // Either way, a tap opens SettingsActivity.
        header.findViewById<ImageView>(R.id.img_btn_vip).setImageResource(if (!VipManager.isVip() && VipManager.canPurchase()) R.drawable.icon_crown else R.drawable.icon_settings)
        clockView = header.findViewById(R.id.clock_view)
        val clockBubbleContainer = header.findViewById<FrameLayout>(R.id.dot_pop_layout)
        val bubbleLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        clockView.setOnDotPopDrawListener(object : DotPopCallback {
            override fun onDotPopDraw(dotCircleProp: ClockView.DotPosition, dot: ClockView.Dot) {
                // Bubble sizes are read inside post so that measured width and height are used.
                // Only the bubble whose tagged dot index matches is moved. It is centred on the
                // dot, with its bottom at y + radius/2: x 200 and width 80 give view.x 160, and y
                // 300, height 50 and radius 20 give view.y 260.
                clockBubbleContainer.forEach { view ->
                    view.post {
                        val bindingDot = view.tag as ClockView.Dot
                        val x = dotCircleProp.x
                        val y = dotCircleProp.y
                        val radius = dotCircleProp.radius
                        if (bindingDot.index == dot.index) {
                            view.x = x - view.width / 2f
                            val animateY = y - view.height + radius / 2
                            view.y = animateY
                            // Cancelling first stops a quick show-then-hide from finishing the
                            // earlier animation on top of the new one.
                            view.animate().cancel()
                            (if (dot.visible) {
                                view.animate()
                                    .scaleX(1.0f)
                                    .scaleY(1.0f)
                                    .y(animateY)
                                    .setDuration(200)
                                    .withStartAction {
                                        view.visibility = View.VISIBLE
                                    }
                            } else {
                                // Hiding shrinks the bubble while dropping it 10dp over 200 ms,
                                // and only marks it INVISIBLE when the animation ends.
                                view.animate()
                                    .scaleX(0.0f)
                                    .scaleY(0.0f)
                                    .y(animateY + Resources.getSystem().displayMetrics.density * 10)
                                    .setDuration(200)
                                    .withEndAction {
                                        view.visibility = View.INVISIBLE
                                    }
                            }).start()
                        }
                    }
                }
            }

            override fun showDots(dots: Array<ClockView.Dot>?) {
                // Bubbles are rebuilt from scratch each time; a null or empty array leaves the
                // container empty.
                clockBubbleContainer.removeAllViews()
                if (!dots.isNullOrEmpty()) {
                    dots.forEachIndexed { index, dot ->
                        val view = createBubble(dot)
                        view.setOnClickListener {
                            // A tap on a bubble passes the clock a copy of its dot with visible
                            // set to false.
                            clockView.selectDot(index, dot.copy(visible = false))
                        }
                        clockBubbleContainer.addView(view, bubbleLayoutParams)
                    }
                }
            }

            override fun onDotToggled(position: Int, visible: Boolean) {
                this@MainBaseFragment.onDotToggled(position, visible)
            }

        })

        header.findViewById<ImageView>(R.id.img_btn_vip).setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }

        mAdapter = ItemAdapter().also {
            it.register(HeaderItem::class.java, HeaderBinder(header))
            // A card click copies the CardModel's fields into a ClockState for the host, then
            // calls the onCardSelected hook. A long click returns true to consume the event.
            it.register(CardModel::class.java, CardBinder({ card ->
                callback?.onCardClick(ClockState(
                    card.id,
                    card.title,
                    card.color,
                    card.subtitle,
                    card.zoneId,
                    card.offset,
                    card.hours,
                    card.isDst,
                    card.isVisible,
                    card.isEnabled,
                    card.order
                ))
                onCardSelected(card)
            }, { card ->
                callback?.onCardLongClick(getCurrentPreset(), card)
                true
            }))
            // The add tile opens the editor with default ClockSettings; a preset prefills id,
            // title and color, and a null preset is ignored.
            it.register(AddCardItem::class.java, AddCardBinder {
                callback?.onAddCard(ClockSettings())
            })
            it.register(PresetItem::class.java, PresetBinder { item ->
                if (item != null) {
                    callback?.onAddCard(ClockSettings(item.id, item.title, item.color))
                }
            })
            it.register(NoPresetsItem::class.java, NoPresetsBinder())
        }

        // Cards and the add tile take 3 of 6 spans, two per row; every other row spans the full
        // width.
        val layoutManager = GridLayoutManager(context, 6)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when (items[position]) {
                is HeaderItem -> 6
                is CardModel -> 6 / 2
                is AddCardItem -> 6 / 2
                is PresetItem -> 6
                else -> 6
            }
        }
        main_recycler_view.layoutManager = layoutManager
        main_recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val density = Resources.getSystem().displayMetrics.density
                // The full-width header sits at position 0, so on every grid row the left column
                // has an odd position and the right column an even one. Left cells get 20dp
                // outside and 7.5dp inside, and right cells get the mirror. For example, cards 1
                // and 2 share the first row.
                when (items[position]) {
                    is HeaderItem -> outRect.bottom = (18 * density).toInt()
                    is CardModel -> {
                        when {
                            position % 2 == 1 -> {
                                outRect.left = (density * 20).toInt()
                                outRect.right = (7.5f * density).toInt()
                            }
                            position % 2 == 0 -> {
                                outRect.left = (7.5f * density).toInt()
                                outRect.right = (density * 20).toInt()
                            }
                        }
                        outRect.bottom = (4 * density).toInt()
                    }
                    is AddCardItem -> {
                        // 按钮也添加左右内边距
                        when {
                            position % 2 == 1 -> {
                                outRect.left = (density * 20).toInt()
                                outRect.right = (7.5f * density).toInt()
                            }
                            position % 2 == 0 -> {
                                outRect.left = (7.5f * density).toInt()
                                outRect.right = (density * 20).toInt()
                            }
                        }
                        // An extra 20dp top gap separates the add tile from the cards above it.
                        outRect.top = (density * 20).toInt()
                        outRect.bottom = (4 * density).toInt()
                    }
                    is PresetItem -> {
                        outRect.top = (density * 20).toInt()
                        outRect.bottom = (24 * density).toInt()
                    }
                    else -> {
                        return
                    }
                }
            }
        })
        main_recycler_view.adapter = mAdapter

        // Builds the initial rows in the same order as refreshUi. The clear also resets the list
        // when the view is recreated.
        val cardList = getCards().toList()
        items.clear()
        items.add(HeaderItem)
        items.addAll(cardList)

        // 添加按钮始终展示
        if (!VipManager.isVip() && VipManager.canPurchase()){
            items.add(AddCardItem(cardList.size>=8))   // 最多8个时间片
        }else{
            items.add(AddCardItem(false))
        }
        mAdapter.items = items
        mAdapter.notifyDataSetChanged()

        // Tied to the view lifecycle. When the "no_presets_switch" preference is true, preset rows
        // are replaced by NoPresetsItem(false); when false, one PresetItem built from getPresets()
        // is appended. Either row goes after the add tile.
        getPreferenceLiveData(
            AppPreferences.prefs(),
            "no_presets_switch",
            false
        ).toLiveData().observe(viewLifecycleOwner, Observer<Boolean> { switch ->
            if (switch) {
                items.removeAll(presetFilter)
                items.removeAll(noPresetsFilter)
                items.add(NoPresetsItem(false))
            } else {
                items.removeAll(presetFilter)
                items.add(PresetItem(getPresets()))
                items.removeAll(noPresetsFilter)
            }
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun updateVipIcon(isVip: Boolean) {
        // The icon follows VipManager.isVip() rather than the isVip argument. view? skips the call
        // when no view exists.
        view?.findViewById<ImageView>(R.id.img_btn_vip)?.setImageResource(if (VipManager.isVip()) R.drawable.icon_settings else R.drawable.icon_crown)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Periodically refreshes the title and the clock while the fragment is shown
    private inner class ClockRefresher : Runnable {
        /**
         * The title and clock are rebound on every tick, but the clock is only updated while
         * resumed. The tick then reposts itself for two minutes later.
         */
        override fun run() {
            bindTitleAndClock(titleView, clockView)
            if (isResumed) {
                clockView.update(false)
            }
            handler.postDelayed(this, 120000L)
        }

    }
}
