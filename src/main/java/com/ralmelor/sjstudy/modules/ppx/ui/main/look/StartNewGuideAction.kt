/*
 * Shows the two-friend guide for the info's friends, passing a follow-up that then shows the
 * location guide; a fragment without an activity throws.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.util.GuideUtil

internal class StartNewGuideAction(val fragment: MapLookFragment) : (NewUserGuideInfo) -> Unit {

    override fun invoke(info: NewUserGuideInfo) {
        GuideUtil.showTwoFriendMencen(
            fragment.activity!!,
            info.friends,
            ShowLookFriendGuideAction(this, info)
        )
    }
}
