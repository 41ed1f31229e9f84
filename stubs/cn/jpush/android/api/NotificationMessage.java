// Stand-in for the JPush SDK (not served): a notification; only the start command's PUSH setting delivers one.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
