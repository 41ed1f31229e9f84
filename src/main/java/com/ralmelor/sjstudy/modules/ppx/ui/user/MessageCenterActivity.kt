/*
 * Shows friends' messages page by page with swipe refresh. Each response goes to
 * ActivityLoadDataHandler together with this activity and the refresh flag. getAddresses fills
 * mAddressMap with one place name per coordinate and keeps results across calls.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.MessageInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityMessageCenterBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

/**
 * 消息中心 (首页消息按钮): 好友的消息, 分页, 下拉刷新; 消息的地点由坐标逆地理编码得到
 */
class MessageCenterActivity : BindingActivity<ActivityMessageCenterBinding>(R.layout.activity_message_center) {

    val adapter = EndlessAdapter(
        ItemType.of(BindingHolder::class.java, R.layout.item_message_center, MessageInfo::class.java, binder = MessageCenterItemBinder(this))
    )

    var mNext = 1

    /** 已查到的地点, 按坐标 */
    val mAddressMap = HashMap<LatLonPoint, String>()

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "消息中心"
        binding.title.ivBack.click { finish() }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter))
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)
            }
        })
        // A swipe reloads from page 1.
        binding.refresh.setOnRefreshListener { onLoadData(true) }
    }

    override fun onLoadData(isRefresh: Boolean) {
        if (isRefresh) mNext = 1
        // The page is not handled inline here; ActivityLoadDataHandler receives this activity and
        // isRefresh.
        API.get<LbsService>().messageCenter(mNext).asResult(this, onSuccess = ActivityLoadDataHandler(this, isRefresh))
    }

    /** 逆地理编码每条消息的坐标 (阻塞, 在工作线程调用) */
    fun getAddresses(list: ArrayList<MessageInfo>) {
        // One GeocodeSearch serves every lookup in this call.
        val search = GeocodeSearch(this)
        // The cache filter runs over the whole list before the loop starts, so it skips only
        // points stored by earlier calls. Two messages at the same new point in one list are both
        // looked up.
        for (point in list.map { LatLonPoint(it.latitude, it.longitude) }.filterNot { mAddressMap.containsKey(it) }) {
            // Lookups use a radius of 200 with AMAP coordinates, and the result's formatAddress is
            // stored under the point.
            mAddressMap[point] = search.getFromLocation(RegeocodeQuery(point, 200f, GeocodeSearch.AMAP)).formatAddress
        }
    }
}
