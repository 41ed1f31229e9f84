/*
 * Decides whether a found red bag result must wait behind an ad video prompt. When loadAd equals
 * 1, LookAdVideoTipDialog is shown and the info reaches findRedBagResult only from the dialog's
 * callback; any other value hands it over at once.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import androidx.appcompat.app.AppCompatActivity
import com.ralmelor.sjstudy.modules.ppx.data.MapFindRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.LookAdVideoTipDialog

internal class FindRedBagHandler(val fragment: MapFragment) : (MapFindRedBagInfo) -> Unit {

    override fun invoke(redbagInfo: MapFindRedBagInfo) {
        if (redbagInfo.loadAd == 1) {

            LookAdVideoTipDialog(fragment.context!!).show(fragment.activity as AppCompatActivity, redbagInfo.eventId) {
                fragment.findRedBagResult(redbagInfo)
            }
        }
        else {
            fragment.findRedBagResult(redbagInfo)
        }
    }
}
