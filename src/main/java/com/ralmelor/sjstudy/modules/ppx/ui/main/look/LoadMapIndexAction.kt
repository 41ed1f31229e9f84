/*
 * Applies a loaded map index to the fragment: binds it, stores and animates the total balance,
 * stores the red packet count, then adds or updates one head marker per list entry.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.util.CollectionUtil

internal class LoadMapIndexAction(val fragment: MapLookFragment) : (MapIndex) -> Unit {

    override fun invoke(index: MapIndex) {
        fragment.binding.item = index
        fragment.mTotalMoney = index.totalBalance
        fragment.binding.tvMoney.riseTo(fragment.mTotalMoney)
        fragment.mTotalRedBag = index.totalRedPacketCount
        if (CollectionUtil.isNotEmpty(index.list)) {
            for (info in index.list) {
                fragment.addOrUpdateMarkerHeadToMap(info)
            }
            // The marker refresh is posted 200 ms later and only when the list has entries, so an
            // empty list leaves markers untouched.
            fragment.binding.root.postDelayed(
                ChangeMarkersRunnable(this),
                200L
            )
        }
    }
}
