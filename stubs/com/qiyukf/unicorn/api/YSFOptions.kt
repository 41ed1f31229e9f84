// Stand-in for the Qiyu customer-service SDK (not served): the options the app sets.
package com.qiyukf.unicorn.api

class YSFOptions {
    var statusBarNotificationConfig: StatusBarNotificationConfig? = null
    var onBotEventListener: OnBotEventListener? = null
}
