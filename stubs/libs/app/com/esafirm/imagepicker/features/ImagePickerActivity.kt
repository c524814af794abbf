/*
 * Stand-in for the esafirm image picker's screen (see ImagePickerConfig): lists the device's images
 * (and videos, where the config asks for them) from MediaStore; a tap picks one (single mode) or ticks
 * up to the limit, and the done button returns the ticked items. No camera entry.
 */
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.esafirm.imagepicker.model.Image

class ImagePickerActivity : Activity() {

    private val items = ArrayList<Image>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val themeId = intent.getIntExtra(EXTRA_THEME, 0)
        if (themeId != 0) setTheme(themeId)
        super.onCreate(savedInstanceState)
        val multiple = intent.getBooleanExtra(EXTRA_MULTIPLE, false)
        val limit = intent.getIntExtra(EXTRA_LIMIT, 1)
        if (intent.getBooleanExtra(EXTRA_IMAGES, true)) load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        if (intent.getBooleanExtra(EXTRA_VIDEOS, false)) load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TITLE) ?: "Tap to select"
            textSize = 18f
            setPadding(32, 32, 32, 32)
        })
        val list = ListView(this)
        // Each row lists only the file name in a plain list, whereas the esafirm picker shows the
        // images as thumbnails in a grid.
        list.adapter = ArrayAdapter(this,
            if (multiple) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_1,
            items.map { it.name })
        list.choiceMode = if (multiple) AbsListView.CHOICE_MODE_MULTIPLE else AbsListView.CHOICE_MODE_NONE
        list.setOnItemClickListener { _, _, position, _ ->
            if (!multiple) {
                finishWith(arrayListOf(items[position]))
            } else if (list.checkedItemCount > limit) {
                list.setItemChecked(position, false)
            }
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        if (multiple) {
            root.addView(Button(this).apply {
                text = intent.getStringExtra(EXTRA_DONE) ?: "Done"
                setOnClickListener {
                    val checked = list.checkedItemPositions
                    finishWith(ArrayList(items.filterIndexed { i, _ -> checked.get(i) }))
                }
            })
        }
        setContentView(root)
    }

    private fun load(uri: Uri) {
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA)
        contentResolver.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { c ->
            while (c.moveToNext()) {
                val path = c.getString(2) ?: continue
                items.add(Image(c.getLong(0), c.getString(1) ?: path.substringAfterLast('/'), path))
            }
        }
    }

    private fun finishWith(picked: ArrayList<Image>) {
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_RESULT, picked))
        finish()
    }

    companion object {
        const val EXTRA_RESULT = "selectedImages"
        internal const val EXTRA_MULTIPLE = "imagePicker.multiple"
        internal const val EXTRA_LIMIT = "imagePicker.limit"
        internal const val EXTRA_IMAGES = "imagePicker.images"
        internal const val EXTRA_VIDEOS = "imagePicker.videos"
        internal const val EXTRA_TITLE = "imagePicker.title"
        internal const val EXTRA_DONE = "imagePicker.done"
        internal const val EXTRA_THEME = "imagePicker.theme"
    }
}
