/*
 * Glide loaders behind the src and avatar binding attributes, also callable directly as static
 * methods.
 */
package me.dradalin.framework.ui.databinding.adapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 图片加载的BindingAdapter: 网络图片 (src) 与圆形头像 (avatar)
 */
object ImageViewAdapter {
    /**
     * Glide.with(view) ties each load to the lifecycle of the view's host.
     */
    @BindingAdapter("src")
    @JvmStatic
    fun adaptSrc(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    @BindingAdapter("avatar")
    @JvmStatic
    fun adaptAvatar(view: ImageView, url: String?) {
        // circleCropTransform crops the image to a centred circle.
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view)
    }
}
