/*
 * Each run posts a new GetMyLocation event on LiveBus to that type's observers.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import com.ralmelor.sjstudy.modules.ppx.event.GetMyLocation
import me.dradalin.framework.LiveBus

object RequestMyLocationRunnable : Runnable {
    override fun run() {
        LiveBus.with(GetMyLocation::class.java)
            .postValue(GetMyLocation())
    }
}
