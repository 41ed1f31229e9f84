// Stand-in for the ezy initiator library (not served): what the app's initializers implement.
package ezy.arch.initiator

import android.app.Application

interface Initializer {
    fun init(app: Application)
}
