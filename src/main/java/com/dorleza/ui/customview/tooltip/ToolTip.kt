package com.dorleza.ui.customview.tooltip

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

/**
 * What a tooltip shows and where: its message next to anchorView, drawn inside rootView, at
 * position (above, below, left or right of the anchor) with align (centre, left or right edge)
 * and a horizontal offset.
 */
class ToolTip private constructor(builder: Builder) {
    val context: Context = builder.context
    val anchorView: View = builder.anchorView
    val rootView: ViewGroup = builder.rootView
    val message: CharSequence = builder.message
    val position: Int = builder.position
    val align: Int = builder.align
    val offsetX: Int = builder.offsetX
    val backgroundColor: Int = builder.backgroundColor
    val textAppearanceStyle: Int = builder.textAppearanceStyle

    class Builder(
        val context: Context,
        val anchorView: View,
        val rootView: ViewGroup,
        val message: CharSequence,
        val position: Int
    ) {
        var align: Int = ALIGN_CENTER
            private set
        var offsetX: Int = 0
            private set
        var backgroundColor: Int = Color.DKGRAY
            private set
        var textAppearanceStyle: Int = 0
            private set

        fun setAlign(align: Int): Builder {
            this.align = align
            return this
        }

        fun setOffsetX(offsetX: Int): Builder {
            this.offsetX = offsetX
            return this
        }

        fun setBackgroundColor(backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun setTextAppearance(textAppearanceStyle: Int): Builder {
            this.textAppearanceStyle = textAppearanceStyle
            return this
        }

        fun build(): ToolTip = ToolTip(this)
    }

    companion object {
        const val POSITION_ABOVE = 0
        const val POSITION_BELOW = 1
        const val POSITION_LEFT_TO = 3
        const val POSITION_RIGHT_TO = 4

        const val ALIGN_CENTER = 0
        const val ALIGN_LEFT = 1
        const val ALIGN_RIGHT = 2
    }
}
