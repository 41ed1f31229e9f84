// Stand-in for the AMap location SDK (a device service that can't deliver a fix here).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
