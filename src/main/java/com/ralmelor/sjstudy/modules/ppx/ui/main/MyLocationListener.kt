/*
 * Receives location fixes for the map fragment and keeps the latest one in mLocation. On the first
 * fix only, it asks the fragment to show the first two friends around that point half a second
 * later.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.ralmelor.sjstudy.modules.ppx.util.LogUtil

internal class MyLocationListener(private val fragment: MapFragment): AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation?) {

        // A null callback value is skipped, so mLocation keeps the previous fix.
        if (location != null) {

            fragment.mLocation = location

            LogUtil.debug(fragment.TAG, "纬度 is ${location.latitude}")

            LogUtil.debug(fragment.TAG, "经度 is ${location.longitude}")

            //第一次自动定位 请求附近好友
            if (fragment.isFirstAutoLocation) {
                // The flag is cleared before posting, so a second fix arriving within the 500 ms
                // cannot schedule another call.
                fragment.isFirstAutoLocation = false
                fragment.binding.root.postDelayed(
                    {
                        // The lambda captures this fix, so the friends shown are around the first
                        // fix's point even if mLocation changes before it runs.
                        fragment.showFirstTwoFriend(
                            LatLng(
                                location.latitude,
                                location.longitude
                            ))
                    },
                    500L
                )

            }
        }
    }
}
