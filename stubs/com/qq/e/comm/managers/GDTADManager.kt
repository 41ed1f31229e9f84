// Stand-in for the GDT (Tencent) ad SDK (not served): init does nothing.
package com.qq.e.comm.managers

import android.content.Context

class GDTADManager private constructor() {
    fun initWith(context: Context, appId: String) {}

    companion object {
        private val instance = GDTADManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
