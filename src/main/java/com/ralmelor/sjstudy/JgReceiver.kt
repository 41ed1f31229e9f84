/*
 * Handles JPush callbacks: custom messages are only logged, and an opened notification launches
 * PushRouteActivity with a route path taken from its extras.
 */
package com.ralmelor.sjstudy

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.ralmelor.sjstudy.modules.ppx.ui.PushRouteActivity
import com.ralmelor.sjstudy.modules.ppx.util.LogUtil
import org.json.JSONObject

/**
 *  JPush回调
 */
class JgReceiver : JPushMessageReceiver() {
    private val TAG = "JgReceiver"

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        LogUtil.debug(TAG, customMessage.toString())
    }

    override fun onNotifyMessageOpened(
        context: Context?,
        noticeMessage: NotificationMessage?
    ) {
        LogUtil.debug(TAG, noticeMessage.toString())
        // With extras {"url":"a/b"} the path becomes "a/b"; empty extras, or JSON without url,
        // keep "pushRoute".
        var path = "pushRoute"
        if (noticeMessage != null && (noticeMessage.notificationExtras?.length ?: 0) > 0) {
            path = JSONObject(noticeMessage.notificationExtras).optString("url", "pushRoute")
        }
        val intent = Intent(context, PushRouteActivity::class.java)
        intent.putExtra("routePath", path)
        // A receiver's context is not an Activity, so the launch needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

}
