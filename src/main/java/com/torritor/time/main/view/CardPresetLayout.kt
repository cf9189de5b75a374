/*
 * Fills six fixed preset slots from presetDatas and sends taps on them to onPresetClickListener
 * through a shared click listener.
 */
package com.torritor.time.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.clock.preset.CardPreset
import app.clock.preset.CardPresetClickListener
import com.torritor.time.databinding.ViewCardPresetLayoutBinding

/**
 * The row of up to six preset cards under a page's entries; a tap hands the preset to
 * onPresetClickListener.
 */
class CardPresetLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = ViewCardPresetLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var onPresetClickListener: ((CardPreset) -> Unit)? = null

    var presetDatas: List<CardPreset> = emptyList()
        set(value) {
            field = value
            // Only the first six presets are shown; with three presets, slots four to six get null
            // and are hidden.
            with(binding) { listOf(preset1, preset2, preset3, preset4, preset5, preset6) }
                .forEachIndexed { i, view ->
                    view.preset = value.getOrNull(i)
                    // Each slot's listener gets this layout, which holds onPresetClickListener.
                    view.setOnClickListener(CardPresetClickListener(this))
                }
        }
}
