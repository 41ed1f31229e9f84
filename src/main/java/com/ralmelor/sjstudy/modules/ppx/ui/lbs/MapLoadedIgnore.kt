/*
 * AMap map-loaded listener that ignores the event.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import com.amap.api.maps.AMap

internal object MapLoadedIgnore : AMap.OnMapLoadedListener {
    override fun onMapLoaded() {
        //NOOP
    }

}
