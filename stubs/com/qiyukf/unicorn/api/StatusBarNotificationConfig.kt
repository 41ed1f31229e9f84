// Stand-in for the Qiyu customer-service SDK (not served): notification settings the app sets.
package com.qiyukf.unicorn.api

class StatusBarNotificationConfig {
    var notificationSmallIconId: Int = 0
}
