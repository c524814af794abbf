/*
 * Shows a list of image URLs, one per row, each loaded by Glide into the slide layout's image
 * view. The item count is the size of the list passed at construction, and this adapter offers no
 * method to replace that list.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorleza.R

    class ProductTabAdapter(private val context: Context, private val images: List<String>) :
        RecyclerView.Adapter<ProductTabAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iv: ImageView = view.findViewById(R.id.prof_slide_img)
        }

        override fun getItemCount(): Int {
            return images.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layout = LayoutInflater.from(context).inflate(R.layout.product_slide_items, parent, false)
            return ViewHolder(layout)
        }

        override fun onBindViewHolder(holder: ProductTabAdapter.ViewHolder, position: Int) {
            val image = images[position]
            // ic_plp_img shows while loading and ic_plp_imagenotavailable if the load fails;
            // DiskCacheStrategy.ALL caches both the downloaded data and the decoded result on
            // disk.
            Glide.with(context).load(image).placeholder(R.drawable.ic_plp_img)
                    .error(R.drawable.ic_plp_imagenotavailable).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv)
            holder.iv.setOnClickListener{
            }

        }

    }
