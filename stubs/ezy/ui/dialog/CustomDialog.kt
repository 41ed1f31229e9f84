// Stand-in for the ezy ui library (not served): a title-less dialog whose content is the view given to setView, placed in vRoot, with an optional enter animation on show and exit animation before dismiss.
package ezy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.widget.FrameLayout

open class CustomDialog @JvmOverloads constructor(context: Context, theme: Int = 0) : Dialog(context, theme) {

    /** The dialog's content container: subclasses inflate against it, then hand the view to setView. */
    val vRoot: FrameLayout = FrameLayout(getContext())

    private var enter: Animation? = null
    private var exit: Animation? = null
    private var leaving = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(vRoot)
    }

    fun setView(view: View) {
        vRoot.removeAllViews()
        vRoot.addView(view)
    }

    fun setAnimation(enter: Animation, exit: Animation) {
        this.enter = enter
        this.exit = exit
    }

    override fun show() {
        super.show()
        enter?.let { vRoot.startAnimation(it) }
    }

    override fun dismiss() {
        val out = exit
        if (out == null || !isShowing) {
            super.dismiss()
            return
        }
        if (leaving) return
        leaving = true
        out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                out.setAnimationListener(null)
                vRoot.post {
                    leaving = false
                    dismissNow()
                }
            }
        })
        vRoot.startAnimation(out)
    }

    private fun dismissNow() = super.dismiss()
}
