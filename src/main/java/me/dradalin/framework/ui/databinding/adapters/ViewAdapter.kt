/*
 * Binding adapters that let layout XML set extra attributes on views: a route link, a custom font,
 * a strike-through or underline paint flag, visibility based on null, empty or boolean values, and
 * start or end margins given in dp. Each method is static, so data binding calls it whenever the
 * bound expression changes. The font adapter loads its typeface from assets once and keeps it in a
 * field of this object, so every later binding reuses that same Typeface instance.
 */
package me.dradalin.framework.ui.databinding.adapters

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.matisse.utils.UIUtils

import kotlin.jvm.JvmStatic

import me.dradalin.framework.extenstion.view.route

/**
 *
 * 对xml里面的一些属性进行扩展,创建一些新的属性
 *
 * 这里是扩展一些视图的BindingAdapter ,通常ImageView，TextView
 */

object ViewAdapter {
    /**
     * The value is handed unchanged to the view's route extension, including null.
     */
    @BindingAdapter("route")
    @JvmStatic
    fun adapt_route( view: View, value: String?) {
        view.route(value)
    }

    @BindingAdapter("fontFace")
    @JvmStatic
    fun fontFace(view: TextView, value: String?) {
        // Only "lbs" is recognised; any other value, null included, leaves the current typeface as
        // it is.
        when (value) {
            "lbs" -> {
                if (dwFontFace == null) {
                    dwFontFace = Typeface.createFromAsset(view.context.assets, "ttf/lbs.otf")
                }
                view.typeface = dwFontFace
            }
        }
    }

    @BindingAdapter(value = ["setTextFlag"])
    @JvmStatic
    fun setTextFlag(textView: TextView, midFlag: Boolean?) {
        // A null binding value skips the block and leaves the paint untouched.
        midFlag?.run {
            if (midFlag) {
                // Assigning flags replaces every paint flag, which clears anti-aliasing too; that
                // is why it is switched back on after either branch.
                textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            }
            textView.paint.isAntiAlias = true
        }
    }

    /**
     * 为null，或空的时候隐藏
     */
    @BindingAdapter("goneStr")
    @JvmStatic
    fun goneString(view: View, value: String?) {
        // Null and "" both hide the view with GONE, while a string of spaces is not empty and
        // shows it.
        when {
            value == null -> view.visibility = View.GONE
            value.isEmpty() -> view.visibility = View.GONE
            else -> view.visibility = View.VISIBLE
        }
    }

    /**
     * 为null，时候隐藏
     */
    @BindingAdapter("gone")
    @JvmStatic
    fun gone(view: View, value: Any?) {
        if (value == null) view.visibility = View.GONE else view.visibility = View.VISIBLE
    }

    /**
     * 为null，时候设置Invisible
     */
    @BindingAdapter("invisible")
    @JvmStatic
    fun invisible(view: View, value: Any?) {
        if (value == null) view.visibility = View.INVISIBLE else view.visibility = View.VISIBLE
    }

    @BindingAdapter("android:layout_marginStart")
    @JvmStatic
    fun adaptMarginStart(view: View, start: Float) {
        // Views whose layout params do not support margins are ignored; for the others the float
        // value goes through UIUtils.dp2px and is truncated to an int.
        if (view.layoutParams is MarginLayoutParams) {
            val params = view.layoutParams as MarginLayoutParams
            params.marginStart =
                UIUtils.dp2px(view.context, start).toInt()
        }
    }

    @BindingAdapter("android:layout_marginEnd")
    @JvmStatic
    fun adaptMarginEnd(view: View, end: Float) {
        if (view.layoutParams is MarginLayoutParams) {
            val params = view.layoutParams as MarginLayoutParams
            params.marginEnd =
                UIUtils.dp2px(view.context, end).toInt()
        }
    }

    @BindingAdapter("visible")
    @JvmStatic
    fun adapt_visible(view: View, value: Boolean) {
        // False gives GONE rather than INVISIBLE, so the view also stops taking up layout space.
        view.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Cache for the "lbs" typeface, filled on first use and kept for the life of this object.
     */
    private var dwFontFace: Typeface? = null
    private var xbFontFace: Typeface? = null

}
