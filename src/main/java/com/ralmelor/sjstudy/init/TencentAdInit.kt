/*
 * Starts the Tencent GDT ad manager singleton with the application and its app id.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import com.qq.e.comm.managers.GDTADManager
import ezy.arch.initiator.Initializer

class TencentAdInit : Initializer {
    override fun init(app: Application) {
        // 广点通
        GDTADManager.getInstance().initWith(app, "YOUR_GDT_APP_ID")
    }
}
