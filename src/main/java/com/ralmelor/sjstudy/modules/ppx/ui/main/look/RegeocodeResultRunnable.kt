/*
 * When run, posts the province, city and district of a reverse-geocoded address to the MyLocation
 * bus; a null address posts nothing.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.amap.api.services.geocoder.RegeocodeAddress
import com.ralmelor.sjstudy.modules.ppx.event.MyLocation
import me.dradalin.framework.LiveBus

//发布逆地理编码得到的地址
class RegeocodeResultRunnable(private val regeocodeAddress: RegeocodeAddress?) : Runnable {

    override fun run() {
        regeocodeAddress?.let {
            LiveBus.with(MyLocation::class.java).postValue(MyLocation(it.province, it.city, it.district))
        }
    }
}
