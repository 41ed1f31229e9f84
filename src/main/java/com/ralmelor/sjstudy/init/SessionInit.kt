/*
 * An Initializer that hands Session the application and a new SessionTokenRefresher.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import ezy.arch.initiator.Initializer
import me.dradalin.framework.network.Session

class SessionInit : Initializer {
    override fun init(app: Application) {
        Session.init(app, SessionTokenRefresher())
    }
}
