/*
 * Handles a tap on the map refresh control. It recentres the camera on the last known location and
 * swaps the location button image a second later. It also reports the tap to analytics and posts
 * the click sound.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.view.View
import com.amap.api.maps.model.LatLng
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.event.PlaySound
import com.ralmelor.sjstudy.modules.ppx.util.SoundUtil
import com.umeng.analytics.MobclickAgent
import me.dradalin.framework.Env
import me.dradalin.framework.LiveBus

internal class ClickRefreshHandler(val fragment: MapFragment): (View) -> Unit {
    override fun invoke(v: View) {

        val location = fragment.mLocation

        // Before the first fix arrives mLocation is null, so the camera stays put, but the delayed
        // icon change, the analytics event and the sound still happen.
        if (location != null) {

            fragment.mFindIndex = 0
            fragment.animateCamera(LatLng(location.latitude, location.longitude), 17f)
        }

        fragment.binding.root.postDelayed(
            {
                fragment.binding.ivMapLocation.setImageResource(R.mipmap.ic_lbs_map_location_select)
            },
            1000L
        )

        MobclickAgent.onEvent(Env.application, "home_refresh")
        LiveBus.with(PlaySound::class.java).postValue(PlaySound(SoundUtil.SOUND_TYPE_CLICK))
    }
}
