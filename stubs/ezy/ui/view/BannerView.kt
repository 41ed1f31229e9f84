// Stand-in for the ezy ui library (not served): the goods banner; the app binds one image to it (ImageViewAdapter.adaptSrc), so it is an ImageView.
package ezy.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
