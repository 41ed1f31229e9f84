// Stand-in for the JPush SDK (not served): the service the SDK binds to; it offers no binder.
package cn.jpush.android.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class JCommonService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
