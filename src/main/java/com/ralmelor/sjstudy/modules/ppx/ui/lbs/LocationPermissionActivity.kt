/*
 * Single-button page that asks for ACCESS_BACKGROUND_LOCATION with request code 1 and closes once
 * the system reports a result.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.Manifest
import android.graphics.Color
import androidx.core.app.ActivityCompat
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityLocationPermissionBinding
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.consts.PrefsConst
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.DateTime
import me.dradalin.framework.util.Prefs

/**
 * 请求后台 ("始终允许") 定位权限; 用户作答后记下当天日期 (PrefsConst.locationPermissState), 关闭本页
 */
class LocationPermissionActivity : BindingActivity<ActivityLocationPermissionBinding>(R.layout.activity_location_permission) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "定位权限"
        binding.title.ivBack.click { finish() }
        binding.tvOpen.click {
            // Each tap issues the request again; the system may answer at once without a prompt if
            // the user has already decided.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Neither the request code nor grantResults is checked, so a grant and a denial both store
        // today's date under PrefsConst.locationPermissState before the page closes.
        Prefs.apply(PrefsConst.locationPermissState, DateTime.getDateByYearMonthDay(DateTime.getYear(), DateTime.getMonth(), DateTime.getDay()))
        finish()
    }
}
