/*
 * Queries and toggles device connectivity through Android system services: ConnectivityManager for
 * the active network, WifiManager for the Wi-Fi radio, system properties or android.net.Proxy for
 * proxy settings, and reflection on TelephonyManager for mobile data. The methods share no state;
 * each looks up its service from the Context passed in.
 */
package me.dradalin.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 网络相关操作类
 */
public class NetUtil {

    // 手机没有任何网络
    public final static int NETWORK_NONE = -1;
    // 当前网络类型是WI-FI
    public final static int NETWORK_WIFI = 1;
    // 当前网络类型是Mobile net
    public final static int NETWORK_MOBILE = 0;

    /**
     * 获得当前的网络状态
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // 返回对当前活动的默认数据网络的详细信息
        NetworkInfo networkInfo = connectivityManager
                .getActiveNetworkInfo();
        // A missing or disconnected network gives NETWORK_NONE, and so does any connected type
        // other than Wi-Fi or mobile, which falls through to the final return.
        if ((networkInfo == null) || (!networkInfo.isConnected()))
            return NETWORK_NONE;
        else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;

        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        return NETWORK_NONE;
    }

    /**
     * Returns true only when both a proxy host and a port are set; from Ice Cream Sandwich on they
     * come from JVM system properties, before that from android.net.Proxy.
     */
    public static boolean isWifiProxy(Context context) {
        boolean bIsWifiProxy = true;
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            final String portStr = System.getProperty("http.proxyPort");
            // A missing port property becomes the -1 sentinel; e.g. a host with no port makes the
            // check below return false.
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }

        if ((TextUtils.isEmpty(proxyAddress)) || (proxyPort == -1))
            bIsWifiProxy = false;

        return bIsWifiProxy;
    }

    /**
     * 判断wifi是否打开
     */
    public boolean isWifiEnabled(Context context) {
        WifiManager lMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return lMgr.isWifiEnabled();
    }

    /**
     * 设置wifi开启或关闭
     */
    public void setWifiEnabled(Context pContext, boolean pEnabled) {
        WifiManager lMgr = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);
        // Calls setWifiEnabled only when the current state differs, so a request matching the
        // present state makes no system call.
        if (pEnabled) {
            if (!lMgr.isWifiEnabled()) {
                lMgr.setWifiEnabled(true);
            }
        } else {
            if (lMgr.isWifiEnabled()) {
                lMgr.setWifiEnabled(false);
            }
        }
    }

    /**
     * 判断是否开启GPRS流量功能
     */
    public boolean isMobileDataEnabled(Context context) {
        // Looks up getDataEnabled by name among the methods declared on the TelephonyManager
        // runtime class; any failure, such as the method being absent or the call throwing, is
        // printed and false is returned.
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            Method getMobileDataEnabledMethod = tm.getClass()
                    .getDeclaredMethod("getDataEnabled");
            if (null != getMobileDataEnabledMethod) {
                return (Boolean) getMobileDataEnabledMethod
                        .invoke(tm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 设置Mobile Data
     */
    public void setMobileDataEnabled(Context context, boolean enabled) {
        // Invokes setDataEnabled(boolean) reflectively; failures are printed and swallowed, so the
        // caller gets no signal whether the change took effect.
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            Method setMobileDataEnabledMethod = tm.getClass()
                    .getDeclaredMethod("setDataEnabled", Boolean.TYPE);
            if (null != setMobileDataEnabledMethod) {
                setMobileDataEnabledMethod.invoke(tm, enabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断当前网络是否是wifi模式
     * 
     * @param pContext
     *            当前上下文环境
     * @return boolean true表示当前网络是wifi模式，false表示当前网络不是wifi模式
     */
    public static boolean isWifi(Context pContext) {
        boolean lflag = false;
        ConnectivityManager connManager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        // Unlike getNetWorkState this does not check isConnected, so an active Wi-Fi network that
        // is not yet connected still yields true.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            lflag = true;
        }
        return lflag;
    }
}
