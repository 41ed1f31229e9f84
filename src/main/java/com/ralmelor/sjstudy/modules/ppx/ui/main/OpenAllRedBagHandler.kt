/*
 * Handles the one-key open of every red bag. It starts the fly animation and clears the bag
 * markers right away, then shows the total in a dialog after 500 ms. The dialog's callback resets
 * head counts, markers and the map index.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import androidx.appcompat.app.AppCompatActivity
import com.ralmelor.sjstudy.modules.ppx.data.MapAllRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.RedBagDialog
import me.dradalin.framework.util.LottieUtil

internal class OpenAllRedBagHandler(val fragment: MapFragment): (MapAllRedBagInfo) -> Unit {

    override fun invoke(allRedBagInfo: MapAllRedBagInfo) {
        fragment.isShowOpenDialog = true

        var isShowCash = false
        // This is the same cash rule as for single bags: guide step 1, with the total plus this
        // amount above 0.3.
        if (fragment.mNewGuideStep == 1 && fragment.mTotalMoney + allRedBagInfo.amount > 0.3) {
            isShowCash = true
        }
        val amountStr = String.format("%.8f", allRedBagInfo.amount)

        fragment.startOneKeyRedBagFlyAnim()
        fragment.clearRedbagMarker()
        fragment.binding.root.postDelayed({
            // The dialog appears 500 ms after the fly animation starts; it receives the whole info
            // object and the cash flag computed before the wait.
            RedBagDialog(fragment.context!!).show(fragment.activity as AppCompatActivity, amountStr, RedBagDialog.RED_BAG_TYPE_All, null, allRedBagInfo, isShowCash) {
                LottieUtil.playLottieAnim(fragment.binding.lottieFlyCoinMore)
                fragment.isShowOpenDialog = false
                fragment.clearAllHeadRedCount()
                // Markers are cleared a second time after the dialog closes, so the map holds no
                // bag markers when updateMapIndex runs.
                fragment.clearRedbagMarker()
                fragment.updateMapIndex()
                if (isShowCash) {
                    fragment.newUserGuideEnd()
                }

                // The VIP guide is told how many bags this batch opened, unlike the single-bag
                // paths, which pass 1.
                fragment.showOpenVipGuideDialog(allRedBagInfo.redPacketCount)
            }
        }, 500L)
    }
}
