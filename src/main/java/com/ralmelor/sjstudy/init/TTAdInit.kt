/*
 * Startup initializer that only passes the Application to Global.init and keeps no state of its
 * own.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import ezy.arch.initiator.Initializer
import me.dradalin.framework.util.Global

class TTAdInit : Initializer {
    override fun init(app: Application) {
        Global.init(app)
    }
}
