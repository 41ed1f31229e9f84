// Stand-in for the ezy ui library (not served): the goods banner, an ImageView that shows its pictures one after another; with none it is hidden.
package ezy.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private var images: List<String> = emptyList()
    private var index = 0

    private val next = object : Runnable {
        override fun run() {
            index = (index + 1) % images.size
            Glide.with(this@BannerView).load(images[index]).into(this@BannerView)
            postDelayed(this, 3000)
        }
    }

    fun setImages(urls: List<String>) {
        removeCallbacks(next)
        images = urls
        index = 0
        visibility = if (urls.isEmpty()) View.GONE else View.VISIBLE
        if (urls.isEmpty()) return
        Glide.with(this).load(urls[0]).into(this)
        if (urls.size > 1) postDelayed(next, 3000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
