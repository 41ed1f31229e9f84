/*
 * Lists pending friend requests page by page and lets each row act on them. FriendApplyBinder is
 * given this fragment, whose handleFriendRequest answers a request and whose removeItem drops a
 * row. A handled request posts ContactIndexRefresh on LiveBus before the caller's onDone runs.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.FriendApplyInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentFriendApplyBinding
import com.ralmelor.sjstudy.modules.ppx.event.ContactIndexRefresh
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

/**
 * 好友申请页: 待处理的好友申请, 同意或拒绝后从列表移除
 */
class FriendApplyFragment : BindingFragment<FragmentFriendApplyBinding>(R.layout.fragment_friend_apply) {

    private val adapter = EndlessAdapter(
        ItemType.of(BindingHolder::class.java, R.layout.item_friend_apply, FriendApplyInfo::class.java, binder = FriendApplyBinder(this))
    )

    private var mNext = 1

    /** 所在标签 (1 好友申请) */
    private var type = 1

    /**
     * Stores the tab type and returns this, so a host can create and configure the page in one
     * expression.
     */
    fun with(type: Int): FriendApplyFragment {
        this.type = type
        return this
    }

    override fun onSetupUI() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter))
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)
            }
        })
    }

    override fun onLoadData(isRefresh: Boolean) {
        // The host's tabs may ask before the pager has created this page's view.
        if (view == null) return
        // A refresh restarts paging at 1; load-more keeps the page saved from the last response.
        if (isRefresh) mNext = 1
        API.get<LbsService>().friendApplyList(mNext).asResult(this) {
            mNext = it.next
            adapter.setDataPage(it, isRefresh)
        }
    }

    /** 处理好友申请: state 1 同意, 2 拒绝; 成功后通讯录刷新 */
    fun handleFriendRequest(id: Int, state: Int, onDone: () -> Unit) {
        // onDone runs only on success, and only after the refresh event is posted; a failed
        // request never calls it.
        API.get<LbsService>().handleFriendRequest(id, state).asResult(this, onSuccess = FriendRequestCallback {
            LiveBus.with(ContactIndexRefresh::class.java).postValue(ContactIndexRefresh())
            onDone()
        })
    }

    fun removeItem(item: FriendApplyInfo) {
        // indexOf compares with equals. An item that is not found, such as one already removed or
        // dropped by a refresh, gives -1, and the method returns without change.
        val position = adapter.items.indexOf(item)
        if (position < 0) return
        adapter.items.removeAt(position)
        // notifyItemRemoved updates only that row, which keeps the adapter's positions in step
        // with the shortened list.
        adapter.notifyItemRemoved(position)
    }
}
