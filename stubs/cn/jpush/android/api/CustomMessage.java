// Stand-in for the JPush SDK (not served): a custom message, never delivered here.
package cn.jpush.android.api;

public class CustomMessage {
}
