package com.dorleza.ui.customview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid of the product lists and the sort-by sheets: spanCount columns (1 gives a plain
 * vertical list), laid out by GridLayoutManager.
 */
open class CustomGirdLayoutManager(context: Context?, spanCount: Int) :
    GridLayoutManager(context, spanCount)
