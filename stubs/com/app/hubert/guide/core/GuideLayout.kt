// Stand-in for the NewbieGuide library (not served): one page's full-screen overlay, dimmed except for holes over the highlighted views.
package com.app.hubert.guide.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight

internal class GuideLayout(context: Context, private val page: GuidePage, private val controller: Controller) :
    FrameLayout(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = page.backgroundColor }

    init {
        setWillNotDraw(false)
    }

    fun inflatePage() {
        val view = LayoutInflater.from(context).inflate(page.layoutRes, this, false)
        addView(view)
        page.onLayoutInflatedListener?.onLayoutInflated(view, controller)
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            page.highLights.forEach {
                addRoundRect(it.rect(), it.round.toFloat(), it.round.toFloat(), Path.Direction.CW)
            }
        }
        canvas.drawPath(path, paint)
    }

    // A tap on a highlight goes to its click listener; elsewhere it moves on only if the page is cancelable.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val hit = page.highLights.firstOrNull { it.rect().contains(event.x, event.y) }
            when {
                hit != null -> hit.options.onClickListener?.onClick(this)
                page.everywhereCancelable -> controller.showNextPage()
            }
        }
        return true
    }

    // The highlighted view's bounds in this layout, grown by the padding (a negative padding shrinks them).
    private fun HighLight.rect(): RectF {
        val target = IntArray(2).also { view.getLocationInWindow(it) }
        val own = IntArray(2).also { getLocationInWindow(it) }
        val left = (target[0] - own[0] - padding).toFloat()
        val top = (target[1] - own[1] - padding).toFloat()
        return RectF(left, top, left + view.width + 2 * padding, top + view.height + 2 * padding)
    }
}
