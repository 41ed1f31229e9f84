/*
 * Applies a loaded message page to MessageCenterActivity: saves the next-page cursor, passes the
 * page to the adapter and ends the pull-to-refresh, then looks up addresses and redraws the list.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import com.ralmelor.sjstudy.modules.ppx.data.MessageInfo
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.extenstion.setDataPage
import kotlin.concurrent.thread

class ActivityLoadDataHandler(private val activity: MessageCenterActivity, private val isRefresh: Boolean) :
    (DataPage<MessageInfo>) -> Unit {
    override fun invoke(page: DataPage<MessageInfo>) {
        activity.mNext = page.next
        activity.adapter.setDataPage(page, isRefresh)
        activity.binding.refresh.finishRefresh()
        // The address lookup runs on a worker thread. An exception is only printed, and the list
        // is redrawn on the UI thread in either case.
        thread {
            try {
                activity.getAddresses(page.list as ArrayList<MessageInfo>)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.runOnUiThread {
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
