/*
 * Holds small Context, Activity and adapter extensions used by screens. The paging helpers all
 * follow one flow. On refresh they clear the list, then append the page. They pick the empty,
 * ended or has-more footer state from the combined list, not from the page alone. Finally they
 * redraw the whole list.
 */
package me.dradalin.framework.extenstion

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import me.dradalin.framework.R
import me.dradalin.framework.data.ContactIndex
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.data.InviteFriendDataPage
import me.dradalin.framework.data.XbMyWordBookInfo

/**
 * Returns an empty string when the clipboard service, the clip or any item is missing.
 * coerceToText turns a URI or intent item into text.
 */
fun Context.getPrimaryClip(): String {
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)

    return clipboard?.primaryClip?.let {
        if (it.itemCount > 0) it.getItemAt(0).coerceToText(this).toString() else null
    } ?: ""
}

/**
 * The clip has no label. Nothing happens if the clipboard service is unavailable.
 */
fun Context.setPrimaryClip(content: String) {
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)

    clipboard?.setPrimaryClip(ClipData.newPlainText(null, content))
}

/**
 * Follows baseContext links through wrappers until it reaches an AppCompatActivity. A chain that
 * ends in any other context, such as the application, yields null.
 */
fun Context.asAppCompatActivity(): AppCompatActivity? {
    var ctx = this
    while (ctx is ContextWrapper && ctx !is AppCompatActivity) {
        ctx = ctx.baseContext
    }
    return ctx as? AppCompatActivity
}

/**
 * Disables the button while the countdown runs. onTick shows the remaining count as seconds, and
 * onFinish restores the text and colour and enables the button again. Running in lifecycleScope
 * ties the countdown to the activity's lifecycle.
 */
fun AppCompatActivity.countdownForCode(resend: TextView) {
    resend.isEnabled = false
    resend.setTextColor(ContextCompat.getColor(resend.context, R.color.color_999999))
    lifecycleScope.countdown(60, onFinish = {
        resend.text = "重新获取验证码"
        resend.setTextColor(ContextCompat.getColor(resend.context, R.color.color_537ef6))
        resend.isEnabled = true
    }, onTick = {
        resend.text = "${it}秒后再试"
    })
}

/**
 * Example: arrayOf("a", "b").indexTab("c") returns def, which is 0 unless given.
 */
fun Array<String>.indexTab(tab: String, def: Int = 0): Int {
    val index = this.indexOf(tab)
    return if (index == -1) def else index
}

/**
 * A refresh that brings no rows shows empty. A later page with hasMore false over existing rows
 * shows ended, even if that page itself was empty. notifyDataSetChanged redraws every row, even on
 * append.
 */
fun EndlessAdapter.setDataPage(ds: DataPage<*>, isRefresh: Boolean) {
    if (isRefresh) {
        items.clear()
    }
    items.addAll(ds.list as List<Any>)

    if (items.isEmpty()) {
        XLog.e("=====> empty")
        showEmpty()
    } else if (!ds.hasMore) {
        XLog.e("=====> ended")
        showEnded()
    } else {
        setHasMore()
        XLog.e("=====> has more")
    }

    notifyDataSetChanged()
}

/**
 * Same as the two-argument form, except that with isShowEmpty false an empty list leaves the
 * footer state as it was.
 */
fun EndlessAdapter.setDataPage(ds: DataPage<*>, isRefresh: Boolean, isShowEmpty: Boolean) {
    if (isRefresh) {
        items.clear()
    }
    items.addAll(ds.list as List<Any>)

    if (items.isEmpty()) {
        XLog.e("=====> empty")
        if (isShowEmpty) {
            showEmpty()
        }
    } else if (!ds.hasMore) {
        XLog.e("=====> ended")
        showEnded()
    } else {
        setHasMore()
        XLog.e("=====> has more")
    }

    notifyDataSetChanged()
}

/**
 * Reads the page from items rather than list. Otherwise it follows the same flow as setDataPage.
 */
fun EndlessAdapter.setDataPageInvite(ds: InviteFriendDataPage<*>, isRefresh: Boolean) {
    if (isRefresh) {
        items.clear()
    }
    items.addAll(ds.items as List<Any>)

    if (items.isEmpty()) {
        XLog.e("=====> empty")
        showEmpty()
    } else if (!ds.hasMore) {
        XLog.e("=====> ended")
        showEnded()
    } else {
        setHasMore()
        XLog.e("=====> has more")
    }

    notifyDataSetChanged()
}


/**
 * Word-book pages are appended directly, without a cast.
 */
fun EndlessAdapter.setDataPage(ds: XbMyWordBookInfo, isRefresh: Boolean) {
    if (isRefresh) {
        items.clear()
    }
    items.addAll(ds.items)

    if (items.isEmpty()) {
        XLog.e("=====> empty")
        showEmpty()
    } else if (!ds.hasMore) {
        XLog.e("=====> ended")
        showEnded()
    } else {
        setHasMore()
        XLog.e("=====> has more")
    }

    notifyDataSetChanged()
}



/**
 * Same flow for ContactIndex pages, read from list.
 */
fun EndlessAdapter.setDataPage(ds: ContactIndex<*>, isRefresh: Boolean) {
    if (isRefresh) {
        items.clear()
    }
    items.addAll(ds.list as List<Any>)

    if (items.isEmpty()) {
        XLog.e("=====> empty")
        showEmpty()
    } else if (!ds.hasMore) {
        XLog.e("=====> ended")
        showEnded()
    } else {
        setHasMore()
        XLog.e("=====> has more")
    }

    notifyDataSetChanged()
}
