/*
 * Starts the new-user guide by showing its two friends through GuideUtil. Once that step reports
 * completion, it asks the fragment to show the guide for looking at a friend's location.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.util.GuideUtil

internal class StartNewGuideHandler(private val fragment: MapFragment): (NewUserGuideInfo) -> Unit {

    override fun invoke(guideInfo: NewUserGuideInfo) {

        GuideUtil.showTwoFriendMencen(fragment.activity!!, guideInfo.friends) {
            fragment.showLookFriendLocationGuide(guideInfo)
        }
    }
}
