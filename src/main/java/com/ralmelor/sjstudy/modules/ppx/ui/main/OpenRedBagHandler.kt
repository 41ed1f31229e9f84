/*
 * Opens one user's red bag through the server and shows the amount in a single red bag dialog.
 * When the dialog closes, it removes the marker, reloads the map index around the bag and runs the
 * guide, invite and VIP follow-ups.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.model.Marker
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.RedBagDialog
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.util.LottieUtil

internal class OpenRedBagHandler(val fragment: MapFragment, private val userId: Int, private val item: LbsMarkerInfo, private val marker: Marker) : () -> Unit {

    override fun invoke() {
        // mFromFind is consumed once: a value of 1 is sent as fromFind 1 and reset to 0, so only
        // the first open after a find is tagged. Any other value sends 0 and is left as it is.
        var fromFind = 0
        if (fragment.mFromFind == 1) {
            fromFind = 1
            fragment.mFromFind = 0
        }
        // The flag is set before the request, so it stays true while the request is pending and
        // until the dialog callback clears it.
        fragment.isShowOpenDialog = true
        API.get(service = LbsService::class.java)
            .openRedBag(userId, fromFind)
            .asResult(fragment) {
                redbagInfo ->

                val amountStr = String.format("%.8f", redbagInfo.amount)
                var isShowCash = false
                if (fragment.mNewGuideStep == 1) {//0.3元新手引导红包 可提现
                    // Example: a total of 0.28 plus an amount of 0.05 gives 0.33, which is above
                    // 0.3, so the cash option is shown.
                    if (fragment.mTotalMoney + redbagInfo.amount > 0.3) {
                        isShowCash = true
                    }
                }

                RedBagDialog(fragment.context!!).show(fragment.activity as AppCompatActivity, amountStr, RedBagDialog.RED_BAG_TYPE_SINGLE,
                    lbsMarkerInfo = item, isShowCash = isShowCash) {
                    // The marker is removed from both the map and mRedBagMarkerList before the
                    // delayed index reload is scheduled.
                    marker.remove()
                    fragment.mRedBagMarkerList?.remove(marker)
                    LottieUtil.playLottieAnim(fragment.binding.lottieFlyCoinLess)
                    fragment.isShowOpenDialog = false

                    fragment.binding.root.postDelayed(
                        {
                            // After 100 ms the index reloads around the opened bag, with longitude
                            // passed before latitude, and the coin animation plays.
                            fragment.loadMapIndex(item.longitude, item.latitude, fragment.mScreenWidth)
                            fragment.binding.lottieCoin.playAnimation()
                        },
                        100L
                    )
                    if (isShowCash) {
                        fragment.newUserGuideEnd()
                    }

                    // The server's inviteTip alone decides whether the invite toast appears.
                    if (redbagInfo.inviteTip) {
                        fragment.showInviteToast()
                    }

                    fragment.showOpenVipGuideDialog(1)
                }

                return@asResult
            }
    }
}
