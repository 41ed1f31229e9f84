// Stand-in for the JPush SDK (not served): no push service sends to this receiver; the start command's PUSH setting calls onNotifyMessageOpened as JPush does after a tap.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage

abstract class JPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}

    open fun onMessage(context: Context?, customMessage: CustomMessage?) {}

    open fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {}
}
