/*
 * Handles a tap on the locate control: recenters the camera at zoom 17 on the last known location,
 * resets the find index, schedules an icon change after one second, logs an analytics event and
 * posts a click sound.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import android.view.View
import com.amap.api.maps.model.LatLng
import com.ralmelor.sjstudy.modules.ppx.event.PlaySound
import com.ralmelor.sjstudy.modules.ppx.util.SoundUtil
import com.umeng.analytics.MobclickAgent
import me.dradalin.framework.Env
import me.dradalin.framework.LiveBus

//点击事件
internal class LocateClickHandler(val fragment: MapLookFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // With no location yet, the camera and find index stay as they are, but the icon change,
        // event and sound still happen.
        fragment.mLocation?.let {
            fragment.mFindIndex = 0
            fragment.animateCamera(LatLng(it.latitude, it.longitude), 17f)
        }
        fragment.binding.root.postDelayed(LocateIconRunnable(this), 1000L)
        MobclickAgent.onEvent(Env.application, "home_refresh")
        LiveBus.with(PlaySound::class.java).postValue(PlaySound(SoundUtil.SOUND_TYPE_CLICK))
    }
}
