/*
 * A layout-only view that inflates its separator layout into itself when constructed and keeps the
 * binding. Beyond that inflation it has no behaviour.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorleza.databinding.CustomviewSeparatorBinding

class CustomViewSeparator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding: CustomviewSeparatorBinding

    init {
        binding = CustomviewSeparatorBinding
                .inflate(LayoutInflater.from(context), this, true)
        // Runs after inflation, so it could reach the bound views. Its body is empty, so the XML
        // attributes and the style passed in change nothing.
        setAttributes(context, attrs, defStyleAttr)

    }


    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    }


}
