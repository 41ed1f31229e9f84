/*
 * Glide target that shows a loaded bitmap in a map head item's avatar and then hands that item's
 * root view to onReady.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsTrackMapHeadBinding

class AvatarTarget internal constructor(
    private val itemBinding: ItemLbsTrackMapHeadBinding,
    private val onReady: (View) -> Unit
) : CustomTarget<Bitmap>()  {
    /**
     * Nothing holds the bitmap apart from the ImageView, so clearing leaves the view as it is.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // Do nothing
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The avatar is set before onReady runs, so the caller receives a root view that already
        // shows the image.
        itemBinding.ivAvatar.setImageBitmap(resource)
        onReady.invoke(itemBinding.root)
    }

}
