/*
 * Shows a preset's name on a card tinted with its icon's colour, and hides itself when the preset
 * is null.
 */
package com.torritor.time.main.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.clock.preset.CardPreset
import com.torritor.time.databinding.ViewCardPresetBinding

/**
 * One preset card: its name on its icon's colour. The preset is the view's tag, which
 * CardPresetClickListener hands on.
 */
class CardPresetView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = ViewCardPresetBinding.inflate(LayoutInflater.from(context), this, true)

    var preset: CardPreset? = null
        set(value) {
            field = value
            // Set even when the preset is null, so a hidden slot hands on no preset.
            tag = value
            isVisible = value != null
            binding.textPresetName.text = value?.name
            // A null preset leaves the last tint in place, unseen while the view is hidden.
            value?.let { binding.card.backgroundTintList = ColorStateList.valueOf(it.icon.iconColor.color) }
        }
}
