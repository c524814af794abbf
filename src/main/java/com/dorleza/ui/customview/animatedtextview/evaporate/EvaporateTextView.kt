package com.dorleza.ui.customview.animatedtextview.evaporate

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The site-wide banner text. animateText swaps the text with an evaporate effect: the old text
 * rises and fades out while the new one rises into place and fades in.
 */
class EvaporateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // The layout of the text being replaced; null when nothing is animating.
    private var oldLayout: Layout? = null
    private var progress = 1f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = ANIMATION_DURATION
        addUpdateListener {
            progress = it.animatedValue as Float
            if (progress >= 1f) oldLayout = null
            invalidate()
        }
    }

    fun animateText(text: CharSequence?) {
        animator.cancel()
        // Without a laid-out text there is nothing to evaporate, so the new text just shows.
        oldLayout = if (this.text.isNullOrEmpty()) null else layout
        setText(text)
        if (oldLayout == null) {
            progress = 1f
            invalidate()
            return
        }
        progress = 0f
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        val previous = oldLayout
        if (previous == null || progress >= 1f) {
            super.onDraw(canvas)
            return
        }
        val shift = height * RISE_FRACTION
        val fullWidth = width.toFloat()
        val fullHeight = height.toFloat()

        // The old text moves up and fades.
        canvas.saveLayerAlpha(0f, 0f, fullWidth, fullHeight, ((1f - progress) * 255).toInt())
        canvas.translate(
            compoundPaddingLeft.toFloat(),
            extendedPaddingTop + (fullHeight - extendedPaddingTop - extendedPaddingBottom - previous.height) / 2f - shift * progress
        )
        previous.draw(canvas)
        canvas.restore()

        // The new text comes up from below and shows.
        canvas.saveLayerAlpha(0f, 0f, fullWidth, fullHeight, (progress * 255).toInt())
        canvas.translate(0f, shift * (1f - progress))
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        oldLayout = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ANIMATION_DURATION = 400L
        // How far, as a share of the view's height, the texts travel.
        private const val RISE_FRACTION = 0.5f
    }
}
