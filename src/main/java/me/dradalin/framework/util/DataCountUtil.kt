/*
 * Logs a named analytics event through MobclickAgent with an empty attribute map.
 */
package me.dradalin.framework.util

import com.umeng.analytics.MobclickAgent
import me.dradalin.framework.Env

object DataCountUtil {
    fun onEventObject(eventId: String) {
        MobclickAgent.onEventObject(Env.application, eventId, HashMap<String, Any>())
    }
}
