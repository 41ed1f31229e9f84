/*
 * An Initializer that sets up Env, then XLog.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import ezy.arch.initiator.Initializer
import me.dradalin.framework.Env

/**
 * 最先运行: Env 与日志
 */
class BaseInit : Initializer {
    override fun init(app: Application) {
        Env.init(app)
        // Env.init runs first because isDebuggable is read from Env to choose all logging or none.
        XLog.init(if (Env.isDebuggable) LogLevel.ALL else LogLevel.NONE)
    }
}
