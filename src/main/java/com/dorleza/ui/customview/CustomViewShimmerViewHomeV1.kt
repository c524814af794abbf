/*
 * Inflates the first home shimmer placeholder layout into this ConstraintLayout when constructed
 * and keeps the binding. Nothing else is set up.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorleza.databinding.HomeShimmerBinding

class CustomViewShimmerViewHomeV1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding: HomeShimmerBinding

    init {
        // The val can be assigned here because it is declared without an initializer. Passing true
        // for attachToParent adds the inflated views as children of this view.
        binding = HomeShimmerBinding
                .inflate(LayoutInflater.from(context), this, true)

    }


    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    }

}
