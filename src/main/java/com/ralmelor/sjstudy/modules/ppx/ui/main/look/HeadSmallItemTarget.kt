/*
 * Receives a Glide-loaded bitmap for a small map head item, sets it as the item's avatar image and
 * then hands the item's root view to a callback.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadSmallBinding

class HeadSmallItemTarget(
    private val itemBinding: ItemLbsMapHeadSmallBinding,
    private val onViewReady: (View) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        itemBinding.ivAvatar.setImageBitmap(resource)
        // This runs after the avatar is set, so the view passed on already shows the loaded image.
        onViewReady.invoke(itemBinding.root)
    }
}
