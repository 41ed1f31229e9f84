/*
 * A broadcast receiver that, on each broadcast it receives, posts a NetworkStateEvent to LiveBus.
 */
package com.ralmelor.sjstudy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import me.dradalin.framework.LiveBus
import me.dradalin.framework.event.NetworkStateEvent
import me.dradalin.framework.util.NetUtil

/**
 * 网络状态变化时发出 NetworkStateEvent
 */
class NetWorkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The state comes from NetUtil and the context; the intent's contents are not read.
        LiveBus.with(NetworkStateEvent::class.java).postValue(NetworkStateEvent(NetUtil.getNetWorkState(context)))
    }
}
