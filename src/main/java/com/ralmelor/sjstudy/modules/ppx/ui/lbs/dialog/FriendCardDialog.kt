/*
 * Shows a card for the user behind a map marker. It binds LbsMarkerInfo and FriendCardInfo, fills
 * the QQ and WeChat lines, and sets two actions: remind the friend to come online, or open their
 * history track. show() also starts a reverse-geocode lookup of the card's coordinates. Its
 * listener fills tvLocation after the dialog is already visible. Each show() call sets the click
 * handlers again and creates a new GeocodeSearch. Both actions log an analytics event and post a
 * click sound through LiveBus.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.FriendCardInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogFriendCardBinding
import com.ralmelor.sjstudy.modules.ppx.event.PlaySound
import com.ralmelor.sjstudy.modules.ppx.util.SoundUtil
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import com.umeng.analytics.MobclickAgent
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import java.net.URLEncoder
import me.dradalin.framework.Env
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.util.RouteUtil
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import com.ralmelor.sjstudy.modules.ppx.api.LbsService

/**
 * 朋友牌弹窗
 */
class FriendCardDialog(context: Context) : CustomDialog(context, 0) {

    internal val binding: DialogFriendCardBinding
    private var isOpen = true

    init {
        binding = DataBindingUtil.inflate(ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
                R.layout.dialog_friend_card, vRoot, false)
        setView(binding.root)
        setCancelable(true)

    }

    @SuppressLint("SetTextI18n")
    fun show(
            context: AppCompatActivity,
            lbsMarkerInfo: LbsMarkerInfo,
            cardInfo: FriendCardInfo,
            onDismiss: () -> Unit = {}
    ) {

        binding.item = lbsMarkerInfo
        binding.cardInfo = cardInfo
        setOnDismissListener { onDismiss() }
        binding.viewClose.click { dismiss() }
        // INVISIBLE keeps the space of the reminder row when isDisplayWakeup is 0; any other value
        // shows the row.
        if (cardInfo.isDisplayWakeup == 0) {
            binding.llNotice.visibility = View.INVISIBLE
        } else {
            binding.llNotice.visibility = View.VISIBLE
        }

        /* *
         * QQ字段是否已设置
         */
        setQqText(cardInfo.qq)
        /*
             微信
         */
        setWechatText(cardInfo.wx)
        //提醒好友上线
        binding.llNotice.click {
            // The request goes out on click. Only a successful result hides the row and shows the
            // toast, so this open dialog cannot remind the same friend twice. The analytics event
            // and the sound fire whatever the result.
            API.get(null, LbsService::class.java).wakeUpFriend(lbsMarkerInfo.fUserId)
                    .asResult(context) {
                        binding.llNotice.visibility = View.INVISIBLE
                        UIUtil.showToast(context, "已提醒好友上线领红包")
                    }

            MobclickAgent.onEvent(Env.application, "card_wake")
            LiveBus.with<PlaySound>().postValue(PlaySound(SoundUtil.SOUND_TYPE_CLICK))
        }
        //查看轨迹
        binding.llTrace.click {
            // NPC markers build the route from the current user's id, the NPC's name, its
            // URL-encoded avatar and the marker's coordinates. For real users with
            // isDisplayLocation 0, a toast appears and the dialog stays open. Otherwise the route
            // uses fUserId. Only the two routing branches dismiss the dialog.
            if (lbsMarkerInfo.isNpc!!) {
                //Npc逻辑
                val npcAvatarUrl = URLEncoder.encode(lbsMarkerInfo.avatar, "utf-8")
                RouteUtil.route(
                        context,
                        "historyTrack?userId=${UserData.getValue().userId}&npcName=${lbsMarkerInfo.nickname}" +
                                "&npcHead=$npcAvatarUrl&npcLatitude=${lbsMarkerInfo.latitude}&npcLongitude=${lbsMarkerInfo.longitude}"
                )
                dismiss()
            } else if (cardInfo.isDisplayLocation == 0) {
                UIUtil.showToast(context, "TA设置了模糊定位，无法查看！")
            } else {
                RouteUtil.route(context, "historyTrack?userId=${lbsMarkerInfo.fUserId}")
                dismiss()
            }
            // This runs for all three branches, including the blocked one.
            MobclickAgent.onEvent(Env.application, "card_route")
            LiveBus.with<PlaySound>().postValue(PlaySound(SoundUtil.SOUND_TYPE_CLICK))
        }
        // The lookup uses the card's coordinates, not the marker's, with radius 200 in the AMAP
        // coordinate system. Its result arrives later through the listener below.
        val geocoderSearch = GeocodeSearch(context)
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {

                // Only result code 1000 updates the text; any other code leaves tvLocation as the
                // layout set it. Example: city "A", district "B" and township "C" give "刚刚在ABC"
                // for an NPC, or timeDesc followed by "在ABC" for a real user.
                if (rCode == 1000) {
                    result?.regeocodeAddress?.let {
                        val locationDesc = it.city + it.district + it.township
                        if (lbsMarkerInfo.isNpc!!) {
                            binding.tvLocation.text = "刚刚在$locationDesc"
                        } else {
                            binding.tvLocation.text = "${cardInfo.timeDesc}在$locationDesc"
                        }
                    }
                }

            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                TODO("Not yet implemented")
            }
        })
        //逆地理编码查询
        geocoderSearch.getFromLocationAsyn(
                RegeocodeQuery(
                        LatLonPoint(
                                cardInfo.latitude,
                                cardInfo.longitude
                        ),
                        200f,
                        GeocodeSearch.AMAP
                )
        )
        // The dialog appears before the address resolves, so the location line changes after it is
        // shown.
        show()
    }

    /**
     * An empty string shows "未设置" instead of a number. setWechatText below follows the same rule.
     */
    private fun setQqText(qq: String) {
        if (qq.isNotEmpty()) {
            binding.tvQq.text = "QQ：$qq"
        } else {
            binding.tvQq.text = "QQ：未设置"
        }
    }

    private fun setWechatText(wechat: String) {
        if (wechat.isNotEmpty()) {
            binding.tvWechat.text = "微信：$wechat"
        } else {
            binding.tvWechat.text = "微信：未设置"
        }
    }
}
