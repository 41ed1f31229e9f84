// Stand-in for the Tencent MTA statistics SDK (not served): nothing is collected or reported.
package com.tencent.stat

import android.app.Application
import android.content.Context

object StatService {
    fun registerActivityLifecycleCallbacks(app: Application) {}
    fun reportMultiAccount(context: Context, account: StatMultiAccount) {}
}
