/*
 * Lists invited friends who have not finished real-name verification, page by page. onLoadData
 * requests page mNext from PpxService.unionNotRealName and passes the page and isRefresh to
 * setDataPageInvite. The load-more listener calls it with false.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.PpxService
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviteLog
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityNotRealNameInviteFriendBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPageInvite
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

/**
 * 还没有实名认证的邀请好友
 */
class NotRealNameInviteFriendActivity : BindingActivity<ActivityNotRealNameInviteFriendBinding>(R.layout.activity_not_real_name_invite_friend) {

    private val adapter = EndlessAdapter(
        ItemType.of(BindingHolder::class.java, R.layout.item_invite_friend, UnionInviteLog::class.java, binder = InviteLogBinder())
    )

    /**
     * Page to request next: 1 at start and after a refresh.
     */
    private var mNext = 1

    override fun onSetupUI() {
        binding.title.tvTitle.text = "未实名好友"
        binding.title.ivBack.click {
            finish()
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter))
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)
            }
        })
    }

    override fun onLoadData(isRefresh: Boolean) {
        if (isRefresh)
            mNext = 1
        // Example: a refresh asks for page 1 and leaves mNext at 2, and the next load-more asks
        // for page 2 and leaves 3. A failed request does not advance mNext, so the same page is
        // asked for again.
        API.get<PpxService>().unionNotRealName(mNext).asResult(this) {
            // 这种分页不带下一页的页码, 按已取的页数往后数
            mNext++
            adapter.setDataPageInvite(it, isRefresh)
        }
    }
}
