/*
 * Orders markers by the red packet count in their attached LbsMarkerInfo, largest first, because
 * the new marker's count is compared against the old one's.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import com.amap.api.maps.model.Marker
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import java.util.Comparator

internal object MarkerRedBagComparator: Comparator<Marker> {

    override fun compare(oldItem: Marker, newItem: Marker): Int {
        // Each marker's object must be an LbsMarkerInfo; a missing or different attached object
        // makes the cast throw.
        val oldMarkInfo = oldItem.`object` as LbsMarkerInfo
        val newMarkerInfo = newItem.`object` as LbsMarkerInfo
        // Example: counts 2 and 5 give 5.compareTo(2) > 0, so the marker with 5 sorts before the
        // one with 2.
        return newMarkerInfo.redPacketCount.compareTo(oldMarkInfo.redPacketCount)
    }
}
