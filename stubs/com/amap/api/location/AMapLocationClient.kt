// Stand-in for the AMap location SDK (a device service that can't deliver a fix here): positions
// come from the system LocationManager's GPS and network providers.
package com.amap.api.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

class AMapLocationClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var listener: AMapLocationListener? = null
    private val updates = LocationListener { listener?.onLocationChanged(AMapLocation(it)) }

    val lastKnownLocation: AMapLocation?
        get() = providers().mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull(Location::getTime)?.let { AMapLocation(it) }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    /** Delivers the last known position at once, then each new one. */
    fun startLocation() {
        lastKnownLocation?.let { listener?.onLocationChanged(it) }
        providers().forEach { manager.requestLocationUpdates(it, 2000L, 0f, updates, Looper.getMainLooper()) }
    }

    fun stopLocation() = manager.removeUpdates(updates)

    fun onDestroy() {
        stopLocation()
        listener = null
    }

    private fun providers() = try {
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { manager.isProviderEnabled(it) }
    } catch (e: SecurityException) {
        emptyList()
    }
}
