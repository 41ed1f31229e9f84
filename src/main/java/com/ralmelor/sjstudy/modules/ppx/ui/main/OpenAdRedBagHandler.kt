/*
 * Shows the reward dialog for an opened ad red bag and, once the user closes it, removes that
 * bag's marker and refreshes the map state. isShowOpenDialog is true from the start of this call
 * until the dialog callback runs.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.model.Marker
import com.ralmelor.sjstudy.modules.ppx.data.MapAdRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.RedBagDialog
import me.dradalin.framework.util.LottieUtil

internal class OpenAdRedBagHandler(val fragment: MapFragment, private val marker: Marker) : (MapAdRedBagInfo) -> Unit {

    override fun invoke(adRedBagInfo: MapAdRedBagInfo) {
        fragment.isShowOpenDialog = true

        var isShowCash = false
        // Cash-out is offered only on guide step 1 when the new total passes 0.3; for example, a
        // total of 0.25 plus an amount of 0.1 gives 0.35, so isShowCash becomes true.
        if (fragment.mNewGuideStep == 1 && fragment.mTotalMoney + adRedBagInfo.amount > 0.3) {
            isShowCash = true
        }

        // Eight decimals are shown, so for example 0.0123 becomes 0.01230000.
        val amountStr = String.format("%.8f", adRedBagInfo.amount)

        RedBagDialog(fragment.context!!).show(fragment.activity as AppCompatActivity, amountStr, RedBagDialog.RED_BAG_TYPE_AD, isShowCash = isShowCash) {
            // The marker is removed both from the map and from mRedBagMarkerList, so the list does
            // not keep a marker that is no longer shown.
            marker.remove()
            fragment.mRedBagMarkerList?.remove(marker)

            LottieUtil.playLottieAnim(fragment.binding.lottieFlyCoinLess)
            fragment.isShowOpenDialog = false
            fragment.updateMapIndex()
            // isShowCash was fixed before the dialog opened, so the guide ends only if the cash
            // offer was shown.
            if (isShowCash) {
                fragment.newUserGuideEnd()
            }

            // A single ad bag counts as one opened bag for the VIP guide.
            fragment.showOpenVipGuideDialog(1)
        }
    }
}
