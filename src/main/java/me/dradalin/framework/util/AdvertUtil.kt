/*
 * Maps the active network to the small integer code used in ad requests.
 */
package me.dradalin.framework.util

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * 广告请求参数
 */
object AdvertUtil {

    /**
     * 当前网络类型: 1 = 3G, 2 = 4G, 3 = 5G, 4 = WiFi, 0 = 无网络、2G 或未知。
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        // No active network, or one that is not connected, gives 0.
        if (info == null || !info.isConnected) return 0
        if (info.type == ConnectivityManager.TYPE_WIFI) return 4
        // Transports other than Wi-Fi and mobile give 0.
        if (info.type != ConnectivityManager.TYPE_MOBILE) return 0
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_NR -> 3
            // IWLAN counts as 4G together with LTE; GPRS, EDGE and other 2G subtypes fall through
            // to 0.
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> 2
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 1
            else -> 0
        }
    }
}
