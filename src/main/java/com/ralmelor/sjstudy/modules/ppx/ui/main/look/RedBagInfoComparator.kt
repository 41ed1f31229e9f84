/*
 * Orders marker info by red packet count in ascending order, the opposite direction to the marker
 * comparator.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import java.util.Comparator

//红包个数比较
internal object RedBagInfoComparator : Comparator<LbsMarkerInfo> {

    override fun compare(o1: LbsMarkerInfo, o2: LbsMarkerInfo): Int {
        return o1.redPacketCount.compareTo(o2.redPacketCount)
    }
}
