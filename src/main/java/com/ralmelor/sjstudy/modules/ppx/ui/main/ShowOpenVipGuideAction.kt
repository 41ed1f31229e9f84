/*
 * Routes the main screen to its privilege tab by posting a MainTabRoute event with the key
 * privilege to its observers.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import com.ralmelor.sjstudy.modules.ppx.event.MainTabRoute
import me.dradalin.framework.LiveBus

internal object ShowOpenVipGuideAction : () -> Unit {
    override fun invoke() {

        LiveBus.with(MainTabRoute::class.java).postValue(MainTabRoute("privilege"))
    }
}
