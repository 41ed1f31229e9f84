/*
 * Orders marker infos by red packet count in ascending order; for example, counts 5 and 2 compare
 * positive, so 2 sorts first.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import java.util.Comparator

internal object RedBagCountComparator: Comparator<LbsMarkerInfo> {
    override fun compare(oldItem: LbsMarkerInfo, newItem: LbsMarkerInfo): Int {
        return oldItem.redPacketCount.compareTo(newItem.redPacketCount)
    }
}
