// Stand-in for SmartRefreshLayout's old API (com.scwang.smartrefresh.layout, not served): pull the content down past the header to refresh.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 * Holds one content view and a header above it. Dragging down while the content is at its top
 * moves the content down by half the finger's travel; releasing past the header's height enters
 * Refreshing and calls the OnRefreshListener; finishRefresh() lets the header show its result for
 * the time it asks, then closes.
 */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs), RefreshLayout {

    private var header: RefreshHeader? = null
    private var headerInitialized = false
    private var refreshListener: OnRefreshListener? = null
    private var state = RefreshState.None
    private var spinner = 0
    private var downY = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val kernel = object : RefreshKernel {}

    private val content: View?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== header?.getView() }

    // No header: the library's default header height, 100dp.
    private val headerHeight: Int
        get() = header?.getView()?.measuredHeight?.takeIf { it > 0 } ?: SmartUtil.dp2px(100f)

    private val maxDragHeight get() = headerHeight * 2

    fun setOnRefreshListener(listener: OnRefreshListener): RefreshLayout {
        refreshListener = listener
        return this
    }

    override fun finishRefresh(): RefreshLayout {
        if (state == RefreshState.Refreshing) {
            val delay = header?.onFinish(this, true) ?: 0
            postDelayed({ close() }, delay.toLong())
        }
        return this
    }

    // A header given in the layout XML wins; else the default creator makes one.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (header != null) return
        header = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is RefreshHeader } as RefreshHeader?
            ?: headerCreator?.createRefreshHeader(context, this)?.also { addView(it.getView(), 0) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        content?.let {
            val lp = it.layoutParams
            it.measure(
                getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width),
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height)
            )
            width = it.measuredWidth + paddingLeft + paddingRight
            height = it.measuredHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(
            resolveSize(maxOf(width, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(height, suggestedMinimumHeight), heightMeasureSpec)
        )
        header?.getView()?.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
    }

    // The header sits right above the content's top, so it shows only as the content moves down.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = paddingTop + spinner
        content?.let { it.layout(paddingLeft, top, paddingLeft + it.measuredWidth, top + it.measuredHeight) }
        val header = header ?: return
        val view = header.getView()
        view.layout(0, top - view.measuredHeight, view.measuredWidth, top)
        if (!headerInitialized) {
            headerInitialized = true
            header.onInitialized(kernel, headerHeight, maxDragHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> startDragIfPulled(ev.y)
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                startDragIfPulled(ev.y)
                if (dragging) moveSpinner(((ev.y - downY) / 2).toInt().coerceIn(0, maxDragHeight))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                release()
            }
        }
        return true
    }

    private fun startDragIfPulled(y: Float) {
        if (!dragging && state != RefreshState.Refreshing && y - downY > touchSlop && content?.canScrollVertically(-1) != true) {
            dragging = true
            downY = y
        }
    }

    private fun moveSpinner(offset: Int) {
        spinner = offset
        setState(if (offset >= headerHeight) RefreshState.ReleaseToRefresh else RefreshState.PullDownToRefresh)
        header?.onMoving(true, offset.toFloat() / headerHeight, offset, headerHeight, maxDragHeight)
        requestLayout()
    }

    private fun release() {
        if (state != RefreshState.ReleaseToRefresh) {
            close()
            return
        }
        spinner = headerHeight
        requestLayout()
        header?.onReleased(this, headerHeight, maxDragHeight)
        setState(RefreshState.Refreshing)
        header?.onStartAnimator(this, headerHeight, maxDragHeight)
        refreshListener?.onRefresh(this)
    }

    private fun close() {
        spinner = 0
        requestLayout()
        setState(RefreshState.None)
    }

    private fun setState(newState: RefreshState) {
        if (newState == state) return
        val oldState = state
        state = newState
        header?.onStateChanged(this, oldState, newState)
    }

    companion object {
        private var headerCreator: DefaultRefreshHeaderCreator? = null

        @JvmStatic
        fun setDefaultRefreshHeaderCreator(creator: DefaultRefreshHeaderCreator) {
            headerCreator = creator
        }
    }
}
