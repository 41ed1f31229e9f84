/*
 * Receives location updates, stores each non-null one in the fragment and logs its latitude and
 * longitude; only on the first update does it schedule a camera move there after 500 ms.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.ralmelor.sjstudy.modules.ppx.util.LogUtil

//自定义局部回调函数
internal class MyLocationListener(val fragment: MapLookFragment) : AMapLocationListener {

    override fun onLocationChanged(location: AMapLocation?) {
        location?.let {
            fragment.mLocation = it
            LogUtil.debug(fragment.TAG, "纬度 is ${it.latitude}")
            LogUtil.debug(fragment.TAG, "经度 is ${it.longitude}")
            // Clearing the flag before posting keeps later updates from moving the camera again.
            if (fragment.isFirstAutoLocation) {
                fragment.isFirstAutoLocation = false
                fragment.binding.root.postDelayed(
                    AnimateToLocationRunnable(
                        this,
                        it
                    ), 500L
                )
            }
        }
    }
}
