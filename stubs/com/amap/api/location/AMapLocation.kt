// Stand-in for the AMap location SDK (a device service that can't deliver a fix here): a position
// of the system LocationManager.
package com.amap.api.location

import android.location.Location

class AMapLocation(location: Location) : Location(location) {
    /** The district code; the system position carries none. */
    val adCode: String = ""
}
