// Stand-in for the JPush SDK (not served): a notification, never delivered here.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
