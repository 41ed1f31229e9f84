/*
 * Binds one message row in MessageCenterFragment's list. It sets the item on the row's data
 * binding, wires two click handlers and fills the location text from the fragment's address cache.
 * Tapping the location sends a MapTabRoute for the user and point through LiveBus, then finishes
 * the host activity. Tapping the track either shows a toast or routes to the history track page.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import androidx.databinding.DataBindingUtil
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.ralmelor.sjstudy.modules.ppx.data.MessageInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemMessageCenterBinding
import com.ralmelor.sjstudy.modules.ppx.event.MapTabRoute
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import com.umeng.analytics.MobclickAgent
import ezy.ui.extension.click
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.Env
import me.dradalin.framework.LiveBus
import me.dradalin.framework.util.RouteUtil

class MessageCenterFragmentItemBinder(private val fragment: MessageCenterFragment) : ItemHolderBinder<MessageInfo, BindingHolder> {

    override fun bind(holder: BindingHolder, item: MessageInfo) {

        // A row view with no data binding attached is left unchanged.
        val binding = DataBindingUtil.getBinding<ItemMessageCenterBinding>(holder.itemView) ?: return

        binding.item = item

        binding.tvLookLocation.click {
            MobclickAgent.onEvent(Env.application, "news_location")
            LiveBus.with(MapTabRoute::class.java)
                .postValue(MapTabRoute(item.fUserId, LatLng(item.latitude, item.longitude)))
            fragment.activity?.finish()
        }

        binding.tvTrack.click {
            MobclickAgent.onEvent(Env.application, "news_route")
            // An isDisplayLocation of 0 blocks the track view. Any other value opens historyTrack
            // with the user's id as the userId query parameter.
            if (item.isDisplayLocation == 0) {
                UIUtil.showToast(fragment.context!!, "TA设置了模糊定位，无法查看")
            } else {
                RouteUtil.route(fragment.context!!, "historyTrack?userId=" + item.fUserId)
            }
        }

        // cached address for this point, empty until it has been resolved
        val latLonPoint = LatLonPoint(item.latitude, item.longitude)
        // A cache miss shows blank text. The row is filled in when the load handler calls
        // notifyDataSetChanged after the lookup.
        binding.tvLocation.text = if (fragment.mAddressMap.containsKey(latLonPoint)) {
            fragment.mAddressMap[latLonPoint]
        } else {
            ""
        }
    }

}
