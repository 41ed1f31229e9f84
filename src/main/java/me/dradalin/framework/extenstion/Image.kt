/*
 * Loads url as a circle-cropped image through ImageViewAdapter.adaptAvatar.
 */
package me.dradalin.framework.extenstion

import android.widget.ImageView
import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter

fun ImageView.avatar(url: String) = ImageViewAdapter.adaptAvatar(this, url)
