/*
 * Lists UnionInviteInfo items for one type, loaded page by page from PpxService.unionInvite. The
 * endless adapter's load-more callback asks for the next page, while a refresh resets the page
 * cursor to 1. Each response supplies the cursor for the following request.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.PpxService
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviteInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentInviteFriendBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemInviteFriendBinding
import androidx.databinding.DataBindingUtil
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.databinding.BindingType
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

class InviteFriendFragment : BindingFragment<FragmentInviteFriendBinding>(
    R.layout.fragment_invite_friend
) {
    private val adapter = EndlessAdapter(
        BindingType.of<UnionInviteInfo>(R.layout.item_invite_friend) { holder, item ->
            DataBindingUtil.getBinding<ItemInviteFriendBinding>(holder.itemView)?.let {
                it.item = item
                it.root.click {

                }
            }
        }
    )
    /**
     * Kept in the arguments, so a fragment re-created by the system keeps it; "1" when unset. Set
     * it through with() before the fragment is shown.
     */
    private var mType: String
        get() = arguments?.getString("type") ?: "1"
        set(value) { arguments = Bundle().apply { putString("type", value) } }
    /**
     * The page cursor. It starts at 1 and is replaced by the response's next value, and it changes
     * only inside the result callback.
     */
    private var mNext = 1
    /**
     * Replaces the whole arguments bundle and returns this, so it can be chained right after the
     * constructor.
     */
    fun with(type: String): InviteFriendFragment {
        mType = type
        return this
    }
    override fun onSetupUI() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // The presenter is attached before the listener, so the adapter can show its load-more
        // state when scrolling reaches the end.
        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter))
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)
            }
        })
    }
    /**
     * A refresh always requests page 1, and load-more requests the cursor left by the last
     * response. isRefresh is passed along to setDataPage together with the page.
     */
    override fun onLoadData(isRefresh: Boolean) {
        if (isRefresh)
            mNext = 1
        API.get<PpxService>().unionInvite(mNext, mType).asResult(this) {
            mNext = it.next
            adapter.setDataPage(it, isRefresh)
        }
    }
}
