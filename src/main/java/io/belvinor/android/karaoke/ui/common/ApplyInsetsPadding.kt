package io.belvinor.android.karaoke.ui.common

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.shape.ViewInsetsListener
import app.ui.shape.ViewPadding

/**
 * Hands each window insets pass to [block] with the padding the view had before any insets, so
 * the block can add the insets to that base padding.
 */
internal fun View.applyInsetsPadding(block: (View, WindowInsetsCompat, ViewPadding) -> Unit) {
    val padding = ViewPadding(paddingLeft, paddingTop, paddingRight, paddingBottom, paddingStart, paddingEnd)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, padding)
        insets
    }
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(ViewInsetsListener())
    }
}
