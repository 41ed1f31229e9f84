/*
 * Opens the red bag of the new-user guide: it logs the guide_4 event, asks the server for the
 * reward of the next guide step and shows it in a single red bag dialog. When the dialog closes,
 * it animates the money, hides the guide bag images and moves the guide on to the second friend.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.RedBagDialog
import com.umeng.analytics.MobclickAgent
import me.dradalin.framework.Env
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.util.LottieUtil

internal class OpenGuideRedBagHandler(val fragment: MapFragment, private val markerInfo: LbsMarkerInfo, private val guideInfo: NewUserGuideInfo) : () -> Unit {

    override fun invoke() {
        MobclickAgent.onEvent(Env.application, "guide_4")
        // The step sent is mNewGuideStep plus one; for example, step 1 requests the reward for
        // step 2.
        API.get(service = LbsService::class.java)
            .newUserGuideReward((fragment.mNewGuideStep + 1))
            .asResult(fragment) {
                    redbagInfo ->

                val amountStr = String.format("%.8f", redbagInfo.amount)

                // Unlike the other open handlers, no marker is removed and isShowOpenDialog is not
                // touched here.
                RedBagDialog(fragment.context!!).show(fragment.activity as AppCompatActivity, amountStr, RedBagDialog.RED_BAG_TYPE_SINGLE, markerInfo) {
                    LottieUtil.playLottieAnim(fragment.binding.lottieFlyCoinLess)
                    fragment.binding.tvMoney.riseTo(redbagInfo.amount)

                    fragment.binding.ivGuideBigRedBag.visibility = View.GONE
                    fragment.binding.ivGuideSmallRedBag.visibility = View.GONE

                    // guideInfo.friends needs at least two entries; index 1 selects the second
                    // friend for the next guide step.
                    fragment.newGuideFindMencen(guideInfo.friends[1])

                    UserData.refresh()
                    fragment.moneyChangePlayMusic()
                }

                return@asResult
            }
    }
}
