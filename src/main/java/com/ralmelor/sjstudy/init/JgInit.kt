/*
 * Starts JPush in debug mode and, from the UI thread, sets the push alias to the user id each time
 * UserData reports a user.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import android.util.Log
import cn.jpush.android.api.JPushInterface
import ezy.arch.initiator.Initializer
import ezy.handy.extension.runOnUiThread
import me.dradalin.framework.UserData

class JgInit : Initializer {
    override fun init(app: Application) {
        JPushInterface.setDebugMode(true)
        JPushInterface.init(app)

        app.runOnUiThread {
            //绑定用户
            UserData.observeForever {
                Log.e("JgInit", "setAlias is ${it.userId}")
                JPushInterface.setAlias(app, 1, it.userId)
            }
        }
    }
}
