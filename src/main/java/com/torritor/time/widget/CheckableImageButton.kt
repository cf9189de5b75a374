package com.torritor.time.widget

import android.content.Context
import android.util.AttributeSet

/**
 * An image button with a checked state (shown through `state_checked` in its drawables): the
 * hide-page row's page buttons. Material's checkable image button does the work.
 */
class CheckableImageButton(context: Context, attrs: AttributeSet?) :
    com.google.android.material.internal.CheckableImageButton(context, attrs)
