/*
 * Inflates the third home shimmer placeholder layout into this ConstraintLayout when constructed
 * and keeps the binding. It has no behaviour of its own.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorleza.databinding.HomeShimmerV3Binding

class CustomViewShimmerViewHomeV3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding: HomeShimmerV3Binding

    init {
        binding = HomeShimmerV3Binding
                .inflate(LayoutInflater.from(context), this, true)
        // Runs after inflation, so it could reach the bound views. Its body is empty, so attrs and
        // defStyleAttr have no effect.
        setAttributes(context, attrs, defStyleAttr)
    }


    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    }


}
