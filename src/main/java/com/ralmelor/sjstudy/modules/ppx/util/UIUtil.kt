/*
 * Short toasts, soft-keyboard show and hide, and plain-text clipboard copy. Each method looks up
 * its system service through ContextCompat and does nothing if it is missing.
 */
package com.ralmelor.sjstudy.modules.ppx.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat

/**
 * 界面工具: 提示、软键盘、剪贴板
 */
object UIUtil {

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** view 获取焦点并弹出软键盘 */
    fun showInput(context: Context, view: View) {
        // showSoftInput works on the focused view, so focus is requested first.
        view.requestFocus()
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** 收起 view (一般是当前焦点) 所在窗口的软键盘; view 为 null 时什么也不做 */
    fun hideInput(context: Context, view: View?) {
        view ?: return
        // The token comes from the view, so any view in the same window works; flag 0 means no
        // conditions.
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** 复制文本到剪贴板 */
    fun copyData(context: Context, text: String) {
        // The clip label is null; only the text is stored.
        ContextCompat.getSystemService(context, ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
