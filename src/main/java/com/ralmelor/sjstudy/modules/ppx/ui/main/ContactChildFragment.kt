/*
 * One paged contact list inside NewContactFragment: with sets the list type and the parent,
 * onLoadData fetches 20 contacts per page using a cursor the server supplies, and each row binds
 * its own click, swipe and geocoding logic. Rows are horizontal scroll views whose content is
 * stretched to screen width, so the remark, special and delete buttons sit off-screen until the
 * row is swiped. mScrollItem tracks the one open row, so opening another row, or tapping content,
 * closes it first.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.widget.HorizontalScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.ContactInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainChildContactBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemContactNewFriendBinding
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.FriendCardDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.InviteFriendResultDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.RemarksContactDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.DeleteFriendConfirmDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.FriendTodayNotTrackDialog
import com.umeng.analytics.MobclickAgent
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType
import me.dradalin.framework.Env
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

/**
 * 通讯录的一类好友 (1 红包好友, 2 亲密好友): 分页列表, 左滑出备注 / 亲密 / 删除
 */
class ContactChildFragment : BindingFragment<FragmentMainChildContactBinding>(R.layout.fragment_main_child_contact) {

    /**
     * List type sent to contactIndex; stays 1 unless with passes another value.
     */
    private var type = 1
    private lateinit var parent: NewContactFragment
    /**
     * Page cursor: starts at 1, is reset to 1 on refresh, and is replaced by the server's next
     * after each response.
     */
    private var mNext = 1
    /** 当前左滑展开的好友 */
    private var mScrollItem: HorizontalScrollView? = null

    internal val adapter = EndlessAdapter(ItemType.of<BindingHolder, ContactInfo>(BindingType, R.layout.item_contact_new_friend) { holder, item ->
        DataBindingUtil.getBinding<ItemContactNewFriendBinding>(holder.itemView)?.let { bindItem(it, item) }
    })

    /**
     * Must be called before the fragment loads data, because parent is lateinit and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    fun with(type: Int, parent: NewContactFragment): ContactChildFragment {
        this.type = type
        this.parent = parent
        return this
    }

    override fun onSetupUI() {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter))
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)
            }
        })
        binding.refresh.setOnRefreshListener { onLoadData(true) }
    }

    override fun onLoadData(isRefresh: Boolean) {
        // Load-more or refresh can fire while the view is gone; the response handler touches
        // binding, so nothing is requested then.
        if (view == null) return
        if (isRefresh) mNext = 1
        API.get<LbsService>().contactIndex(type, mNext, 20).asResult(this) {
            binding.refresh.finishRefresh()
            mNext = it.next
            adapter.setDataPage(it, isRefresh)
            // Pending friend requests from each response go to the parent's bubble.
            parent.showFriendApplyBubble(it.requestList)
            // The result dialog appears only when prompt.count is above zero.
            if (it.prompt.count > 0) InviteFriendResultDialog(requireContext()).show(requireActivity() as AppCompatActivity, it.prompt)
        }
    }

    /** 收起左滑展开的好友 */
    fun cancelScrollItemBind() {
        mScrollItem?.smoothScrollTo(0, 0)
        mScrollItem = null
    }

    private fun bindItem(binding: ItemContactNewFriendBinding, item: ContactInfo) {
        binding.item = item
        binding.executePendingBindings()
        // A recycled row may still be scrolled open from a previous contact, so each bind snaps it
        // back to the start.
        binding.scrollItem.scrollTo(0, 0)
        // Content takes the full screen width, which pushes the action buttons past the right edge
        // until the row is swiped.
        binding.llContent.layoutParams = binding.llContent.layoutParams.also { it.width = resources.displayMetrics.widthPixels }
        // Only the first scroll of a different row closes the row that was open; later scroll
        // events from the same row are ignored.
        binding.scrollItem.setOnScrollChangeListener { view, scrollX, _, _, _ ->
            if (scrollX > 0 && mScrollItem !== view) {
                cancelScrollItemBind()
                mScrollItem = view as HorizontalScrollView
            }
        }
        showLastPlace(binding, item)
        val activity = requireActivity() as AppCompatActivity
        binding.llContent.click {
            // While a row is open, a tap only closes it.
            if (mScrollItem != null) return@click cancelScrollItemBind()
            // hasTrack is compared with true, so null counts as no track; the no-track dialog
            // still opens the card unless it reports that it was closed.
            if (item.hasTrack == true) showCard(item) else FriendTodayNotTrackDialog(activity).show(activity) { isClose -> if (!isClose) showCard(item) }
        }
        binding.tvRemark.click {
            MobclickAgent.onEvent(Env.application, "friends_remarks")
            RemarksContactDialog(activity).show(activity, item) {
                // The remark is updated locally without a reload, then the whole list is redrawn.
                item.remark = it
                cancelScrollItemBind()
                adapter.notifyDataSetChanged()
            }
        }
        binding.tvSpecial.click {
            MobclickAgent.onEvent(Env.application, if (item.isSpecial == 1) "friends_cancelspecial" else "friends_setspecial")
            // 1 - isSpecial flips between 0 and 1; the current remark, or an empty string, is sent
            // with it, and the first page reloads after success.
            API.get<LbsService>().contactSetRemark(item.fUserId, item.remark ?: "", 1 - item.isSpecial).asResult(this) { onLoadData(true) }
        }
        binding.tvDelete.click {
            DeleteFriendConfirmDialog(activity).show(activity, item) {
                cancelScrollItemBind()
                onLoadData(true)
            }
        }
    }

    /** 最后的位置: 时间加逆地理编码得到的地点 */
    private fun showLastPlace(binding: ItemContactNewFriendBinding, item: ContactInfo) {
        // (0, 0) is treated as no location, so the location text is left as the layout binding set
        // it.
        if (item.longitude == 0.0 && item.latitude == 0.0) return
        val search = GeocodeSearch(requireContext())
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                val address = result?.regeocodeAddress ?: return
                // Rows are recycled, so the text is written only if this binding still shows the
                // same contact and the search returned code 1000.
                if (rCode == 1000 && binding.item === item) binding.tvLocation.text = "${item.timeDesc}在${address.city}${address.district}${address.township}"
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
        })
        // Reverse geocoding within a radius of 200, using AMAP coordinates; every bind creates a
        // new GeocodeSearch.
        search.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(item.latitude, item.longitude), 200f, GeocodeSearch.AMAP))
    }

    private fun showCard(item: ContactInfo) {
        MobclickAgent.onEvent(Env.application, "friends_location")
        API.get<LbsService>().friendCard(item.fUserId).asResult(this) {
            // The marker info is built from the list row's data; only the card response comes from
            // this request.
            val info = LbsMarkerInfo(item.fUserId, item.avatar, item.nickname, item.remark ?: "", item.longitude, item.latitude,
                item.redPacket.count, item.redPacket.countdown, item.redPacket.cycle, item.hasTrack, item.isNpc)
            FriendCardDialog(requireContext()).show(requireActivity() as AppCompatActivity, info, it)
        }
    }
}
