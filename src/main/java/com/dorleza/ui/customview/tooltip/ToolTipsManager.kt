package com.dorleza.ui.customview.tooltip

import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Shows tooltips inside their root view, one per anchor, and removes them again. The listener is
 * told of every removal, and whether the user did it by tapping the tooltip.
 */
class ToolTipsManager(private val listener: TipListener?) {

    interface TipListener {
        fun onTipDismissed(view: View?, anchorViewId: Int, byUser: Boolean)
    }

    // Shown tooltips by the id of their anchor.
    private val tipsMap = HashMap<Int, View>()

    /**
     * Shows the tooltip, replacing one already shown for the same anchor. Returns its view.
     */
    fun show(toolTip: ToolTip): View {
        val anchor = toolTip.anchorView
        findAndDismiss(anchor)
        val context = toolTip.context
        val tipView = TextView(context)
        if (toolTip.textAppearanceStyle != 0) {
            TextViewCompat.setTextAppearance(tipView, toolTip.textAppearanceStyle)
        }
        tipView.text = toolTip.message
        // Links in the message stay tappable.
        tipView.movementMethod = LinkMovementMethod.getInstance()
        val padding = dp(toolTip, 8f)
        tipView.setPadding(padding, padding, padding, padding)
        tipView.background = GradientDrawable().apply {
            setColor(toolTip.backgroundColor)
            cornerRadius = dp(toolTip, 4f).toFloat()
        }
        val margin = dp(toolTip, 8f)
        if (toolTip.rootView.width > 2 * margin) {
            tipView.maxWidth = toolTip.rootView.width - 2 * margin
        }
        tipView.visibility = View.INVISIBLE
        tipView.setOnClickListener { dismiss(it, anchor.id, true) }
        toolTip.rootView.addView(
            tipView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        tipsMap[anchor.id] = tipView
        // Placed once measured, as its size decides where it goes.
        val observer = tipView.viewTreeObserver
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (observer.isAlive) observer.removeOnPreDrawListener(this)
                else tipView.viewTreeObserver.removeOnPreDrawListener(this)
                place(toolTip, tipView, margin)
                tipView.visibility = View.VISIBLE
                return true
            }
        })
        return tipView
    }

    private fun place(toolTip: ToolTip, tipView: View, margin: Int) {
        val root = toolTip.rootView
        val anchor = toolTip.anchorView
        val rootLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        root.getLocationOnScreen(rootLocation)
        anchor.getLocationOnScreen(anchorLocation)
        val anchorLeft = (anchorLocation[0] - rootLocation[0]).toFloat()
        val anchorTop = (anchorLocation[1] - rootLocation[1]).toFloat()
        var x: Float
        var y: Float
        when (toolTip.position) {
            ToolTip.POSITION_LEFT_TO -> {
                x = anchorLeft - tipView.width
                y = anchorTop + (anchor.height - tipView.height) / 2f
            }
            ToolTip.POSITION_RIGHT_TO -> {
                x = anchorLeft + anchor.width
                y = anchorTop + (anchor.height - tipView.height) / 2f
            }
            else -> {
                x = when (toolTip.align) {
                    ToolTip.ALIGN_LEFT -> anchorLeft
                    ToolTip.ALIGN_RIGHT -> anchorLeft + anchor.width - tipView.width
                    else -> anchorLeft + (anchor.width - tipView.width) / 2f
                }
                y = if (toolTip.position == ToolTip.POSITION_BELOW) anchorTop + anchor.height
                else anchorTop - tipView.height
            }
        }
        x += toolTip.offsetX
        // Kept inside the root view.
        val maxX = (root.width - tipView.width - margin).toFloat()
        x = if (maxX < margin) 0f else x.coerceIn(margin.toFloat(), maxX)
        y = y.coerceAtLeast(0f)
        tipView.x = x
        tipView.y = y
    }

    /**
     * Removes the tooltip shown for this anchor. Returns false when there is none.
     */
    fun findAndDismiss(anchorView: View): Boolean {
        val tipView = tipsMap[anchorView.id] ?: return false
        dismiss(tipView, anchorView.id, false)
        return true
    }

    private fun dismiss(tipView: View, anchorViewId: Int, byUser: Boolean) {
        // A tooltip already removed, e.g. by a link in it, is not reported twice.
        if (tipsMap[anchorViewId] !== tipView) return
        tipsMap.remove(anchorViewId)
        (tipView.parent as? ViewGroup)?.removeView(tipView)
        listener?.onTipDismissed(tipView, anchorViewId, byUser)
    }

    private fun dp(toolTip: ToolTip, value: Float): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, toolTip.context.resources.displayMetrics
        ).toInt()
}
