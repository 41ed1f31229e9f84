/*
 * Orders markers by the red packet count of their attached marker info, highest first.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.amap.api.maps.model.Marker
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import java.util.Comparator

// 按红包个数降序
internal object MarkerRedBagComparator : Comparator<Marker?> {

    /**
     * A null marker or an attached object that is not LbsMarkerInfo throws; comparing o2 to o1
     * gives the descending order.
     */
    override fun compare(o1: Marker?, o2: Marker?): Int {
        val info1: LbsMarkerInfo = o1!!.getObject() as LbsMarkerInfo
        val info2: LbsMarkerInfo = o2!!.getObject() as LbsMarkerInfo
        return info2.redPacketCount.compareTo(info1.redPacketCount)
    }
}
