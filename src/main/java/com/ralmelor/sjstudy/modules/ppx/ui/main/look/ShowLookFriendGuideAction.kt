/*
 * When invoked, asks the starting action's fragment to show the look-friend location guide for the
 * stored guide info.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo

internal class ShowLookFriendGuideAction(
    private val startAction: StartNewGuideAction,
    private val info: NewUserGuideInfo
) : () -> Unit {

    override fun invoke() {
        // after show mencen, need show location then
        startAction.fragment.showLookFriendLocationGuide(info)
    }
}
