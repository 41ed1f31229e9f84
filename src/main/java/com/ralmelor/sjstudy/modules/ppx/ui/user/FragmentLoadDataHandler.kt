/*
 * Applies a loaded message page to MessageCenterFragment: saves the next-page cursor, passes the
 * page to the adapter and ends the pull-to-refresh, then looks up addresses on a worker thread.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import com.ralmelor.sjstudy.modules.ppx.data.MessageInfo
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.extenstion.setDataPage
import kotlin.concurrent.thread

class FragmentLoadDataHandler(private val fragment: MessageCenterFragment, private val isRefresh: Boolean) :
    (DataPage<MessageInfo>) -> Unit {
    override fun invoke(page: DataPage<MessageInfo>) {
        fragment.mNext = page.next
        fragment.adapter.setDataPage(page, isRefresh)
        fragment.binding.refresh.finishRefresh()
        thread {
            try {
                fragment.getAddresses(page.list as ArrayList<MessageInfo>)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When the fragment is no longer attached, activity is null, so the redraw after the
            // lookup is skipped.
            fragment.activity?.runOnUiThread {
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
