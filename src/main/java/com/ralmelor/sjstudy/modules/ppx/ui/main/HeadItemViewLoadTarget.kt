/*
 * Glide target for a head item avatar. When the bitmap arrives it is placed into ivAvatar, and
 * then the item's root view is handed to onReady, such as a marker icon setter that turns the view
 * into a bitmap.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadBinding

internal class HeadItemViewLoadTarget(private val itemBinding: ItemLbsMapHeadBinding, private val onReady: (View) -> Unit) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The avatar is set before onReady runs, so any snapshot of the root already contains the
        // loaded image.
        itemBinding.ivAvatar.setImageBitmap(resource)
        onReady.invoke(itemBinding.root)
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
