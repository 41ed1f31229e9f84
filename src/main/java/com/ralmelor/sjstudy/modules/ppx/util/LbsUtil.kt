/*
 * Independent map helpers. One renders an off-screen view to a bitmap, one applies the stored map
 * type to an AMap, and one opens this app's notification settings. Only setMapStyle reads shared
 * state, the Prefs key mapType.
 */
package com.ralmelor.sjstudy.modules.ppx.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.AMap
import me.dradalin.framework.util.Prefs

/**
 * 地图相关工具
 */
object LbsUtil {

    /**
     * 把没有加到界面上的 View (如地图 marker 的布局) 按内容大小测量、布局后画成 Bitmap
     */
    fun convertViewToBitmap(view: View): Bitmap {
        // UNSPECIFIED with size 0 lets the view take whatever size its content asks for, with no
        // parent limit.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        // Layout must follow measure, because width and height stay 0 until layout runs.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // coerceAtLeast(1) stops createBitmap from throwing when the view measures 0 wide or high.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * 按设置 (Prefs "mapType": 1 标准, 2 卫星, 3 夜间, 默认 1) 设置地图类型
     */
    fun setMapStyle(context: Context, aMap: AMap) {
        // Any stored value other than 2 or 3, including 1, gives the normal map.
        aMap.mapType = when (Prefs.get("mapType", 1)) {
            2 -> AMap.MAP_TYPE_SATELLITE
            3 -> AMap.MAP_TYPE_NIGHT
            else -> AMap.MAP_TYPE_NORMAL
        }
    }

    /**
     * 打开系统中本应用的通知设置页
     */
    fun routeNoticeSetting(activity: AppCompatActivity) {
        // App notification settings exist from Android O (API 26); older versions get the app
        // details page instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivity(intent)
    }
}
