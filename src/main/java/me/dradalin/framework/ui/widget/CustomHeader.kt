/*
 * A pull-to-refresh header for SmartRefreshLayout. It inflates a data-bound layout holding three
 * Lottie views and switches which one is visible as the refresh progresses. onStateChanged resets
 * the header to the rotating animation on every state change. onFinish then swaps in the success
 * or failure animation and returns how long to keep it on screen. The other header callbacks are
 * empty, so dragging and release do not animate anything themselves.
 */
package me.dradalin.framework.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.util.SmartUtil
import me.dradalin.framework.R
import me.dradalin.framework.databinding.ViewPullHeadBinding

class CustomHeader @JvmOverloads 
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr), RefreshHeader {

    private val vImage: ImageView = AppCompatImageView(context)
    private val vText: TextView = AppCompatTextView(context)
    private var binding : ViewPullHeadBinding
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomHeader)
        typedArray.getColor(R.styleable.CustomHeader_android_textColor, 0xff999999.toInt())
        typedArray.recycle()
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        // The layout is inflated with no parent and attachToParent false, so addView on the next
        // line is what attaches it; the !! throws if no LayoutInflater service is available.
        binding = DataBindingUtil.inflate(ContextCompat.getSystemService(context, LayoutInflater::class.java)!!, R.layout.view_pull_head, null, false)
        addView(binding.root)
        // SmartUtil converts 80dp to pixels, so the header never measures shorter than that.
        minimumHeight = SmartUtil.dp2px(80f)
    }


    override fun getView() = this
    override fun getSpinnerStyle() = SpinnerStyle.Scale

    override fun setPrimaryColors(@ColorInt vararg colors: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(layout: RefreshLayout, headHeight: Int, maxDragHeight: Int) {

    }

    // The returned 1000 is the time in milliseconds that the layout keeps the finished header
    // visible before it closes.
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (success) {
            vText.text= "刷新完成"
            // The rotating animation is hidden so that only the result animation plays in its
            // place.
            binding.lottieRefreshRotate.visibility = View.INVISIBLE
            binding.lottieRefreshSuccess.visibility = View.VISIBLE
            binding.lottieRefreshSuccess.playAnimation()
        } else {
            vText.text = "刷新失败"
            binding.lottieRefreshRotate.visibility = View.INVISIBLE
            binding.lottieRefreshFail.visibility = View.VISIBLE
            binding.lottieRefreshFail.playAnimation()
        }
        return 1000
    }

    override fun isSupportHorizontalDrag() = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    // Both result animations are hidden first so that a success or fail animation left by onFinish
    // does not stay visible once the layout moves on, for example when it returns to None.
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        binding.lottieRefreshSuccess.visibility = View.GONE
        binding.lottieRefreshFail.visibility = View.GONE
        binding.lottieRefreshRotate.visibility = View.VISIBLE
        // This is a statement with no else branch, so states not listed, such as the finish state,
        // keep the previous text.
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                vText.text = "下拉开始刷新"
            }
            RefreshState.Refreshing -> {
                vText.text = "正在刷新"
            }
            RefreshState.ReleaseToRefresh -> {
                vText.text = "释放立即刷新"
            }
        }
    }
}
